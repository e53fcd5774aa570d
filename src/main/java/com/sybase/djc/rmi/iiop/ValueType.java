package com.sybase.djc.rmi.iiop;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.omg.CORBA.MARSHAL;

/**
 * Describes how values of one Java class are marshalled by the object streams: through a helper
 * (strings, arrays, object references, IDL types, FastIO types), as a boxed primitive or enum
 * constant, as Java serialized bytes (JDK classes whose state we cannot reach), or field by field.
 */
public abstract class ValueType
{
    public static final Component component = new Component(ValueType.class);

    public static final int BOOLEAN = 1;
    public static final int BYTE = 2;
    public static final int CHAR = 3;
    public static final int SHORT = 4;
    public static final int INT = 5;
    public static final int LONG = 6;
    public static final int FLOAT = 7;
    public static final int DOUBLE = 8;

    private static final ValueTypeField[] NO_FIELDS = new ValueTypeField[0];

    /**
     * Holds only finished types, and is read without a lock on the fast path below.
     */
    private static final Map _types = new ConcurrentHashMap();

    /** Types being built by the current getInstance call, which may recurse. */
    private static final Map _building = new HashMap();

    /**
     * The depth of nested getInstance calls on the thread holding the lock. Types move to _types
     * only when it returns to 0.
     */
    private static int _buildDepth;

    public static ValueType getInstance(Class theClass)
    {
        ValueType type = (ValueType) _types.get(theClass);
        if (type != null) {
            return type;
        }
        // A type under construction is returned from _building, so cyclic classes (A has a B
        // field, B has an A field) end the recursion; the inner caller gets a type whose init has
        // not finished. The lock is held for the whole build, so other threads wait instead of
        // seeing a half-built type.
        synchronized (_building) {
            type = (ValueType) _types.get(theClass);
            if (type == null) {
                type = (ValueType) _building.get(theClass);
            }
            if (type != null) {
                return type;
            }
            type = (ValueType) component.getInstance();
            _building.put(theClass, type);
            _buildDepth++;
            try {
                type.init(theClass);
            } catch (RuntimeException ex) {
                // Only the failing class is dropped. Classes built by inner calls that succeeded
                // stay in _building and are published when the depth returns to 0, and a later
                // call retries the failed one.
                _building.remove(theClass);
                throw ex;
            } finally {
                // Runs on failure too, so the depth always returns to 0.
                if (--_buildDepth == 0) {
                    _types.putAll(_building);
                    _building.clear();
                }
            }
        }
        return type;
    }

    public Class _class;

    /** The value type of the superclass; null when that is Object. */
    public ValueType parent;

    /** The serializable fields declared by this class, primitives first, each group by name. */
    public ValueTypeField[] fields = NO_FIELDS;

    /** The same fields in declaration order. */
    public ValueTypeField[] fieldsNotSorted = NO_FIELDS;

    public ObjectHelper helper;

    public ObjectHelper ctsHelper;

    public ObjectHelper xdtHelper;

    public boolean isException;

    /** Primitive code of a primitive or boxed primitive class. */
    int _primitive;

    private int _primitiveArray;

    boolean _enum;

    boolean _externalizable;

    boolean _javaSerialized;

    String _repositoryId;

    /** Throwable's own fields, set on the value type of Throwable. */
    ValueTypeField _detailMessage;
    ValueTypeField _cause;
    ValueTypeField _stackTrace;

    private Method _writeObject;
    private Method _readObject;
    private Method _writeReplace;
    private Method _readResolve;

    private Constructor _constructor;
    private boolean _messageConstructor;
    private boolean _serializationConstructor;

    public ValueType()
    {
    }

    protected void init(Class theClass)
    {
        _class = theClass;
        isException = Throwable.class.isAssignableFrom(theClass);
        // E.g. "RMI:java.lang.String:0000000000000000"; the hash part is always zeros.
        _repositoryId = "RMI:" + theClass.getName() + ":0000000000000000";

        // A primitive class gets only its code: no helper, fields or parent.
        if (theClass.isPrimitive()) {
            _primitive = getPrimitiveCode(theClass);
            return;
        }
        // Boxed types keep the code of their primitive and go on to the helper lookups below, but
        // get no fields.
        _primitive = getWrapperCode(theClass);
        if (theClass.isArray()) {
            Class component = theClass.getComponentType();
            _primitiveArray = getPrimitiveCode(component);
            // A primitive array needs no element type. An object array gets its element's value
            // type, built recursively: String[][] builds String[], then String.
            helper = new ArrayHelper(component, _primitiveArray,
                                     _primitiveArray == 0 ? getInstance(component) : null);
            return;
        }
        if (theClass == String.class) {
            helper = StringHelper.SINGLETON;
        } else if (isRemote(theClass)) {
            helper = ObjectRefHelper.getInstance(theClass);
        } else if (!isException) {
            helper = findFastHelper(theClass);
            if (helper == null) {
                helper = findIdlHelper(theClass);
            }
        }
        // Looked up for every class that reaches here, even one that already has a helper.
        ctsHelper = findObjectHelper("CTS.", theClass);
        xdtHelper = findObjectHelper("XDT.", theClass);
        _enum = Enum.class.isAssignableFrom(theClass);
        // These types get no fields, parent or serialization methods.
        if (helper != null || _primitive != 0 || _enum || theClass.isInterface()) {
            return;
        }

        _externalizable = Externalizable.class.isAssignableFrom(theClass);
        Class superClass = theClass.getSuperclass();
        // parent stays null when the superclass is Object.
        if (superClass != null && superClass != Object.class) {
            parent = getInstance(superClass);
        }
        if (theClass == Throwable.class) {
            initThrowable();
        } else if (isClosed(theClass)) {
            _javaSerialized = hasState(theClass);
        } else {
            initFields(theClass);
            _writeObject = getPrivateMethod(theClass, "writeObject", java.io.ObjectOutputStream.class);
            _readObject = getPrivateMethod(theClass, "readObject", java.io.ObjectInputStream.class);
        }
        // Checked after the parent is built: a subclass of a Java-serialized class is
        // Java-serialized too.
        if (parent != null && parent._javaSerialized) {
            _javaSerialized = true;
        }
        _writeReplace = getInheritedMethod(theClass, "writeReplace");
        _readResolve = getInheritedMethod(theClass, "readResolve");
    }

    private void initFields(Class theClass)
    {
        Field[] declared = theClass.getDeclaredFields();
        ArrayList list = new ArrayList(declared.length);
        for (int i = 0; i < declared.length; i++) {
            Field f = declared[i];
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m)) {
                continue;
            }
            boolean accessible = ValueTypeField.makeAccessible(f);
            ValueTypeField field = new ValueTypeField(f, accessible);
            if (field.primitive == 0) {
                field.type = getInstance(f.getType());
            }
            list.add(field);
        }
        fieldsNotSorted = (ValueTypeField[]) list.toArray(new ValueTypeField[list.size()]);
        // Cloned so that the sort leaves fieldsNotSorted in declaration order. E.g. fields
        // declared as (String name, int id, long ts, Object data) sort to id, ts, data, name.
        fields = fieldsNotSorted.clone();
        Arrays.sort(fields, new Comparator() {
            public int compare(Object a, Object b)
            {
                ValueTypeField x = (ValueTypeField) a;
                ValueTypeField y = (ValueTypeField) b;
                // Names are unique within one class, so no two fields compare equal.
                if ((x.primitive == 0) != (y.primitive == 0)) {
                    return x.primitive == 0 ? 1 : -1;
                }
                return x.name.compareTo(y.name);
            }
        });
    }

    /**
     * Throwable's state is kept apart. Its detail message is listed as a field only where
     * reflection may set it (the java.base module opened to us).
     */
    private void initThrowable()
    {
        try {
            Field message = Throwable.class.getDeclaredField("detailMessage");
            boolean accessible = ValueTypeField.makeAccessible(message);
            _detailMessage = new ValueTypeField(message, accessible);
            _detailMessage.type = getInstance(String.class);
            // When the message cannot be set by reflection, Throwable's field list stays empty and
            // the message is reachable only through _detailMessage.
            if (accessible) {
                fields = new ValueTypeField[] { _detailMessage };
                fieldsNotSorted = fields;
            }
            // Cause and stack trace are kept apart from the fields; newInstance sets them.
            Field cause = Throwable.class.getDeclaredField("cause");
            _cause = new ValueTypeField(cause, ValueTypeField.makeAccessible(cause));
            Field stackTrace = Throwable.class.getDeclaredField("stackTrace");
            _stackTrace = new ValueTypeField(stackTrace, ValueTypeField.makeAccessible(stackTrace));
        } catch (NoSuchFieldException ex) {
            // These are Throwable's own private fields, so a missing one means an unexpected JDK.
            throw new SystemException(ex);
        }
    }

    // -----------------------------------------------------------------------
    // class inspection
    // -----------------------------------------------------------------------

    static int getPrimitiveCode(Class c)
    {
        if (!c.isPrimitive()) {
            return 0;
        }
        if (c == boolean.class) {
            return BOOLEAN;
        } else if (c == byte.class) {
            return BYTE;
        } else if (c == char.class) {
            return CHAR;
        } else if (c == short.class) {
            return SHORT;
        } else if (c == int.class) {
            return INT;
        } else if (c == long.class) {
            return LONG;
        } else if (c == float.class) {
            return FLOAT;
        } else if (c == double.class) {
            return DOUBLE;
        }
        // void.class is primitive too, and it gives 0.
        return 0;
    }

    private static int getWrapperCode(Class c)
    {
        if (c == Boolean.class) {
            return BOOLEAN;
        } else if (c == Byte.class) {
            return BYTE;
        } else if (c == Character.class) {
            return CHAR;
        } else if (c == Short.class) {
            return SHORT;
        } else if (c == Integer.class) {
            return INT;
        } else if (c == Long.class) {
            return LONG;
        } else if (c == Float.class) {
            return FLOAT;
        } else if (c == Double.class) {
            return DOUBLE;
        }
        return 0;
    }

    private static boolean isRemote(Class c)
    {
        return org.omg.CORBA.Object.class.isAssignableFrom(c)
            || java.rmi.Remote.class.isAssignableFrom(c)
            || RemoteInterface.class.isAssignableFrom(c);
    }

    /**
     * A class of a named module whose package is not open to us: its private state can only be
     * reached by Java serialization.
     */
    private static boolean isClosed(Class c)
    {
        Module m = c.getModule();
        // A class on the class path (the unnamed module) is never closed.
        return m.isNamed() && !m.isOpen(c.getPackageName(), ValueType.class.getModule());
    }

    private static boolean hasState(Class c)
    {
        // Any instance field counts as state, and so does a method named writeObject or
        // writeReplace, whatever its signature.
        Field[] declared = c.getDeclaredFields();
        for (int i = 0; i < declared.length; i++) {
            int m = declared[i].getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m)) {
                return true;
            }
        }
        Method[] methods = c.getDeclaredMethods();
        for (int i = 0; i < methods.length; i++) {
            String name = methods[i].getName();
            if (name.equals("writeObject") || name.equals("writeReplace")) {
                return true;
            }
        }
        return false;
    }

    static Class loadClass(String name, ClassLoader loader)
    {
        try {
            // The class is loaded without running static initializers. A class that fails to link
            // counts as not found.
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException ex) {
            return null;
        } catch (LinkageError ex) {
            return null;
        }
    }

    static Class loadClass(String name)
    {
        Class c = null;
        // The context class loader is tried first, then the loader of this class.
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (context != null) {
            c = loadClass(name, context);
        }
        if (c == null) {
            c = loadClass(name, ValueType.class.getClassLoader());
        }
        return c;
    }

    private static Class loadHelperClass(String name, Class forClass)
    {
        Class c = null;
        // A bootstrap class (null loader) such as java.lang.Integer has its helper looked up by
        // loadClass(name) alone.
        if (forClass.getClassLoader() != null) {
            c = loadClass(name, forClass.getClassLoader());
        }
        if (c == null) {
            c = loadClass(name);
        }
        return c;
    }

    /**
     * The CTS or XDT helper of a class is named after it, e.g. CTS.IntegerObjectHelper for
     * java.lang.Integer and CTS.SqlDateObjectHelper for java.sql.Date.
     */
    private static ObjectHelper findObjectHelper(String prefix, Class c)
    {
        String pkg = c.getPackageName();
        String sql = (pkg.equals("java.sql") || pkg.equals("javax.sql")) ? "Sql" : "";
        // getSimpleName drops an outer class, so Outer.Inner in java.util looks for
        // "CTS.InnerObjectHelper"; java.util.Date gives "CTS.DateObjectHelper".
        Class h = loadHelperClass(prefix + sql + c.getSimpleName() + "ObjectHelper", c);
        if (h == null || !ObjectHelper.class.isAssignableFrom(h)) {
            return null;
        }
        try {
            // A helper class that exists but cannot be instantiated is an error, not a reason to
            // skip it.
            return (ObjectHelper) h.newInstance();
        } catch (Exception ex) {
            throw new SystemException(ex);
        }
    }

    /**
     * A FastIO class (or one of its FastIO supertypes) has a helper class named after it with
     * static readObject(ObjectInputStream) and writeObject(ObjectOutputStream, value) methods.
     */
    private static ObjectHelper findFastHelper(Class c)
    {
        // Stops at FastIO itself and at non-FastIO types, so the search stays within the FastIO
        // supertypes.
        if (!FastIO.class.isAssignableFrom(c) || c == FastIO.class) {
            return null;
        }
        Class h = loadHelperClass(c.getName() + "Helper", c);
        if (h != null) {
            try {
                Method read = h.getMethod("readObject", new Class[] { ObjectInputStream.class });
                Method write = h.getMethod("writeObject", new Class[] { ObjectOutputStream.class, c });
                // A helper with non-static methods is passed over and the supertypes are tried.
                if (Modifier.isStatic(read.getModifiers()) && Modifier.isStatic(write.getModifiers())) {
                    return new StaticHelper(read, write);
                }
            } catch (NoSuchMethodException ignore) {
                // look at the supertypes
            }
        }
        // Interfaces are searched before the superclass, depth first; the first helper found wins.
        Class[] supers = c.getInterfaces();
        for (int i = 0; i < supers.length; i++) {
            ObjectHelper fast = findFastHelper(supers[i]);
            if (fast != null) {
                return fast;
            }
        }
        return c.getSuperclass() == null ? null : findFastHelper(c.getSuperclass());
    }

    /**
     * An IDL type has a helper class named after it with static read(InputStream) and
     * write(OutputStream, value) methods.
     */
    private static ObjectHelper findIdlHelper(Class c)
    {
        Class h = loadHelperClass(c.getName() + "Helper", c);
        if (h == null) {
            return null;
        }
        try {
            Method read = h.getMethod("read",
                new Class[] { org.omg.CORBA.portable.InputStream.class });
            Method write = h.getMethod("write",
                new Class[] { org.omg.CORBA.portable.OutputStream.class, c });
            // read must return c or a subclass of it.
            if (!Modifier.isStatic(read.getModifiers()) || !Modifier.isStatic(write.getModifiers())
                || !c.isAssignableFrom(read.getReturnType())) {
                return null;
            }
            return new IdlHelper(read, write);
        } catch (NoSuchMethodException ex) {
            return null;
        }
    }

    private static Method getPrivateMethod(Class c, String name, Class parameter)
    {
        try {
            Method m = c.getDeclaredMethod(name, new Class[] { parameter });
            int mod = m.getModifiers();
            // Only the exact Java serialization shape counts: private, non-static, returning void.
            if (!Modifier.isPrivate(mod) || Modifier.isStatic(mod) || m.getReturnType() != void.class) {
                return null;
            }
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException ex) {
            return null;
        }
    }

    /**
     * writeReplace and readResolve may be inherited, unless private to a superclass.
     */
    private static Method getInheritedMethod(Class c, String name)
    {
        for (Class k = c; k != null; k = k.getSuperclass()) {
            try {
                Method m = k.getDeclaredMethod(name, new Class[0]);
                int mod = m.getModifiers();
                // The nearest declaration decides: one of the wrong shape ends the search instead
                // of looking further up. The return type must be exactly Object.
                if (Modifier.isStatic(mod) || m.getReturnType() != Object.class
                    || (k != c && Modifier.isPrivate(mod))) {
                    return null;
                }
                // A method of a closed class cannot be made accessible, so it is not used.
                if (isClosed(k)) {
                    return null;
                }
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ex) {
                // try the superclass
            }
        }
        return null;
    }

    // -----------------------------------------------------------------------
    // public operations
    // -----------------------------------------------------------------------

    public Class getTheClass()
    {
        return _class;
    }

    public ValueTypeField[] getAllFields()
    {
        if (parent == null) {
            return fields;
        }
        // Superclass fields come first, and each call with a parent builds a new array.
        return concat(parent.getAllFields(), fields);
    }

    public ValueTypeField[] getAllFieldsNotSorted()
    {
        if (parent == null) {
            return fieldsNotSorted;
        }
        return concat(parent.getAllFieldsNotSorted(), fieldsNotSorted);
    }

    private static ValueTypeField[] concat(ValueTypeField[] a, ValueTypeField[] b)
    {
        ValueTypeField[] all = new ValueTypeField[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /**
     * The primitive code of the component type of a primitive array, else 0.
     */
    public int getPrimitiveArray()
    {
        return _primitiveArray;
    }

    /**
     * A new instance. As in Java serialization, a Serializable class is created by the no-argument
     * constructor of its first non-serializable superclass (its own constructors do not run); any
     * other class by its no-argument constructor.
     */
    public Object newInstance()
    {
        // Found lazily without a lock; two threads may both look it up and get the same kind of
        // constructor.
        if (_constructor == null) {
            _constructor = findConstructor();
        }
        try {
            // The message constructor is called with a null message.
            Object object = _messageConstructor
                ? _constructor.newInstance(new Object[] { null })
                : _constructor.newInstance();
            // The serialization constructor skips Throwable's constructors. The cause is therefore
            // set to the object itself, the value those constructors give it, so initCause can
            // still be called once; the stack trace is set to an empty array.
            if (_serializationConstructor && isException) {
                ValueType t = getInstance(Throwable.class);
                t._cause.set(object, object);
                t._stackTrace.set(object, new StackTraceElement[0]);
            }
            return object;
        } catch (InvocationTargetException ex) {
            // An exception thrown by the constructor itself is wrapped without the
            // InvocationTargetException layer.
            throw new SystemException(ex.getCause());
        } catch (Exception ex) {
            throw new SystemException(ex);
        }
    }

    private Constructor findConstructor()
    {
        // An Externalizable class is always created by its own no-argument constructor.
        if (!_externalizable && Serializable.class.isAssignableFrom(_class)) {
            // This may give null; then the class's own no-argument constructor is tried.
            Constructor c = sun.reflect.ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(_class);
            if (c != null) {
                _serializationConstructor = true;
                return c;
            }
        }
        try {
            Constructor c = _class.getDeclaredConstructor();
            c.setAccessible(true);
            return c;
        } catch (NoSuchMethodException ex) {
            // an exception may have a message constructor
        } catch (RuntimeException ex) {
            // not accessible
        }
        // Only exceptions fall back to a (String) constructor.
        if (isException) {
            try {
                Constructor c = _class.getDeclaredConstructor(new Class[] { String.class });
                c.setAccessible(true);
                _messageConstructor = true;
                return c;
            } catch (NoSuchMethodException ex) {
                // none left
            } catch (RuntimeException ex) {
                // not accessible
            }
        }
        throw new SystemException("no constructor to create " + _class.getName());
    }

    public Object writeReplace(Object object)
    {
        if (_writeReplace == null) {
            return object;
        }
        return invoke(_writeReplace, object, new Object[0]);
    }

    public Object readResolve(Object object)
    {
        if (_readResolve == null) {
            return object;
        }
        return invoke(_readResolve, object, new Object[0]);
    }

    /**
     * Calls the class's private writeObject method.
     */
    public void writeObject(Object object, ObjectOutputStream output)
    {
        // Callers must check hasWriteObject first. With no such method, _writeObject is null and
        // the call throws NullPointerException.
        invoke(_writeObject, object, new Object[] { output });
    }

    /**
     * Calls the class's private readObject method.
     */
    public void readObject(Object object, ObjectInputStream input)
    {
        // Likewise, callers must check hasReadObject first.
        invoke(_readObject, object, new Object[] { input });
    }

    public void writeExternal(Object object, ObjectOutputStream output)
    {
        try {
            ((Externalizable) object).writeExternal(output);
        } catch (IOException ex) {
            throw new SystemException(ex);
        }
    }

    public void readExternal(Object object, ObjectInputStream input)
    {
        try {
            ((Externalizable) object).readExternal(input);
        } catch (IOException ex) {
            throw new SystemException(ex);
        } catch (ClassNotFoundException ex) {
            throw new SystemException(ex);
        }
    }

    /**
     * The value in the simple encoding (SimpleObjectOutputStream).
     */
    public byte[] toSimpleByteArray(Object object)
    {
        ObjectOutputStream output = SimpleObjectOutputStream.getInstance();
        output.writeObject(this, object);
        // A fresh stream is made for each call, and only its bytes are returned.
        return output._cdrOutput.getBytes();
    }

    public Object fromSimpleByteArray(byte[] bytes)
    {
        return SimpleObjectInputStream.getInstance(bytes).readObject(this);
    }

    boolean hasWriteObject()
    {
        return _writeObject != null;
    }

    boolean hasReadObject()
    {
        return _readObject != null;
    }

    /**
     * The repository id written before a user exception. IDL exceptions give the id of their
     * helper, but those of CosTransactions, whose stubs match them by class name; other
     * exceptions are named after their class, and for the full (RMI) encoding a trailing
     * "Exception" becomes "Ex", as the Java to IDL mapping does.
     */
    String getExceptionId(boolean simple)
    {
        Class h = loadHelperClass(_class.getName() + "Helper", _class);
        // A helper without a static String id() falls through to the class name.
        if (h != null && !_class.getName().startsWith("com.sybase.djc.org.omg.CosTransactions.")) {
            try {
                Method id = h.getMethod("id", new Class[0]);
                if (Modifier.isStatic(id.getModifiers()) && id.getReturnType() == String.class) {
                    return (String) id.invoke(null, new Object[0]);
                }
            } catch (Exception ignore) {
                // name it after the class
            }
        }
        String name = _class.getName();
        // E.g. com.x.NotFoundException gives "IDL:com/x/NotFoundException:1.0" in the simple
        // encoding and "IDL:com/x/NotFoundEx:1.0" in the full one.
        if (!simple && name.endsWith("Exception")) {
            name = name.substring(0, name.length() - "Exception".length()) + "Ex";
        }
        return "IDL:" + name.replace('.', '/') + ":1.0";
    }

    /**
     * The class named by a repository id of the form RMI:class:hash.
     */
    static Class classForRepositoryId(String id)
    {
        if (id == null || !id.startsWith("RMI:")) {
            throw new MARSHAL("unsupported repository id " + id);
        }
        // The name ends at the first colon after "RMI:". "RMI:com.x.Foo:ABC" gives "com.x.Foo",
        // and "RMI:com.x.Foo" gives the whole rest.
        int end = id.indexOf(':', 4);
        String name = id.substring(4, end == -1 ? id.length() : end);
        Class c = loadClass(name);
        if (c == null) {
            throw new MARSHAL("class not found: " + name);
        }
        return c;
    }

    private static Object invoke(Method method, Object object, Object[] args)
    {
        try {
            return method.invoke(object, args);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            // Runtime exceptions and errors of the called method are rethrown as they are; checked
            // ones are wrapped.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new SystemException(cause);
        } catch (IllegalAccessException ex) {
            throw new SystemException(ex);
        }
    }

    public String toString()
    {
        return "ValueType:" + _class.getName();
    }

    // -----------------------------------------------------------------------
    // helpers
    // -----------------------------------------------------------------------

    /**
     * Arrays are written as sequences: a ulong length (0xffffffff for null), then the elements.
     */
    static final class ArrayHelper implements ObjectHelper
    {
        private final Class _component;
        private final int _primitive;
        private final ValueType _componentType;

        ArrayHelper(Class component, int primitive, ValueType componentType)
        {
            _component = component;
            _primitive = primitive;
            _componentType = componentType;
        }

        public Object read(ObjectInputStream input)
        {
            CdrInputStream in = input._cdrInput;
            int n = in.read_ulong();
            // 0xffffffff, written for null, reads as -1.
            if (n == -1) {
                return null;
            }
            // Other lengths of 2^31 or more read as negative. Every primitive element takes at
            // least one byte, so a length beyond the bytes left cannot be valid and is refused
            // before allocating.
            if (n < 0 || (_primitive != 0 && n > in._length - in._offset)) {
                throw new MARSHAL("bad array length " + n);
            }
            switch (_primitive) {
            case BOOLEAN: {
                boolean[] a = new boolean[n];
                in.read_boolean_array(a, 0, n);
                return a;
            }
            case BYTE: {
                byte[] a = new byte[n];
                in.read_octet_array(a, 0, n);
                return a;
            }
            case CHAR: {
                char[] a = new char[n];
                if (input.wideChars()) {
                    in.read_wchar_array(a, 0, n);
                } else {
                    in.read_char_array(a, 0, n);
                }
                return a;
            }
            case SHORT: {
                short[] a = new short[n];
                in.read_short_array(a, 0, n);
                return a;
            }
            case INT: {
                int[] a = new int[n];
                in.read_long_array(a, 0, n);
                return a;
            }
            case LONG: {
                long[] a = new long[n];
                in.read_longlong_array(a, 0, n);
                return a;
            }
            case FLOAT: {
                float[] a = new float[n];
                in.read_float_array(a, 0, n);
                return a;
            }
            case DOUBLE: {
                double[] a = new double[n];
                in.read_double_array(a, 0, n);
                return a;
            }
            default: {
                // The initial capacity is capped by the bytes left, so a large length does not
                // allocate up front; the list grows as elements are read.
                ArrayList list = new ArrayList(Math.min(n, in._length - in._offset));
                for (int i = 0; i < n; i++) {
                    list.add(input.readObject(_componentType));
                }
                // The result is an array of the declared element class, not Object[].
                return list.toArray((Object[]) Array.newInstance(_component, list.size()));
            }
            }
        }

        public void write(ObjectOutputStream output, Object instance)
        {
            CdrOutputStream out = output._cdrOutput;
            if (instance == null) {
                // Null goes out as 0xffffffff, which read returns as null.
                out.write_ulong(-1);
                return;
            }
            int n = Array.getLength(instance);
            out.write_ulong(n);
            switch (_primitive) {
            case BOOLEAN:
                out.write_boolean_array((boolean[]) instance, 0, n);
                break;
            case BYTE:
                out.write_octet_array((byte[]) instance, 0, n);
                break;
            case CHAR:
                // Wide or narrow chars follow the stream, so writer and reader must agree.
                if (output.wideChars()) {
                    out.write_wchar_array((char[]) instance, 0, n);
                } else {
                    out.write_char_array((char[]) instance, 0, n);
                }
                break;
            case SHORT:
                out.write_short_array((short[]) instance, 0, n);
                break;
            case INT:
                out.write_long_array((int[]) instance, 0, n);
                break;
            case LONG:
                out.write_longlong_array((long[]) instance, 0, n);
                break;
            case FLOAT:
                out.write_float_array((float[]) instance, 0, n);
                break;
            case DOUBLE:
                out.write_double_array((double[]) instance, 0, n);
                break;
            default: {
                Object[] a = (Object[]) instance;
                for (int i = 0; i < n; i++) {
                    output.writeObject(_componentType, a[i]);
                }
            }
            }
        }
    }

    /**
     * Calls the static read and write methods of an IDL helper class on the CDR streams.
     */
    static final class IdlHelper implements ObjectHelper
    {
        private final Method _read;
        private final Method _write;

        IdlHelper(Method read, Method write)
        {
            _read = read;
            _write = write;
        }

        public Object read(ObjectInputStream input)
        {
            return invoke(_read, null, new Object[] { input._cdrInput });
        }

        public void write(ObjectOutputStream output, Object instance)
        {
            invoke(_write, null, new Object[] { output._cdrOutput, instance });
        }
    }

    /**
     * Calls the static readObject and writeObject methods of a FastIO helper class.
     */
    static final class StaticHelper implements ObjectHelper
    {
        private final Method _read;
        private final Method _write;

        StaticHelper(Method read, Method write)
        {
            _read = read;
            _write = write;
        }

        public Object read(ObjectInputStream input)
        {
            return invoke(_read, null, new Object[] { input });
        }

        public void write(ObjectOutputStream output, Object instance)
        {
            invoke(_write, null, new Object[] { output, instance });
        }
    }
}

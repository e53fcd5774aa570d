package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.util.JavaClass;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A stub compiler that generates and compiles a Java stub class
 * (package suffix "iiop_stubs") for a remote interface.<p>
 *
 * For an interface X generated from IDL, the class X_IDL holds tables of
 * (method signature, value) pairs: HELPER_CLASSES, PARAMETER_MODES,
 * PARAMETER_NAMES and OPERATION_NAMES, and ATTRIBUTE_NAMES lists the
 * methods that are IDL attributes. The skeleton compiler
 * (RemoteInterfaceCompiler) asks the same questions of this class, so
 * stub and skeleton agree on operation names, parameter modes and
 * value types.
 */
public abstract class JavaStubCompiler extends StubCompiler
{
    public final static Component component
        = new Component(JavaStubCompiler.class);

    public static StubCompiler getInstance(Class remoteInterface)
    {
        // All per-interface state is set by init, so an instance is usable only after init has run
        // for its interface.
        JavaStubCompiler jsc = (JavaStubCompiler) component.getInstance();

        jsc.init(remoteInterface);

        return jsc;
    }

    private static final String OBJECT_INPUT = "com.sybase.djc.rmi.iiop.ObjectInputStream";
    private static final String OBJECT_OUTPUT = "com.sybase.djc.rmi.iiop.ObjectOutputStream";
    private static final String VALUE_TYPE = "com.sybase.djc.rmi.iiop.ValueType";

    private Class _remoteInterface;
    private Method[] _remoteMethods;
    private HashMap _helperClasses;
    private HashMap _parameterModes;
    private HashMap _parameterNames;
    private HashMap _operationNames;
    private List _attributeNames;
    private boolean _hasIdl;

    // -------------------------------------------------------------------------
    // public
    // -------------------------------------------------------------------------

    public String getStubClassName()
    {
        return JavaClass.addPackageSuffix(_remoteInterface.getName(), "iiop_stubs");
    }

    /**
     * Generate the stub source, compile it and load the stub class.
     */
    public Class getStubClass()
    {
        return getStubClassWriter().compile(_remoteInterface);
    }

    /**
     * The source of the stub class.
     */
    public ClassWriter getStubClassWriter()
    {
        ClassWriter cw = new ClassWriter(getStubClassName());
        cw.setSuperclass("com.sybase.CORBA.ObjectRef");
        cw.addImplements(_remoteInterface);
        cw.beginClass();

        // The field initializer is emitted as source text; the braces make it an array literal.
        StaticField attributes = cw.newStaticField("com.sybase.djc.attributes.Attribute[]",
            "$attributes", "{ com.sybase.djc.attributes.AttributeFactory.NoAutoInit() }");
        attributes.setPublic();
        attributes.setFinal();

        String stubClass = getStubClassName();
        MethodWriter mw = cw.newMethod(stubClass, "$getInstance");
        mw.setStatic();
        mw.beginMethod();
        mw.writeln("try {");
        mw.writeln("    return (" + stubClass + ") " + stubClass + ".class.newInstance();");
        mw.writeln("} catch (Exception $ex) {");
        mw.writeln("    throw com.sybase.djc.util.ExceptionUtil.rethrow($ex.getCause());");
        mw.writeln("}");
        mw.endMethod();

        mw = cw.newMethod(String.class, "$getID");
        mw.beginMethod();
        // An ID already held by the reference wins; the compiled repository id is only the
        // fallback for a null or empty one.
        mw.writeln("String $id = super.$getID();");
        mw.writeln("if ($id != null && $id.length() != 0)");
        mw.writeln("    return $id;");
        mw.writeln("return " + MethodWriter.string(getRepositoryID()) + ";");
        mw.endMethod();

        // vtMap is shared by every stub method of the class, so each type gets exactly one type$n
        // field however many methods use it.
        HashMap vtMap = new HashMap();
        boolean hasIsA = false;
        for (int i = 0; i < _remoteMethods.length; i++)
        {
            // An interface that declares _is_a already gets it from writeStubMethod; writing it
            // again would define the method twice.
            if (_remoteMethods[i].getName().equals("_is_a"))
                hasIsA = true;
            writeStubMethod(cw, vtMap, _remoteMethods[i]);
        }
        if (!hasIsA)
        {
            writeIsA(cw);
        }

        cw.endClass();
        return cw;
    }

    /**
     * The remote methods of the interface, sorted by signature. Methods of
     * org.omg.CORBA.Object are not remote methods.
     */
    public Method[] getRemoteMethods()
    {
        return _remoteMethods;
    }

    /**
     * The IIOP style used by stub and skeleton; 0 for the stream default.
     */
    public int getIiopStyle()
    {
        return 0;
    }

    /**
     * Whether IDL operation names may differ from the Java method names
     * (interfaces generated from IDL).
     */
    public boolean getCamelCase()
    {
        return _hasIdl;
    }

    /**
     * Whether this is a PowerBuilder component interface, whose methods
     * carry null flags in CTS.NullValuesHolder parameters.
     */
    public boolean pbInterface()
    {
        for (int i = 0; i < _remoteMethods.length; i++)
        {
            Class[] types = _remoteMethods[i].getParameterTypes();
            for (int j = 0; j < types.length; j++)
            {
                if (types[j].getName().equals("CTS.NullValuesHolder"))
                    return true;
            }
        }
        return false;
    }

    public boolean isIdlAttribute(Method method)
    {
        return _attributeNames != null && _attributeNames.contains(method.getName());
    }

    public boolean isOverloaded(Method method)
    {
        int n = 0;
        for (int i = 0; i < _remoteMethods.length; i++)
        {
            if (_remoteMethods[i].getName().equals(method.getName()))
                n++;
        }
        return n > 1;
    }

    /**
     * The IDL operation name of a method signature, or null.
     */
    public String getIdlOperation(String methodSig)
    {
        if (_operationNames == null)
            return null;
        return (String) _operationNames.get(methodSig);
    }

    /**
     * The operation name sent on the wire. IDL attributes are "_get_x" and
     * "_set_x"; overloaded Java methods get their parameter types appended
     * ("m__long__java_lang_String").
     */
    public String getOperation(Method method)
    {
        String name = method.getName();
        if (isIdlAttribute(method))
        {
            // Attributes match by name alone, so for attribute "x" the void setter sends "_set_x"
            // and the getter sends "_get_x".
            return (method.getReturnType() == void.class ? "_set_" : "_get_") + name;
        }
        // A name from the IDL table takes precedence over the overload mangling below.
        String idlOperation = getIdlOperation(getSignature(method));
        if (idlOperation != null)
        {
            return idlOperation;
        }
        if (isOverloaded(method))
        {
            StringBuffer op = new StringBuffer(name);
            Class[] types = method.getParameterTypes();
            // A no-argument overload becomes "m__", so it stays distinct from both the plain "m"
            // and "m__long" for m(int).
            if (types.length == 0)
                op.append("__");
            for (int i = 0; i < types.length; i++)
            {
                op.append("__");
                op.append(mangle(types[i]));
            }
            return op.toString();
        }
        return name;
    }

    /**
     * Helper class names for the parameters and the result of a method
     * (null where there is none), or null without IDL information.
     */
    public List getHelperClasses(String methodSig)
    {
        List list = getList(_helperClasses, methodSig);
        if (list != null)
        {
            for (int i = 0; i < list.size(); i++)
            {
                // "~" holds the place of a missing helper because getList drops empty items, which
                // would shift later positions. The list is new on each call, so the table is not
                // changed.
                if ("~".equals(list.get(i)))
                    list.set(i, null);
            }
        }
        return list;
    }

    /**
     * "in", "out" or "inout" for each parameter, or null.
     */
    public List getParameterModes(String methodSig)
    {
        return getList(_parameterModes, methodSig);
    }

    public List getParameterNames(String methodSig)
    {
        return getList(_parameterNames, methodSig);
    }

    /**
     * The class of the value field of a holder.
     */
    public Class getHolderValueClass(Class holderClass)
    {
        try
        {
            // Holders are recognized only by a public field named "value".
            return holderClass.getField("value").getType();
        }
        catch (NoSuchFieldException ex)
        {
            throw new SystemException("not a holder: " + holderClass.getName());
        }
    }

    public String getHolderValueType(Class holderClass)
    {
        return typeName(getHolderValueClass(holderClass));
    }

    /**
     * The ObjectInputStream method that reads a value of a type, such as
     * "readInt"; "readObject" for all but the primitive types.
     */
    public String getReadMethod(String type)
    {
        String suffix = primitiveSuffix(type);
        return (suffix == null) ? "readObject" : "read" + suffix;
    }

    public String getWriteMethod(String type)
    {
        String suffix = primitiveSuffix(type);
        return (suffix == null) ? "writeObject" : "write" + suffix;
    }

    /**
     * The index n of the static field "type$n" holding the ValueType of a
     * type, adding the field to the class on first use.
     */
    public Integer getValueTypeIndex(ClassWriter cw, HashMap vtMap, String type)
    {
        Integer index = (Integer) vtMap.get(type);
        if (index == null)
        {
            // The index is the map size before insertion, so indexes run 0, 1, 2 in first-use
            // order, e.g. "type$0 = ValueType.getInstance(java.lang.String.class)".
            index = new Integer(vtMap.size());
            StaticField field = cw.newStaticField(VALUE_TYPE, "type$" + index,
                VALUE_TYPE + ".getInstance(" + type + ".class)");
            field.setPrivate();
            field.setFinal();
            vtMap.put(type, index);
        }
        return index;
    }

    /**
     * The exception type a Connection reports for a user exception: the
     * IDL repository id of the exception in dotted form, such as
     * "omg.org.CosNaming.NamingContext.NotFound", or the Java class name of
     * an RMI exception.
     */
    public String getExceptionType(String exception)
    {
        try
        {
            Class helper = loadClass(exception + "Helper");
            String id = (String) helper.getMethod("id").invoke(null);
            // Example: "IDL:omg.org/CosNaming/NamingContext/NotFound:1.0" loses "IDL:" and ":1.0",
            // then '/' becomes '.', giving "omg.org.CosNaming.NamingContext.NotFound".
            if (id.startsWith("IDL:"))
                id = id.substring(4);
            int colonPos = id.lastIndexOf(':');
            if (colonPos != -1)
                id = id.substring(0, colonPos);
            return id.replace('/', '.');
        }
        catch (Exception noHelper)
        {
            // not an IDL exception
        }
        // The check ignores case, so "a.b.Foo" becomes "a.b.FooException" while "a.b.MyEXCEPTION"
        // is left as is.
        if (!exception.toLowerCase().endsWith("exception"))
            return exception + "Exception";
        return exception;
    }

    // -------------------------------------------------------------------------
    // protected
    // -------------------------------------------------------------------------

    protected void init(Class remoteInterface)
    {
        _remoteInterface = remoteInterface;

        ArrayList methods = new ArrayList();
        Method[] all = remoteInterface.getMethods();
        for (int i = 0; i < all.length; i++)
        {
            Method m = all[i];
            Class dc = m.getDeclaringClass();
            // Methods inherited from org.omg.CORBA.Object and static interface methods are not
            // remote operations.
            if (dc == org.omg.CORBA.Object.class || Modifier.isStatic(m.getModifiers()))
                continue;
            methods.add(m);
        }
        _remoteMethods = (Method[]) methods.toArray(new Method[methods.size()]);
        // getMethods returns methods in no fixed order. Sorting by signature keeps the generated
        // source and the type$n numbering the same from run to run.
        Arrays.sort(_remoteMethods, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                return getSignature((Method) a).compareTo(getSignature((Method) b));
            }
        });

        // Reset first so that an interface without an _IDL class keeps no tables from an earlier
        // init.
        _hasIdl = false;
        _helperClasses = null;
        _parameterModes = null;
        _parameterNames = null;
        _operationNames = null;
        _attributeNames = null;
        Class idl;
        try
        {
            idl = loadClass(remoteInterface.getName() + "_IDL");
        }
        catch (ClassNotFoundException noIdl)
        {
            return;
        }
        _hasIdl = true;
        _helperClasses = getTable(idl, "HELPER_CLASSES");
        _parameterModes = getTable(idl, "PARAMETER_MODES");
        _parameterNames = getTable(idl, "PARAMETER_NAMES");
        _operationNames = getTable(idl, "OPERATION_NAMES");
        // ATTRIBUTE_NAMES is a plain list of method names, not (signature, value) pairs.
        String[] attributeNames = (String[]) getStatic(idl, "ATTRIBUTE_NAMES");
        if (attributeNames != null)
            _attributeNames = Arrays.asList(attributeNames);
    }

    /**
     * The repository id of the interface: its Helper's id for IDL
     * interfaces, else the RMI id.
     */
    protected String getRepositoryID()
    {
        try
        {
            Class helper = loadClass(_remoteInterface.getName() + "Helper");
            return (String) helper.getMethod("id").invoke(null);
        }
        catch (Exception noHelper)
        {
            // The RMI id is used with a hash of sixteen zeros.
            return "RMI:" + _remoteInterface.getName() + ":0000000000000000";
        }
    }

    /**
     * The signature used as the key of the IDL tables, e.g. "m(int, java.lang.String)".
     */
    protected static String getSignature(Method method)
    {
        StringBuffer sig = new StringBuffer(method.getName());
        sig.append('(');
        Class[] types = method.getParameterTypes();
        for (int i = 0; i < types.length; i++)
        {
            if (i > 0)
                sig.append(", ");
            // typeName gives source-style names such as "int[]" or "java.util.Map.Entry", and the
            // IDL table keys must use the same form, e.g. "m(int[], java.util.Map.Entry)".
            sig.append(typeName(types[i]));
        }
        sig.append(')');
        return sig.toString();
    }

    // -------------------------------------------------------------------------
    // private
    // -------------------------------------------------------------------------

    /**
     * Write one stub method: connect, write the in and inout parameters,
     * invoke, then map a reported exception or read the result and the out
     * and inout parameters. A RetryInvokeException retries up to 3 times.
     */
    private void writeStubMethod(ClassWriter cw, HashMap vtMap, Method method)
    {
        String sig = getSignature(method);
        // Remote interfaces use the full streams; all others use the simple ones.
        boolean rmi = java.rmi.Remote.class.isAssignableFrom(_remoteInterface);
        boolean throwsRemote = false;
        Class[] types = method.getParameterTypes();
        List modes = getParameterModes(sig);
        List names = getParameterNames(sig);
        Class returnType = method.getReturnType();

        MethodWriter mw = cw.newMethod(returnType, method.getName());
        String[] params = new String[types.length];
        for (int i = 0; i < types.length; i++)
        {
            // The "p" prefix keeps parameter names clear of Java keywords and of the generated $
            // locals. Without names, parameters are p0, p1 and so on.
            params[i] = (names != null && i < names.size()) ? "p_" + names.get(i) : "p" + i;
            mw.addParameter(typeName(types[i]), params[i]);
        }
        Class[] exceptions = method.getExceptionTypes();
        for (int i = 0; i < exceptions.length; i++)
        {
            mw.addException(typeName(exceptions[i]));
            if (exceptions[i] == java.rmi.RemoteException.class)
                throwsRemote = true;
        }
        mw.beginMethod();

        String getOutput = rmi ? "getOutputStream" : "getSimpleOutputStream";
        String getInput = rmi ? "getInputStream" : "getSimpleInputStream";
        // The same request key is used on every attempt, with $callCount telling the attempts
        // apart.
        mw.writeln("java.lang.Object $requestKey = $getRequestKey();");
        mw.writeln("for (int $callCount = 0;; $callCount++) {");
        mw.indent();
        mw.writeln("com.sybase.djc.rmi.iiop.client.Connection $conn = null;");
        mw.writeln("try {");
        mw.indent();
        mw.writeln("$conn = $connect();");
        mw.writeln(OBJECT_OUTPUT + " $out = $conn." + getOutput + "();");
        for (int i = 0; i < types.length; i++)
        {
            // A missing mode counts as "in". Out parameters send nothing, and inout parameters
            // send the holder's value.
            String mode = (modes != null && i < modes.size()) ? (String) modes.get(i) : "in";
            if (mode.equals("out"))
                continue;
            String type = mode.equals("inout") ? getHolderValueType(types[i]) : typeName(types[i]);
            String value = mode.equals("inout") ? params[i] + ".value" : params[i];
            mw.writeln(writeValue(cw, vtMap, type, value) + ";");
        }
        mw.writeln("$conn.invoke(this, " + MethodWriter.string(getOperation(method))
            + ", $requestKey, $callCount);");
        mw.writeln(OBJECT_INPUT + " $in = $conn." + getInput + "();");
        // Runs only after a reply stream was obtained.
        mw.writeln("$conn.forget($requestKey);");
        mw.writeln("java.lang.String $exceptionType = $conn.getExceptionType();");
        mw.writeln("if ($exceptionType != null) {");
        mw.indent();
        for (int i = 0; i < exceptions.length; i++)
        {
            Class ex = exceptions[i];
            // Only declared checked user exceptions get a typed branch; unchecked ones, Exception
            // itself and RemoteException fall through to the generic throw below.
            if (!Exception.class.isAssignableFrom(ex) || RuntimeException.class.isAssignableFrom(ex)
                || ex == Exception.class || ex == java.rmi.RemoteException.class)
                continue;
            String exName = typeName(ex);
            Integer vt = getValueTypeIndex(cw, vtMap, exName);
            // The literal must equal what Connection.getExceptionType reports, hence the same
            // mapping as getExceptionType.
            mw.writeln("if ($exceptionType.equals(" + MethodWriter.string(getExceptionType(ex.getName())) + "))");
            mw.writeln("    throw (" + exName + ") $in.readException(type$" + vt + ");");
        }
        // Methods that declare RemoteException get one; all others get a system (runtime)
        // exception.
        if (throwsRemote)
            mw.writeln("throw com.sybase.djc.rmi.iiop.RemoteExceptionFactory.getException($conn.getException());");
        else
            mw.writeln("throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());");
        mw.outdent();
        mw.writeln("}");
        // The result is read before the out and inout values; this order must match the reply
        // encoding.
        if (returnType != void.class)
        {
            mw.writeln(typeName(returnType) + " $result = " + readValue(cw, vtMap, typeName(returnType)) + ";");
        }
        for (int i = 0; i < types.length; i++)
        {
            String mode = (modes != null && i < modes.size()) ? (String) modes.get(i) : "in";
            if (mode.equals("in"))
                continue;
            String type = getHolderValueType(types[i]);
            mw.writeln(params[i] + ".value = " + readValue(cw, vtMap, type) + ";");
        }
        mw.writeln((returnType != void.class) ? "return $result;" : "return;");
        mw.outdent();
        // A retry falls out of the catch and loops with the next $callCount. The throw comes at
        // count 3, which gives four attempts in all. The finally block closes the connection on
        // every attempt.
        mw.writeln("} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {");
        mw.writeln("    if ($callCount == 3)");
        mw.writeln("        throw $retry.getRuntimeException();");
        mw.writeln("} finally {");
        mw.writeln("    if ($conn != null)");
        mw.writeln("        $conn.close();");
        mw.writeln("}");
        mw.outdent();
        mw.writeln("}");
        mw.endMethod();
    }

    /**
     * The remote type check, sending the repository id as a plain string.
     */
    private void writeIsA(ClassWriter cw)
    {
        MethodWriter mw = cw.newMethod(boolean.class, "_is_a");
        mw.addParameter(String.class, "$repositoryId");
        mw.beginMethod();
        mw.writeln("java.lang.Object $requestKey = $getRequestKey();");
        mw.writeln("for (int $callCount = 0;; $callCount++) {");
        mw.writeln("    com.sybase.djc.rmi.iiop.client.Connection $conn = null;");
        mw.writeln("    try {");
        mw.writeln("        $conn = $connect();");
        mw.writeln("        " + OBJECT_OUTPUT + " $out = $conn.getSimpleOutputStream();");
        // The repository id is written as a raw CDR string, not as a value type.
        mw.writeln("        $out._cdrOutput.write_string($repositoryId);");
        mw.writeln("        $conn.invoke(this, \"_is_a\", $requestKey, $callCount);");
        mw.writeln("        " + OBJECT_INPUT + " $in = $conn.getSimpleInputStream();");
        mw.writeln("        $conn.forget($requestKey);");
        mw.writeln("        if ($conn.getExceptionType() != null)");
        mw.writeln("            throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());");
        mw.writeln("        return $in.readBoolean();");
        mw.writeln("    } catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {");
        mw.writeln("        if ($callCount == 3)");
        mw.writeln("            throw $retry.getRuntimeException();");
        mw.writeln("    } finally {");
        mw.writeln("        if ($conn != null)");
        mw.writeln("            $conn.close();");
        mw.writeln("    }");
        mw.writeln("}");
        mw.endMethod();
    }

    private String writeValue(ClassWriter cw, HashMap vtMap, String type, String value)
    {
        String writeMethod = getWriteMethod(type);
        if (writeMethod.equals("writeObject"))
            return "$out.writeObject(type$" + getValueTypeIndex(cw, vtMap, type) + ", " + value + ")";
        return "$out." + writeMethod + "(" + value + ")";
    }

    private String readValue(ClassWriter cw, HashMap vtMap, String type)
    {
        String readMethod = getReadMethod(type);
        if (readMethod.equals("readObject"))
            return "(" + type + ") $in.readObject(type$" + getValueTypeIndex(cw, vtMap, type) + ")";
        return "$in." + readMethod + "()";
    }

    /**
     * Returns null for every non-primitive type name, including "java.lang.String" and arrays.
     */
    private static String primitiveSuffix(String type)
    {
        if (type.equals("boolean"))
            return "Boolean";
        if (type.equals("byte"))
            return "Byte";
        if (type.equals("char"))
            return "Char";
        if (type.equals("short"))
            return "Short";
        if (type.equals("int"))
            return "Int";
        if (type.equals("long"))
            return "Long";
        if (type.equals("float"))
            return "Float";
        if (type.equals("double"))
            return "Double";
        return null;
    }

    private static String typeName(Class type)
    {
        String name = type.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, so the binary name is used for
        // them.
        return (name == null) ? type.getName() : name;
    }

    /**
     * A parameter type in an overloaded operation name: "long" for int,
     * "java_lang_String" for java.lang.String, "seq1_octet" for byte[].
     */
    private static String mangle(Class type)
    {
        if (type.isArray())
        {
            // Example: int[][] gives "seq2_long".
            int dims = 0;
            while (type.isArray())
            {
                dims++;
                type = type.getComponentType();
            }
            return "seq" + dims + "_" + mangle(type);
        }
        if (type == boolean.class)
            return "boolean";
        if (type == byte.class)
            return "octet";
        if (type == char.class)
            return "wchar";
        if (type == short.class)
            return "short";
        if (type == int.class)
            return "long";
        if (type == long.class)
            return "long_long";
        if (type == float.class)
            return "float";
        if (type == double.class)
            return "double";
        // Both '.' and '$' become '_', e.g. a.B$C gives "a_B_C".
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private List getList(HashMap table, String methodSig)
    {
        if (table == null)
            return null;
        String value = (String) table.get(methodSig);
        if (value == null)
            return null;
        ArrayList list = new ArrayList();
        // StringTokenizer merges adjacent commas, so an empty item cannot be represented; see "~".
        StringTokenizer st = new StringTokenizer(value, ",");
        while (st.hasMoreTokens())
        {
            String item = st.nextToken().trim();
            if (item.length() != 0)
                list.add(item);
        }
        return list;
    }

    private HashMap getTable(Class idl, String name)
    {
        String[] pairs = (String[]) getStatic(idl, name);
        if (pairs == null)
            return null;
        HashMap table = new HashMap();
        // A trailing unpaired element is ignored, and for a duplicate key the later value wins.
        for (int i = 0; i + 1 < pairs.length; i += 2)
        {
            table.put(pairs[i], pairs[i + 1]);
        }
        return table;
    }

    private Object getStatic(Class c, String name)
    {
        try
        {
            Field field = c.getField(name);
            return field.get(null);
        }
        catch (Exception notFound)
        {
            // Any failure, including a missing field or a value that is not static, counts as an
            // absent table.
            return null;
        }
    }

    private Class loadClass(String name) throws ClassNotFoundException
    {
        // Interfaces loaded by the bootstrap loader have a null loader, so the context loader is
        // used instead. Classes are loaded without being initialized.
        ClassLoader loader = _remoteInterface.getClassLoader();
        if (loader == null)
            loader = Thread.currentThread().getContextClassLoader();
        return Class.forName(name, false, loader);
    }
}

package com.sybase.djc.compiler;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.AddVersionFieldAttribute;
import com.sybase.djc.attributes.AllowUnresolvedAbstractMethodsAttribute;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeList;
import com.sybase.djc.attributes.IgnoreFinalMethodsAttribute;
import com.sybase.djc.attributes.IgnorePackagePrivateMethodsAttribute;
import com.sybase.djc.attributes.IgnorePrivateMethodsAttribute;
import com.sybase.djc.attributes.IgnoreStaticMethodsAttribute;
import com.sybase.djc.attributes.NoAutoInitAttribute;
import com.sybase.djc.attributes.SortOrderAttribute;
import com.sybase.djc.bootstrap.BootstrapObject;
import com.sybase.djc.log.BootstrapLog;
import com.sybase.djc.log.ComponentLog;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;
import com.sybase.djc.util.ProcessUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import javax.servlet.GenericServlet;

/** The class which compiles the code for a component
    which has been instantiated from a set of attributes. */
public class ComponentCompiler {

    private static final Class[] EMPTY_CLASS_ARRAY = new Class[0];
    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    private static final String HTTP_SERVLET = "javax.servlet.http.HttpServlet";
    private static final String JSP_SERVLET = "org.apache.jasper.servlet.JspServlet";

    private static boolean _bootstrap = SystemProperties.bootstrap();

    private Component _component;
    private Class  _baseClass;
    private AttributeList _attributes;
    private List _methods;
    private SortOrderAttribute _sortOrder;

    /** Compile a component added to a package. */
    public static void compile(Component c) {
        new ComponentCompiler(c).compile();
    }
    /** Create a new compiler for a component
        which has been instantiated from a set of attributes. */
    public ComponentCompiler(Component c) {
        _component = c;
        _baseClass = c.getBaseClass();
        _attributes = c.getAttributes();
    }
    /** Compile the component of which this object is a compiler. */
    public void compile() {
        if (allowRuntimeCompile(_baseClass)) {
            ClassWriter cw = getClassWriter();
            cw.compile(_baseClass);
        }
    }
    /** Get the class writer used by {@link #compile} so
        that a class file can be created.
        The class writer returned by this method can be used to
        create source code files. */
    public ClassWriter getClassWriter() {
        _component.setCompiler(this);
        // The TreeMap keys are interface names, so an interface requested by several attributes is
        // added once and the implements clause is in name order whatever the attribute order.
        TreeMap addInterfaces = new TreeMap(); // TreeMap so we can have predictable output
        // Step 1. See if we need to add interfaces to the class definition.
        Iterator attrIt = _attributes.iterator();
        while (attrIt.hasNext()) {
            Attribute a = (Attribute) attrIt.next();
            AttributeCompiler ac = AttributeCompiler.getInstance(a);
            if (ac != null) {
                List addList = ac.addInterfaces(); // Add the interfaces the attribute needs
                if (addList != null) {
                    Iterator addIt = addList.iterator() ;
                    while (addIt.hasNext()) {
                        Object c = addIt.next();
                        // Attributes may name an interface by Class or by String; any other
                        // element type is skipped.
                        if (c instanceof Class) {
                            Class ci = (Class)c;
                            String cs =  ci.getName() ;
                            addInterfaces.put(cs, cs) ;
                        }
                        else if (c instanceof String) {
                            String cs = c.toString() ;
                            addInterfaces.put(cs, cs) ;
                        }

                    }
                }
            }
        }

        // Step 2. We create a new ClassWriter object
        ClassWriter cw = new ClassWriter(_component.getSubclassName());
        // The generated subclass is final, so nothing further can override the methods generated
        // here.
        cw.setFinal();
        cw.setSuperclass(_baseClass);

        // Step 3. Add the interfaces if any
        Iterator ifaceIt =  addInterfaces.keySet().iterator() ;
        while (ifaceIt.hasNext()) {
            String toAdd = (String)ifaceIt.next() ;
            cw.addImplements(toAdd) ;
        }

        // Step 4. Begin the class definition
        cw.beginClass();

        // If the base class has no no-argument constructor, getDeclaredConstructor throws and the
        // generated class gets no constructor from this block; the exception is dropped.
        try {
            // Get the constructor for the base class
            Constructor constructor = _baseClass.getDeclaredConstructor();
            // Generate a constructor for the component
            MethodWriter mw = cw.newConstructor(constructor);

            // Generate the constructor method body
            mw.beginMethod();

            // Execute $init() or init() unless they have been
            // explicitly excluded by a NoAutoInit attribute.

            // See if there is a $init() method
            NoAutoInitAttribute noAutoInit = (NoAutoInitAttribute)_attributes.find(NoAutoInitAttribute.class);
                if (noAutoInit == null) { // init() and $init() not excluded
                    // Look for $init() without args
                    Method init = getMethod("$init", EMPTY_CLASS_ARRAY);
                    // $init() takes precedence: when it exists, init() is not called even if it is
                    // also present.
                    if (init != null) {
                        mw.call("this.$init");
                    }
                    else { // See if there is an init() without args
                        init = getMethod("init", EMPTY_CLASS_ARRAY);
                        // Servlets have an init() of their own that the container calls, so it is
                        // not called again from the constructor.
                        if (init != null && !GenericServlet.class.isAssignableFrom(_baseClass)) { // don't call init() for servlets
                            mw.call("this.init");
                        }
                    }
                }

            // Mark the end of the method
            mw.endMethod();
        }
        catch (Exception ignore) {
        }

        List methods = getMethods();  // List of all accessible methods in the component

        // Every attribute compiler sees the class writer in attribute list order before any method
        // bodies are generated, so class-level output comes first.
        Iterator compileAttrIt = _attributes.iterator();
        while (compileAttrIt.hasNext()) {

            Attribute a = (Attribute)compileAttrIt.next();
            AttributeCompiler ac = AttributeCompiler.getInstance(a);

            if (ac != null)
                ac.compile(_component, cw);

            // Field names containing "@" are skipped here and get no field compile call or
            // warning.
            if (a.getFieldName() != null  &&  a.getFieldName().indexOf("@") == -1) {
                Field field = getField(a.getFieldName());
                if (field == null) {
                    // A dotted field name or a version field attribute can name a field the base
                    // class lacks, so no warning is logged for them.
                    if (!_bootstrap && a.getFieldName().indexOf('.') == -1  &&  !(a instanceof AddVersionFieldAttribute)) {
                        ComponentLog.getInstance(_baseClass).warnFieldNotFoundForAttribute(a.toString());
                    }
                }
                else {
                    if (ac != null) {
                        ac.compile(_component, field, cw);
                    }
                }
            }

            // This loop only checks that some method matches, to warn about attributes naming no
            // method; the per-method work happens later.
            if (a.getMethodName() != null) {
                boolean match = false;
                Iterator methodsIt = methods.iterator();
                while (methodsIt.hasNext()) {
                    Method method = (Method)methodsIt.next();
                    if (a.matches(method)) {
                        match = true;
                        break;
                    }
                }
                if (!match  &&  !a.okIfMethodNotFound()) {
                    if (!_bootstrap) {
                        ComponentLog.getInstance(_baseClass).warnMethodNotFoundForAttribute(a.toString());
                    }
                }
            }

        }
        Iterator methodIt = methods.iterator();

        while (methodIt.hasNext()) {
            Method method = (Method)methodIt.next();
            String methodSignature = JavaMethod.getShortSignature(method);
            int modifiers = method.getModifiers();
            boolean ignoreMethod = false;

            // Entries under "ignore:" plus the short signature in the compiler map let attribute
            // compilers exclude a method before its body is written.
            if (_component.getCompilerMap().get("ignore:" + methodSignature) != null) {
                ignoreMethod = true;
            }

            // Static getInstance is left out of the static warning but is still not generated,
            // since getMethods already drops it.
            if (Modifier.isStatic(modifiers) && !method.getName().equals("getInstance")) {
                if (_attributes.find(IgnoreStaticMethodsAttribute.class) == null && !_bootstrap) {
                    ComponentLog.getInstance(_baseClass).warnMethodIsStatic(method.getName());
                }
                ignoreMethod = true;
            }

            if (Modifier.isFinal(modifiers)  ) {
                if (_attributes.find(IgnoreFinalMethodsAttribute.class) == null && !_bootstrap) {
                    ComponentLog.getInstance(_baseClass).warnMethodIsFinal(method.getName());
                }
                ignoreMethod = true;
            }

            if (Modifier.isPrivate(modifiers)) { // private methods
                // Private methods declared by Thread or HttpServlet are skipped without a warning;
                // every other private method is skipped with one unless an ignore attribute is
                // present.
                if (method.getDeclaringClass() == Thread.class  ||
                    method.getDeclaringClass().getName().equals(HTTP_SERVLET)) {
                    ignoreMethod = true;
                }
                if (!ignoreMethod) {
                    if (_attributes.find(IgnorePrivateMethodsAttribute.class) == null && !_bootstrap) {
                        ComponentLog.getInstance(_baseClass).warnMethodIsPrivate(method.getName());
                    }
                    ignoreMethod = true;
                }
            }

            // No access modifier means package-private; those declared by the JSP servlet class
            // are skipped silently.
            if (!Modifier.isPrivate(modifiers)  &&  // not private
                !Modifier.isProtected(modifiers)  &&  // not protected
                !Modifier.isPublic(modifiers)) { // package private
                if (method.getDeclaringClass().getName().equals(JSP_SERVLET)) {
                    ignoreMethod = true;
                }
                if (!ignoreMethod) {

                    if (_attributes.find(IgnorePackagePrivateMethodsAttribute.class) == null && !_bootstrap) {
                        ComponentLog.getInstance(_baseClass).warnMethodIsPackagePrivate(method.getName());
                    }
                    ignoreMethod = true;
                }
            }

            if (ignoreMethod) {
                continue;
            }

            boolean abstractMethod = (modifiers & Modifier.ABSTRACT) != 0;

            // Generate a subclass method for the component
            MethodWriter mw = cw.newMethod(method);

            // Building the method attributes also renames the writer's parameters after those in a
            // matching attribute, so it must run before the body is written.
            AttributeList methodAttributes = getAttributes(method, mw);
            mw.setAttributes(methodAttributes);
            if (abstractMethod) {

                mw.setAbstract();

            }

            // See which methods need final parameters
            mw.setFinalParameters();
            // Generate the method body
            mw.beginMethod();

            // Initialize a flag to see if the method will be empty
            mw.setEmpty(true);

            // Initialize the return object if required
            int n = methodAttributes.size();
            Class returnType = method.getReturnType();
            if (returnType != void.class) {
                mw.newResult();
            }
            // Initialize method body flags
            mw.setEmpty(true);

            // Get the attribute compilers for the method

            ArrayList acList = new ArrayList(methodAttributes.size());

            Iterator methodAttrIt = methodAttributes.iterator();
            while (methodAttrIt.hasNext()) {
                Attribute a = (Attribute)methodAttrIt.next();

                if (a.getMethodName() != null  &&  !a.matches(method))
                    continue;

                AttributeCompiler ac = AttributeCompiler.getInstance(a);

                // The ac == null tests make each of these two checks also skip attributes that
                // have no compiler.
                if (ac == null || (ac != null && ac.ignoreMethod(_component, method))) {
                    continue;
                }

                if (ac == null || (ac != null && !ac.isActive(_component, method))) {
                    continue;
                }

                acList.add(ac);
            }

            // invoke the last attribute's before super methods last, the first one's first

            Iterator acIt = acList.iterator();

            // Before-super code runs in list order; the last compiler also gets lastBeforeSuper,
            // just before its own beforeSuperCall.
            while (acIt.hasNext()) {

                AttributeCompiler ac = ((AttributeCompiler)acIt.next());
                if (!acIt.hasNext()) {
                    ac.lastBeforeSuper(_component, method, mw);
                }
                ac.beforeSuperCall(_component, method, mw);
            }

            String setResult = "";
            if (returnType != void.class) {
                setResult = mw.getResult() + " = ";
            }

            if (abstractMethod) {
                Iterator abstractAcIt = acList.iterator();
                // first abstractBody is called...
                while (abstractAcIt.hasNext()) {
                    AttributeCompiler ac = (AttributeCompiler) abstractAcIt.next();
                    ac.abstractBody(_component, method, mw);
                }
            }
            else if (mw.getSuperCall()) {
                String outerClassPrefix = "";
                // Inside a generated inner class, plain super would bind to the inner class, so
                // the call is qualified with the subclass name.
                if (mw.getInnerClassLevel() > 0) {
                    outerClassPrefix = _component.getSubclassName() + ".";
                }

                boolean saveEmpty = mw.isEmpty();
                mw.writeln(setResult + outerClassPrefix + "super." + mw.getName() + mw.getParameterList() + ";");
                mw.setEmpty(saveEmpty);
            }

            n = acList.size();

            // run last attributes after supers first, then the first's last...

            for (int k=n-1; k >= 0; k--) {
                AttributeCompiler ac = (AttributeCompiler)acList.get(k);
                if (ac != null) {
                    ac.afterSuperCall(_component, method, mw);
                    if (k==n-1) {
                        ac.firstAfterSuper(_component, method, mw);
                    }
                }
            }

            // A method left abstract is closed as empty and then written again with a body that
            // throws MethodNotImplementedException, so the final class can still be compiled.
            if (mw.isAbstract()) {
                mw.setEmpty(true);
                mw.endMethod();
                AllowUnresolvedAbstractMethodsAttribute uma =
                    (AllowUnresolvedAbstractMethodsAttribute)
                    _attributes.find(AllowUnresolvedAbstractMethodsAttribute.class);
                // An AllowUnresolvedAbstractMethods attribute bound to another class does not
                // silence the warning for this one.
                if (uma != null && uma.getInClass() != null  &&  uma.getInClass() != _baseClass) {
                    uma = null;
                }

                if (uma == null) {
                    String sig = JavaMethod.getShortSignature(method);
                    if (_bootstrap || BootstrapObject.class.isAssignableFrom(_baseClass)) {
                        BootstrapLog.warn(_baseClass, "Method Not Implemented: " + sig);
                    }
                    else {
                        ComponentLog.getInstance(_baseClass).warnMethodNotImplemented(sig);
                    }
                }
                mw = cw.newMethod(method);
                mw.beginMethod();
                mw.throwRuntimeException("new com.sybase.djc.MethodNotImplementedException()");
                mw.endMethod();
                continue;
            }
            // Nothing was added to the method: end it as an empty method
            else if (mw.isEmpty() && mw.getSuperCall() && !abstractMethod) {
                mw.setEmpty(true);
                // Mark the end of the method
                mw.endMethod();
                continue;
            }

            if (returnType != void.class) {
                mw.returnResult();
            }

            // We might have added attributes after the superclass call
            // for methods with empty bodies - need to reset
            if (abstractMethod) {
                mw.setEmpty(false);
            }

            // Mark the end of the method
            mw.endMethod();
        }
        cw.endClass();
        // The component refers to this compiler only while its class is being written.
        _component.setCompiler(null);
       return cw;
    }
    /** Get the attributes for a field. */
    public AttributeList getAttributes(Field field) {
        AttributeList list = new AttributeList();
        Iterator attrIt = _attributes.iterator();
        while (attrIt.hasNext()) {
            Attribute a = (Attribute)attrIt.next();

            if (a.getFieldName() != null  &&  a.getFieldName().equals(field.getName())) {
                list.add(a);
            }
        }

        return list;
    }
    /** Get the attributes for a method. */
    public AttributeList getAttributes(Method method) {
        return getAttributes(method, null);
    }
    /** Get the attributes for a method. */
    public AttributeList getAttributes(Method method, MethodWriter mw) {
        AttributeList list = new AttributeList();
        Iterator attrIt = _attributes.iterator();

        while (attrIt.hasNext()) {
            Attribute a = (Attribute)attrIt.next();

            if (a.getMethodName() != null  &&  a.matches(method)) {

                // This assumes the attribute lists at least as many parameters as the method; a
                // shorter attribute list makes next() throw.
                if (a.getParameterList() != null  &&  mw != null) {
                    Iterator paramIt = mw.getParameterList().iterator();
                    Iterator attrParamIt = a.getParameterList().iterator();

                    while (paramIt.hasNext()) {
                        MethodParameter mp = (MethodParameter)paramIt.next(),
                            ap = (MethodParameter)attrParamIt.next();
                        mp.name = ap.name;
                    }
                }

                list.add(a);
            }
        }

        Iterator globalAttrIt = _attributes.iterator();

        while (globalAttrIt.hasNext()) {

            Attribute a = (Attribute)globalAttrIt.next();

            // An attribute with no method name applies to every method unless a method-specific
            // attribute of the same class is already in the list, which then takes its place.
            if (a.getMethodName() == null) {
                boolean clash = false;
                Iterator listIt = list.iterator();
                while (listIt.hasNext()) {
                    Attribute b = (Attribute)listIt.next();
                    if (b.getMethodName() != null && b.getClass() == a.getClass()) {
                        clash = true;
                        break;
                    }
                }
                if (!clash) {
                    list.add(a);
                }
            }

        }

        // Sort the list in the order in which the attributes are to be compiled
        _sortOrder = (SortOrderAttribute)_attributes.find(SortOrderAttribute.class);
        if (_sortOrder == null) {
            _sortOrder = SortOrderAttribute.getDefault();
        }

        list = list.sort(_sortOrder);

        return list;
    }
    /** Get a component table for a package. */
    public static Class[] getComponents(Class packageInfo) {
        try {
            Field componentsField = packageInfo.getField("components");
            int modifiers = componentsField.getModifiers();
            if ((modifiers & Modifier.PUBLIC) == 0) {
                throw new SystemException("in class " + packageInfo.getName() + ", field 'components' is not public");
            }
            if ((modifiers & Modifier.STATIC) == 0) {
                throw new SystemException("in class " + packageInfo.getName() + ", field 'components' is not static");
            }
            Class type = componentsField.getType();
            if (type != Class[].class) {
               throw new SystemException("in class " + packageInfo.getName() + ", field 'components' has wrong type");
            }
            Class[] components = (Class[])componentsField.get(null);
            // An empty table is returned after a warning; a missing or unreadable field logs a
            // warning and also yields an empty array, but a field with the wrong modifiers or type
            // throws.
            if (components.length == 0  &&  !_bootstrap) {
                ComponentLog.getInstance(packageInfo).warnPackageHasNoComponents();
            }
            return components;
        }
        catch (SystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            if (!_bootstrap) {
                ComponentLog.getInstance(packageInfo).warnPackageHasNoComponentsField();
            }
            return new Class[0];
        }
    }
    /** Get a field using reflection. */
    public Field getField(String fieldName) {
        return getField(fieldName, _baseClass);
    }
    /** Get a field declared in a class or in one of its superclasses,
        searching the superclasses by recursion. */
    private Field getField(String fieldName, Class bc) {
        if (bc == null) {
            return null;
        }
        try {
            return bc.getDeclaredField(fieldName);
        }
        catch (NoSuchFieldException notFound) {
            // The search stops with null after the top class, whose superclass is null.
            return getField(fieldName, bc.getSuperclass());
        }
    }
    /** Get the overridable methods of the base class, sorted. */
    public List getMethods() {
        // The sorted list is computed once and cached; callers share the same list object.
        if (_methods == null) {
            _methods = getMethods(_baseClass);
            Collections.sort(_methods, MethodComparator.SINGLETON);
        }
        return _methods;
    }
    /** Get a list of the non-final, non-static methods of a class,
        its superclasses and its interfaces, not including the
        methods declared in class Object. */
    public static List getMethods(Class inClass) {
        List methods = new LinkedList();

        // Get methods declared in this class
        Method[] declaredMethods = inClass.getDeclaredMethods();

        HashMap sigHash = new HashMap();
        // Collect the declared methods
        for (int i=0; i<declaredMethods.length; i++) {
            Method method = declaredMethods[i];
            // Ignore the method
            int modifiers = method.getModifiers();
            // Static and final methods and those of Object cannot be overridden by the generated
            // subclass, so they are dropped here.
            if ((Modifier.isStatic(modifiers)
                         &&  (method.getName().equals("getInstance")  ||
                             method.getName().equals("$getInstance")))  ||
                method.getDeclaringClass() == Object.class  ||  // Ignore the methods
                Modifier.isFinal(modifiers) || // of class Object
                Modifier.isStatic(modifiers)) {
                continue;
            }

            // Add the method to the list
            String ms = JavaMethod.getShortSignature(method);
            // Short signatures remove duplicates, so a method declared lower in the hierarchy
            // hides the same signature from superclasses and interfaces.
            if (sigHash.get(ms) == null) {
                sigHash.put(ms, ms);
                methods.add(method);
            }
        }

        // Add methods declared in the super class
        Class sc = inClass.getSuperclass();
        if (sc != null) {
            List scMethods = getMethods(sc);
            Iterator scIt = scMethods.iterator();
            while (scIt.hasNext()) {
                Method scm =  (Method)scIt.next();
                // See if the method is already in the list
                String ms = JavaMethod.getShortSignature(scm);
                if (sigHash.get(ms) == null) {
                    sigHash.put(ms, ms);
                    Method method;
                    try {
                        // The method declared in this class is preferred, so its modifiers, such
                        // as a widened access level, are the ones checked later.
                        method  = inClass.getDeclaredMethod(scm.getName(), scm.getParameterTypes());
                    }
                    catch (Exception ex) {
                        // Not declared in this class: use the inherited method
                        method = scm;
                    }
                    methods.add(method);
                }
            }
        }

        // Add methods declared in the implemented interfaces
        Class[] interfaces = inClass.getInterfaces();
        for (int i=0; i<interfaces.length; i++) {
            sc = interfaces[i];
            List scMethods = getMethods(sc);
            Iterator scIt = scMethods.iterator();
            while (scIt.hasNext()) {
                Method scm =  (Method)scIt.next();
                // See if the method is already in the list
                String ms = JavaMethod.getShortSignature(scm);
                if (sigHash.get(ms) == null) {
                    sigHash.put(ms, ms);
                    Method method;
                    try {
                        method  = inClass.getDeclaredMethod(scm.getName(), scm.getParameterTypes());
                    }
                    catch (Exception ex) {
                        // Not declared in this class: use the inherited method
                        method = scm;
                    }
                    methods.add(method);
                }
            }
        }


        // Return the result
        return methods;
    }
    /** Get a method of a given name with given parameters. */
    public Method getMethod(String methodName, Class[] parameterTypes) {
        ParameterList p1 = new ParameterList(parameterTypes);
        Iterator methodIt = getMethods().iterator();
        while (methodIt.hasNext()) {
            Method method = (Method)methodIt.next();
            if (method.getName().equals(methodName)) {
                ParameterList p2 = new ParameterList(method);
                if (p1.hasSameTypes(p2)) {
                    return method;
                }
            }
        }
        return null;
    }
    /** Return whether a method is an Object method or not. */
    public static boolean isObjectMethod(Method method) {
        return Component.isObjectMethod(method);
    }
    /** Match a specified method with a specified criterion. */
    public static boolean match(Method method, int methods) {
        // The codes are 1 all, 2 Object, 3 protected and 4 public methods; unknown codes match
        // nothing.
        switch (methods) {
        case 1: // AllMethods
            return true;
        case 2: // ObjectMethods
            return isObjectMethod(method);
        case 4: // PublicMethods
            if ((method.getModifiers() & Modifier.PUBLIC) != 0  &&  !isObjectMethod(method)) {
                return true;
            }
            break;
        case 3: // ProtectedMethods
            if ((method.getModifiers() & Modifier.PROTECTED) != 0  &&  !isObjectMethod(method)) {
                return true;
            }
            break;
        }
        return false;
    }
    /** Show the method name for a specified value. */
    public static String showMethods(int methods) {
        switch (methods) {
        case 1:
            return "AllMethods";
        case 2:
            return "ObjectMethods";
        case 4:
            return "PublicMethods";
        case 3:
            return "ProtectedMethods";

        default:
            throw new IllegalArgumentException("methods = " + methods);
        }
    }
    /** Log and process utility classes are not compiled at runtime. */
    private boolean allowRuntimeCompile(Class bc) {
        // Log and process utility classes are left uncompiled, so no component is generated for
        // the logging code itself.
        if (bc == ComponentLog.class  ||  bc  == ProcessUtil.class) {
            return false;
        }
        if (bc.getName().startsWith("com.sybase.djc.log.")) {
            return false;
        }
        return true;
    }
    /** Report that a return type was expected but not found. */
    public void errorExpectedReturnType(Method method, String returnType, Attribute attribute) {
        if (!_bootstrap) {
            ComponentLog.getInstance(_baseClass).errorExpectedReturnType(JavaMethod.getShortSignature(method), returnType, attribute);
        }
    }
    /** Report that a parameter was not found. */
    public void warnParameterNotFound(Method method, String parameter, Attribute attribute) {
        if (!_bootstrap) {
            ComponentLog.getInstance(_baseClass).warnParameterNotFound(JavaMethod.getShortSignature(method), parameter, attribute);
        }
    }
    /** Report that a parameter was not found. */
    public void warnParameterNotFound(MethodWriter method, String parameter, Attribute attribute) {
        if (!_bootstrap) {
            ComponentLog.getInstance(_baseClass).warnParameterNotFound(method.getSignature(), parameter, attribute);
        }
    }
    /** Report that a parameter was not used. */
    public void warnParameterNotUsed(Method method, String parameter, Attribute attribute) {
        if (!_bootstrap) {
            ComponentLog.getInstance(_baseClass).warnParameterNotUsed(JavaMethod.getShortSignature(method), parameter, attribute);
        }
    }
    /** Report that a parameter was not used. */
    public void warnParameterNotUsed(MethodWriter method, String parameter, Attribute attribute) {
        if (!_bootstrap) {
            ComponentLog.getInstance(_baseClass).warnParameterNotUsed(method.getSignature(), parameter, attribute);
        }
    }
}

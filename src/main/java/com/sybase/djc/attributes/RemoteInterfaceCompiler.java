/*
 * Generates the server-side dispatch code for a remote interface into the component class being
 * compiled. compile asks JavaStubCompiler for the remote methods, drops those the $getDelegate
 * return type already offers, and writes a static $methods map from each operation name and alias
 * to a method index. It then adds $setObjectKey, $getObjectRef and $getSkeleton bodies when the
 * base class lacks them, plus a $setClassLoader method. Last comes an $invoke method that looks up
 * the index, reads the arguments, calls the servant and writes results, holder values and declared
 * exceptions. The index given in the first loop keys the map, methodsMap and the switch cases
 * alike, and the private helpers build pb aliases, wrap helper-based reads and writes in
 * converters, and filter methods and exceptions.
 */
package com.sybase.djc.attributes;

import BCD.Decimal;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.profiler.ProfilerLog;
import com.sybase.djc.rmi.iiop.EJBStatefulSession;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.rmi.iiop.SimpleIDL;
import com.sybase.djc.rmi.iiop.client.JavaStubCompiler;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionList;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;
import com.sybase.djc.util.StringUtil;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * Attribute compiler driven by one RemoteInterfaceAttribute. Both addInterfaces and compile read
 * from that attribute: the remote interface, the id list and the access-check, before-invoke and
 * after-invoke snippets.
 */
public class RemoteInterfaceCompiler extends AttributeCompiler
{

    /**
     * Supplies the remote interface class, the object-reference id list and the optional code text
     * inserted around each dispatched call.
     */
    private RemoteInterfaceAttribute _attribute;
    /**
     * Static switch shared by every instance; while true, each printInfo call forwards its label
     * to ProfilerLog.
     */
    private static boolean _printInfo = true;
    
    public RemoteInterfaceCompiler(RemoteInterfaceAttribute attribute)
    {
        _attribute = attribute;
    }
    
    /**
     * Returns the interfaces the generated class must also implement. RemoteInterface is added in
     * every case, and SimpleIDL only when the remote interface does not extend java.rmi.Remote. A
     * new list is built on each call.
     */
    public List addInterfaces()
    {
        //
        // Tell the superclass that it should make the component implement an
        // additional interface.
        //
        
        List interfaces = new LinkedList();
        interfaces.add(RemoteInterface.class);
        if (!java.rmi.Remote.class.isAssignableFrom(_attribute.getRemoteInterface()))
            interfaces.add(SimpleIDL.class);
        return interfaces;
    }

     /**
      * Logs a fixed step label prefixed with the class name; only the label is passed, and no
      * elapsed time is measured in this method.
      */
     public void printInfo(String info)
    {
        if (_printInfo)
            ProfilerLog.printProfilerInfo("RemoteInterfaceCompiler:"+info);
    }
    /**
     * Emits all dispatch code into cw in a fixed sequence. bc is the component's base class, and
     * each reflective getMethod probe on it decides between relying on the base class and
     * generating a fallback method. Batch methods are created through cw while $invoke is still
     * open, so mw is only ended after the batching loop.
     */
    public void compile(Component component, ClassWriter cw)
    {
        Class bc = component.getBaseClass();
        Class remoteInterface = _attribute.getRemoteInterface();
        
        printInfo("compile step01 took ");
        Class delegateClass;


        
        // The delegate type is the declared return type of a public no-argument $getDelegate on
        // the base class. Any failure of the lookup, such as NoSuchMethodException, leaves it
        // null, which later means no methods are removed and unknown operations are not forwarded.
        try
        {
            delegateClass = bc.getMethod("$getDelegate", ArrayUtil.EMPTY_CLASS_ARRAY).getReturnType();
        }
        catch (Exception ignore)
        {
            delegateClass = null;
        }
        

        printInfo("compile step02 took ");


        component.getProperties().put("com.sybase.djc.Component.remoteInterface",
            remoteInterface.getName());
        

        printInfo("compile step021 took ");

        // The stub compiler obtained for the remote interface supplies the remote methods, the
        // operation names and every type, helper and parameter-mode lookup used below; its stub
        // class is requested at the end.
        JavaStubCompiler stubCompiler = (JavaStubCompiler)JavaStubCompiler.getInstance(remoteInterface);
        printInfo("compile step022 took ");
        Method[] methods = stubCompiler.getRemoteMethods();
        printInfo("compile step023 took ");
        // Methods the delegate class also has, with the same name and parameter types, are dropped
        // here, so they get no index and no case; calls to them miss $methods and take the
        // delegate branch in the generated $invoke.
        methods = removeDelegateMethods(delegateClass, methods);
        printInfo("compile step024 took ");
        

        printInfo("compile step03 took ");
        // Zero is the default style; any other value is copied into both streams at the start of
        // every generated $invoke.
        int iiopStyle = stubCompiler.getIiopStyle();
        
        
        //
        // Generate a HashMap named $methods that maps an operation name
        // to the index of the method implementing it.
        //
        StaticField methodsField = cw.newStaticField(HashMap.class, "$methods");
        methodsField.setPrivate();
        methodsField.setFinal();
        // Twice the method count serves both as the generated map's initial capacity and as the
        // batching test below: 10 methods give 20 and a single switch, while 11 methods give 22
        // and a two-level switch.
        int mapSize = 2 * methods.length;
        // Maps each Integer index to its Method, so the second loop rebuilds the cases with the
        // same numbering.
        HashMap methodsMap = new HashMap();
        // Shared by every getValueTypeIndex call in this compile, for parameters, results and
        // exceptions alike.
        HashMap vtMap = new HashMap();
        printInfo("compile step04 took ");
        MethodWriter init = cw.newStaticInitializer();
        init.beginMethod();
        // The generated initializer creates the map before any put written below runs against it.
        init.assign(methodsField, "new java.util.HashMap(" + mapSize + ")");
        printInfo("compile step05 took ");
        

        printInfo("compile step1 took ");
        // Assigns index i to methods[i]; that index is stored under every name that reaches the
        // method and is the case label in the dispatch switch.
        for (int i = 0; i < methods.length; i++)
        {
            Method method = methods[i];
            String methodSig = JavaMethod.getShortSignature(method);
            boolean isAttribute = stubCompiler.isIdlAttribute(method);
            String rmiOperation = stubCompiler.getOperation(method);
            String idlOperation = stubCompiler.getIdlOperation(methodSig);
            // Null unless the stub compiler reports a pb interface and the method qualifies; see
            // pbSignature.
            String pbOperation = pbSignature(method, stubCompiler, idlOperation);
            Integer id = new Integer(i);
            methodsMap.put(id, method);
            
            // The RMI operation name is registered for every method, and aliases follow. A later
            // put of the same name replaces the earlier one, so an alias equal to another method's
            // operation name resolves to whichever index is put last.
            init.call(methodsField + ".put", ClassWriter.string(rmiOperation),
                cw.invoke("com.sybase.djc.util.IntegerCache.get", id));

           

            
            //
            // If the method is an idl attribute then we need to also enter
            // the getter/setter methods that are created for an idl attribute.
            //
            TreeMap opNames = new TreeMap();
            if (isAttribute)
            {
                //
                // It is an idl attribute. Calculate the appropriate
                // getter/setter method name.
                //

                if (method.getReturnType() == void.class)
                {
                    // A void attribute method is the setter: for a method named count the alias is
                    // _set_count, and with camel case on the IDL operation name gets its own _set_
                    // alias too.
                    String setAttribute =  "_set_" + method.getName();
                    opNames.put(setAttribute, Boolean.TRUE);
            
                    if (stubCompiler.getCamelCase())
                    {                
                        String setAlternativeAttribute =  "_set_" + idlOperation;
                        opNames.put(setAlternativeAttribute, Boolean.TRUE);
                    } 
                }
                else
                {
                    
                
                    // Any non-void attribute method is the getter, registered as _get_ plus the
                    // Java name and, under camel case, also as _get_ plus the IDL operation name.
                    String getAttribute =   "_get_" + method.getName();
                
                    opNames.put(getAttribute, Boolean.TRUE);

                    if (stubCompiler.getCamelCase())
                    {
                        String getAlternativeAttribute =   "_get_" + idlOperation;
                        opNames.put(getAlternativeAttribute, Boolean.TRUE);
                    }
                    
                }
                
            }
            else
            {
                //
                // This is a regular method. Let's register any naming
                // variations so that we can find the method when we are
                // called using these names.
                //

                if (idlOperation != null && !idlOperation.equals(rmiOperation))
                    opNames.put(idlOperation, Boolean.TRUE);


                // The plain Java name is added only when it differs from the RMI operation, the
                // method is not declared in a javax.ejb. class, and the stub compiler does not
                // report it overloaded, which keeps one overload from claiming a name several
                // methods share.
                if (!rmiOperation.equals(method.getName())
                    && !method.getDeclaringClass().getName().startsWith("javax.ejb.")
                    && !stubCompiler.isOverloaded(method))
                    opNames.put(method.getName(), Boolean.TRUE);
                
                if (pbOperation != null)
                    opNames.put(pbOperation, Boolean.TRUE);
            }


            // The TreeMap acts as a sorted set: a name added twice yields one put, and the puts
            // are emitted in alphabetical order rather than insertion order.
            Iterator j = opNames.keySet().iterator();
            while(j.hasNext())
            {
            
                String op = (String)j.next();
                init.call(methodsField + ".put",ClassWriter.string(op),
                        cw.invoke("com.sybase.djc.util.IntegerCache.get", id));
            
            }


        }

        printInfo("compile step2 took ");
        // Closes the static initializer once every name of every method has been put.
        init.endMethod();

        //
        // Does the base class declare a method for setting the object key?
        // If not, then we will provide a dummy implementation.
        //
        
        try
        {
            // Reflection probe only; if the base class has no public $setObjectKey(byte[]), an
            // empty one is generated, because the generated $invoke calls it on the non-session
            // path.
            bc.getMethod("$setObjectKey", byte[].class);
        }
        catch (Exception notFound)
        {
            MethodWriter mw = cw.newMethod(void.class, "$setObjectKey");
            mw.addParameter(byte[].class, "$objectKey");
            mw.beginMethod();
            mw.endMethod();
        }

        //
        // Does the base class declare a method for getting the object
        // reference.
        // If not, then we will provide an implementation.
        //

        try
        {
            // When the base class has no public $getObjectRef, one is generated; it hands the base
            // class's $getObjectKey result to the reference only if that method exists.
            bc.getMethod("$getObjectRef");
        }
        catch (Exception notFound)
        {
            boolean getObjectKey;
            try
            {
                bc.getMethod("$getObjectKey");
                getObjectKey = true;
            }
            catch (Exception notFound2)
            {
                getObjectKey = false;
            }
            MethodWriter mw = cw.newMethod(
                ObjectRef.class, "$getObjectRef");
            mw.beginMethod();
            
            // The remote interface's class loader is pushed for the body and popped in the finally
            // block, so the thread's loader is restored even when stub creation or the setters
            // throw.
            LocalVariable loader = mw.newLocalVariable(
                ClassLoader.class, "loader",
                mw.invoke("com.sybase.djc.util.ThreadContext.pushClassLoader",
                    mw.invoke(remoteInterface.getName() + ".class.getClassLoader")));
            mw.beginTry();
            
            LocalVariable objectRef = mw.newLocalVariable(ObjectRef.class, "ref",
                mw.invoke(stubCompiler.getStubClassName() + ".$getInstance"));
            // Only the first entry of the attribute's id list is used, as the reference's id.
            String firstId = (String)_attribute.getIdList().get(0);
            mw.call(objectRef + ".$setID", MethodWriter.string(firstId));
            // With a base-class $getObjectKey the generated call passes the component class and
            // the key; otherwise it passes only the component class.
            if (getObjectKey)
                mw.call(objectRef + ".$setObjectKey",
                    component.getName() + ".class",
                    mw.invoke("$getObjectKey"));
            else
                mw.call(objectRef + ".$setObjectKey",
                    component.getName() + ".class");
            mw.returnValue(objectRef);

            mw.finallyBlock();
            mw.call("com.sybase.djc.util.ThreadContext.popClassLoader", loader);
            mw.endTry();
            mw.endMethod();
        }        

        //
        // Does the base class declare a method for getting the skeleton class.
        // If not, then we will provide a dummy implementation.
        //

        try
        {
            // A generated $getSkeleton returns the component itself, which fits the
            // RemoteInterface return type because addInterfaces makes the class implement
            // RemoteInterface.
            bc.getMethod("$getSkeleton");
        }
        catch (Exception notFound)
        {
            MethodWriter mw = cw.newMethod(RemoteInterface.class, "$getSkeleton");
            mw.beginMethod();
            mw.returnValue("this");
            mw.endMethod();
        }

        printInfo("compile step3 took ");
        

        //
        // Write the method that is used to setup the class loader if there is
        // a DjcClassLoaderAttribute attached to the component.
        //
        
        MethodWriter mw = cw.newMethod(void.class, "$setClassLoader");
        // $setClassLoader is written for every component; its body stays empty unless a
        // DjcClassLoaderAttribute is attached.
        mw.beginMethod();
        
        if (component.getAttributes().find(DjcClassLoaderAttribute.class) != null)
        {
            DjcClassLoaderAttribute classLoaderAttribute = (DjcClassLoaderAttribute)component.getAttributes().find(DjcClassLoaderAttribute.class);

            // The check keeps the class-loader static field from being declared twice in the
            // class.
            if (!mw.hasStaticField(DjcClassLoaderCompiler.CLASS_LOADER_FIELD))
            {
                StaticField ncField = mw.newStaticField(
                    DjcClassLoaderCompiler.CLASS_LOADER_CLASS,
                    DjcClassLoaderCompiler.CLASS_LOADER_FIELD, mw.invoke(
                        DjcClassLoaderCompiler.CLASS_LOADER_CLASS + ".getInstance",
                        MethodWriter.string(classLoaderAttribute.getName())));
                ncField.setPrivate();
                ncField.setFinal();
            }
            // Sets the thread's class loader to the instance held in that static field.
            mw.call("com.sybase.djc.util.ThreadContext.setClassLoader",
                DjcClassLoaderCompiler.CLASS_LOADER_FIELD);
        }
        
        mw.endMethod();
        
       
        //
        // Now it is time to write the remote dispatch method that will be
        // called by the skeleton.
        //

        printInfo("compile step31 took ");
        // Parameters are added in this order, giving the generated signature $invoke(String
        // $method, byte[] $objectKey, ObjectInputStream $input, ObjectOutputStream $output).
        mw = cw.newMethod(void.class, "$invoke");

        printInfo("compile step310 took ");
        ParameterList pl = mw.getParameterList();

        printInfo("compile step3101 took ");

        pl.add(String.class, "$method");

        printInfo("compile step3102 took ");
        pl.add(byte[].class, "$objectKey");

        printInfo("compile step3103 took ");
        pl.add("com.sybase.djc.rmi.iiop.ObjectInputStream", "$input");

        printInfo("compile step3104 took ");
        pl.add("com.sybase.djc.rmi.iiop.ObjectOutputStream", "$output");

        printInfo("compile step3105 took ");

        mw.beginMethod();
        printInfo("compile step312 took ");
        
        //
        // If the stub uses a non-default IIOP style then we have to record
        // this by setting the iiopStyle of ObjectInputStream and
        // ObjectOutputStream.
        //

        printInfo("compile step32 took ");
        // Set before any argument is read, since the generated read and write branches below test
        // $input.getIiopStyle().
        if (iiopStyle != 0)
        {
            mw.call("$input.setIiopStyle", new Integer(iiopStyle));
            mw.call("$output.setIiopStyle", new Integer(iiopStyle));
        }
        
        //
        // For a stateful EJB session without a primary key we need to
        // dispatch through the session cache.
        //
        
        if (bc.getSuperclass().getName().equals("com.sybase.ejb.server.RemoteObject")
            && EJBStatefulSession.class.isAssignableFrom(bc))
        {
            // Applies only when the base class directly extends com.sybase.ejb.server.RemoteObject
            // and implements EJBStatefulSession. A null primaryKey hands the whole call, including
            // $component, to the session cache and returns; a non-null one falls through to local
            // dispatch without calling $setObjectKey.
            mw.beginIf("primaryKey == null");

            mw.writeln(mw.invoke("com.sybase.ejb.server.SessionCache." +
                "getInstance().invoke", "$method", "$objectKey", "$input", "$output",
                "$component") + ";");

            mw.returnVoid();

            mw.endIf();
            

        }
        else
        {
            // Every other component stores the incoming key before dispatch, which is why a no-op
            // $setObjectKey is generated when the base class lacks one.
            mw.call("$setObjectKey", "$objectKey");
        }
        printInfo("compile step33 took ");
        

        //
        // Do we have a $delegate implementation? Operations that are not
        // found in $methods are forwarded to it.
        //
        
        LocalVariable id = mw.newLocalVariable(Integer.class, "id",
            mw.cast(Integer.class, mw.invoke("$methods.get", "$method")));

        // An unknown operation goes to the delegate when one exists. Failing that, a pb interface
        // retries with every "__N" removed from the name, then also with every "X" removed.
        // Failing that, UnsupportedOperationException is thrown.
        mw.beginIf(id + " == null");
        // With a delegate, the request and both streams are passed on before any argument is read,
        // so the delegate sees exactly what the client sent.
        if (delegateClass != null)
        {
            mw.call("$getDelegate().$invoke", "$method", "$objectKey", "$input", "$output");
            mw.returnVoid();
        }
        else
        if (stubCompiler.pbInterface())
        {
            // For example, a request named calc__LS__N is first retried as calc__LS, then with
            // every X removed as well; the pb aliases put in the initializer already have __N
            // stripped.
            LocalVariable m2 = mw.newLocalVariable(String.class, "method",
                    mw.invoke("com.sybase.djc.util.StringUtil.replace", "$method",
                        MethodWriter.string("__N"), MethodWriter.string("")));
            mw.assign(id, mw.cast(Integer.class, mw.invoke("$methods.get", m2)));
            mw.beginIf(id + " == null");
            mw.assign(id, mw.cast(Integer.class, mw.invoke("$methods.get",
                    mw.invoke("com.sybase.djc.util.StringUtil.replace", m2,
                        MethodWriter.string("X"), MethodWriter.string("")))));
            mw.endIf();
            mw.beginIf(id + " == null");
            mw.throwRuntimeException(mw.newObject(UnsupportedOperationException.class,
                "$method"));
            mw.endIf();
        }
        else
        {
            mw.throwRuntimeException(mw.newObject(UnsupportedOperationException.class,
                "$method"));
        }
        mw.endIf();

        String pbNulls = null;
        printInfo("compile step34 took ");

        if (stubCompiler.pbInterface())
        {
            pbNulls = "$nulls";

            // A pb request whose name ends in __N carries null-value data. $nulls records that and
            // is passed to batch methods, so inout CTS.NullValuesHolder parameters are read only
            // when it is true and written back as their value or as an empty boolean array.
            mw.statement("boolean " + pbNulls + " = " + mw.invoke("$method.endsWith", MethodWriter.string("__N")));
        }
        

        // This int index drives both switches: the batch is chosen by id / 20 and the case labels
        // are the indices themselves.
        LocalVariable idValue = mw.newLocalVariable(int.class, "id", mw.invoke(id + ".intValue"));
        // Up to 10 methods (map size at most 20) are switched on directly in $invoke; otherwise
        // $invoke switches on id / 20, and each case calls $invoke_k, passing $nulls only for pb
        // interfaces.
        boolean oneBatch = mapSize <= 20;

        if (!oneBatch)
            mw.beginSwitch(idValue + " / 20");

        printInfo("compile step35 took ");

        printInfo("compile step4 took ");
        //
        // Now we will dispatch out to the appropriate implementation method
        // that was called by the skeleton. Methods are handled in batches
        // of 20, each batch in its own private method unless there is only
        // one batch.
        //

        for (int from = 0; from < methods.length; from += 20)
        {
            // Batch k covers indices 20k to 20k+19, clamped to the last method: 45 methods give
            // batches 0-19, 20-39 and 40-44, named $invoke_0 to $invoke_2.
            Integer batch = new Integer(from / 20);
            int to = from + 19;

            if (to >= methods.length)
                to = methods.length - 1;

            String invokeBatch = "$invoke_" + batch;

            if (!oneBatch)
            {
                // The outer case for this batch forwards the int index and the streams, then
                // returns so control never falls into the next case.
                mw.beginCase(batch);
                if (pbNulls != null)
                    mw.call(invokeBatch, idValue, pbNulls, "$input", "$output");
                else 
                    mw.call(invokeBatch, idValue, "$input", "$output");
                mw.returnVoid();
                mw.endCase();
            }

            MethodWriter ib;
            // With one batch the cases are written straight into $invoke inside one try; otherwise
            // each batch is a private method with its own try and a switch on $id.
            if (oneBatch)
            {
                ib = mw;
                ib.beginTry();
                ib.beginSwitch(idValue);
            }
            else
            {
                ib = cw.newMethod(void.class, invokeBatch);

                ib.setPrivate();
                ib.getParameterList().add(int.class, "$id");
                if (pbNulls != null)
                    ib.getParameterList().add(boolean.class, pbNulls);
                ib.getParameterList().add(
                    "com.sybase.djc.rmi.iiop.ObjectInputStream", "$input");
                ib.getParameterList().add(
                    "com.sybase.djc.rmi.iiop.ObjectOutputStream", "$output");
                ib.beginMethod();
                ib.beginTry();
                
                ib.beginSwitch("$id");
            }

            // Rebuilds each case from methodsMap, so case i dispatches the Method that received
            // index i in the name-map loop.
            for (int i = from; i <= to; i++)
            {
                Integer key = new Integer(i);
                Method method = (Method)methodsMap.get(key);
                String methodName = method.getName();
                String servantMethodName = StringUtil.removePrefix(methodName, "_");
                String methodSig = JavaMethod.getShortSignature(method);
                // helperClasses and parameterModes are per-signature lists indexed by parameter
                // position and may be null; the helper list's entry after the last parameter
                // belongs to the return value.
                List helperClasses = stubCompiler.getHelperClasses(methodSig);
                List parameterModes = stubCompiler.getParameterModes(methodSig);
                stubCompiler.getParameterNames(methodSig);
                ib.beginCase(key);

                ParameterList parameters = new ParameterList(method);
                ExceptionList exceptions = new ExceptionList(method);

                // RemoteException is dropped first, so a method that declares only it gets no
                // inner try.
                removeRemoteException(exceptions);
                if (exceptions.size() != 0)
                    ib.beginTry();

                String accessCheckMethod = _attribute.getAccessCheckMethod();
                String beforeRemoteInvoke = _attribute.getBeforeRemoteInvoke();
                String afterRemoteInvoke = _attribute.getAfterRemoteInvoke();

                // The access check runs before any argument is read, for every operation except
                // _is_a.
                if (accessCheckMethod != null && !methodName.equals("_is_a"))
                    ib.call(accessCheckMethod);

                Class[] parameterTypes = method.getParameterTypes();
                int pi = 0;
                Iterator j = parameters.iterator();
                while (j.hasNext())
                {
                    MethodParameter mp = (MethodParameter)j.next();
                    boolean inout = false;
                    boolean out = false;
                    String pt = mp.type;

                    // Without mode information every parameter is treated as an in parameter.
                    if (parameterModes != null)
                    {
                        if (parameterModes.get(pi).equals("inout"))
                            inout = true;
                        else
                        if (parameterModes.get(pi).equals("out"))
                            out = true;
                    }

                    // For a pb inout CTS.NullValuesHolder, the holder is created and filled from
                    // the raw CDR stream only when $nulls is true; otherwise the servant receives
                    // null.
                    if (inout && pbNulls != null && mp.type.equals("CTS.NullValuesHolder"))
                    {
                        ib.statement(mp.type + " " + mp.name);
                        ib.beginIf(pbNulls);
                        ib.assign(mp.name, ib.newObject(mp.type));
                        ib.assign(mp.name + ".value", ib.invoke("CTS.NullValuesHelper.read",
                            "$input._cdrInput"));
                        ib.elseBlock();
                        ib.assign(mp.name, "null");
                        ib.endIf();
                    }
                    else
                    {
                        // inout and out parameters are holder objects; their value type, not the
                        // holder type, picks the read method and the value-type index.
                        if (inout || out)
                            pt = stubCompiler.getHolderValueType(parameterTypes[pi]);

                        String helper = null;
                        if (helperClasses != null)
                            helper = fixHelper((String)helperClasses.get(pi));

                        String readMethod = stubCompiler.getReadMethod(pt);

                        // Object values are read through a generated type$N static field, N being
                        // the index getValueTypeIndex returns for that type.
                        if (readMethod.equals("readObject"))
                        {
                            Integer vtIndex = stubCompiler.getValueTypeIndex(cw, vtMap, pt);

                            // _is_a reads its argument as a plain CDR string regardless of
                            // helpers.
                            if (methodName.equals("_is_a"))
                            {
                               ib.assign(mp.type + " " + mp.name, ib.cast(pt, 
                                    ib.invoke("$input._cdrInput.read_string")));
                            }
                            else 
                            if (helper != null)
                            {
                                // Holder parameters get a fresh holder; plain ones are only
                                // declared here and assigned in the branches below.
                                if (inout || out)
                                    ib.assign(mp.type + " " + mp.name,
                                        ib.newObject(mp.type));
                                else
                                    ib.statement(mp.type + " " + mp.name);

                                // An out parameter has nothing on the wire, so its holder stays
                                // empty until the servant fills it. Otherwise the generated code
                                // uses the helper's CDR read plus xmlConvert when $input is simple
                                // and the style is not XDT, and the typed readObject in every
                                // other case.
                                if (!out)
                                {
                                    ib.beginIf("$input.simple() &&" +
                                        " $input.getIiopStyle()" +
                                        " != com.sybase.djc.rmi.iiop.ObjectRef.IIOP_STYLE_XDT");
                                    ib.assign(inout ? mp.name + ".value"
                                        : mp.name, xmlConvert(helper, pt, ib.invoke(
                                            helper + ".read",
                                            "$input._cdrInput")));
                                    ib.elseBlock();
                                    ib.assign(inout ? mp.name + ".value"
                                        : mp.name, ib.cast(pt, ib.invoke(
                                            "$input." + readMethod, "type$" + vtIndex)));
                                    ib.endIf();
                                }
                            }
                            else
                            {
                                // readIt is the cast read expression: for inout it is emitted into
                                // .value, for out it is never emitted, and for in it initialises
                                // the variable directly.
                                String readIt = ib.cast(pt, ib.invoke("$input."
                                    + readMethod, "type$" + vtIndex));

                                ib.assign(mp.type + " " + mp.name,
                                    (inout 
                                    || out) ? ib.newObject(mp.type) : readIt);
                                if (inout)
                                    ib.assign(mp.name + ".value", readIt);
                            }
                        }
                        else
                        {
                            // Non-object types use the stub compiler's named read method with no
                            // type argument, following the same in, inout and out pattern.
                            ib.assign(mp.type + " " + mp.name,
                                inout || out ? ib.newObject(mp.type)
                                : ib.invoke("$input." + readMethod));
                            if (inout)
                                ib.assign(mp.name + ".value", ib.invoke("$input."
                                    + readMethod));
                        }
                    }

                    pi++;
                }

                // The before snippet runs after all arguments are read and just before the servant
                // call, inserted as raw statement text.
                if (beforeRemoteInvoke != null)
                    ib.statement(beforeRemoteInvoke);

                // A void servant call writes no result; only holder values follow.
                if (method.getReturnType() == void.class)
                    ib.call(servantMethodName, parameters);
                else
                {
                    String returnType = JavaType.getName(method.getReturnType());

                    // _is_a is answered through the expression getComponentField returns rather
                    // than by a servant method, and its result is typed boolean.
                    if (methodName.equals("_is_a"))
                    {
                        String cf = getComponentField(component, cw);
                        ib.assign("boolean $result", ib.invoke(cf + "._is_a", parameters));
                    }
                    else
                    {
                        
                        ib.assign(returnType + " $result", ib.invoke(servantMethodName,
                        parameters));
                    }
                    // The write method is chosen from the Java return type name; writeObject
                    // results again use a helper when the output is simple and the style is not
                    // XDT, with ctsConvert adapting the value first.
                    String writeMethod = stubCompiler.getWriteMethod(returnType);

                    if (writeMethod.equals("writeObject"))
                    {
                        String helper = null;
                        if (helperClasses != null)
                            helper = fixHelper((String)helperClasses.get(parameters.size()));

                        if (helper != null)
                        {
                            ib
                                .beginIf("$output.simple() && $input.getIiopStyle()"
                                    + " != com.sybase.djc.rmi.iiop.ObjectRef.IIOP_STYLE_XDT");
                            ib.call(helper + ".write", "$output._cdrOutput",
                                ctsConvert(helper, returnType, "$result"));
                            ib.elseBlock();

                            Integer vtIndex = stubCompiler.getValueTypeIndex(cw, vtMap, returnType);
                            ib.call("$output." + writeMethod, "type$" + vtIndex, "$result");
                            ib.endIf();
                        }
                        else
                        {
                            Integer vtIndex = stubCompiler.getValueTypeIndex(cw, vtMap, returnType);
                            ib.call("$output." + writeMethod, "type$" + vtIndex, "$result");
                        }
                    }
                    else
                        ib.call("$output." + writeMethod, "$result");
                }

                // A second pass, after the result is written, sends back inout and out holder
                // values in parameter order; in parameters write nothing.
                pi = 0;
                j = parameters.iterator();
                while (j.hasNext())
                {
                    MethodParameter mp = (MethodParameter)j.next();
                    boolean inout = false;
                    boolean out = false;
                    String pt = mp.type;

                    if (parameterModes != null)
                    {
                        if (parameterModes.get(pi).equals("inout"))
                            inout = true;
                        else
                        if (parameterModes.get(pi).equals("out"))
                            out = true;
                    }

                    if (inout && pbNulls != null && mp.type.equals("CTS.NullValuesHolder"))
                    {
                        // The null-values array is written for this parameter in both cases: the
                        // holder value when $nulls is true, otherwise an empty boolean array,
                        // since the holder is null then.
                        ib.call("CTS.NullValuesHelper.write", "$output._cdrOutput", 
                            pbNulls + " ? " + mp.name + ".value : com.sybase.djc.util.ArrayUtil.EMPTY_BOOLEAN_ARRAY");
                    }
                    else
                    if (out || inout)
                    {
                        pt = stubCompiler.getHolderValueType(parameterTypes[pi]);
                        String pn = mp.name + ".value";
                        String helper = null;
                        if (helperClasses != null)
                            helper = fixHelper((String)helperClasses.get(pi));
                        String writeMethod = stubCompiler.getWriteMethod(pt);
                        if (writeMethod.equals("writeObject"))
                        {
                            if (helper != null)
                            {
                                ib
                                    .beginIf("$output.simple() && $input.getIiopStyle()"
                                        + " != com.sybase.djc.rmi.iiop.ObjectRef.IIOP_STYLE_XDT");
                                ib.call(helper + ".write", "$output._cdrOutput",
                                    ctsConvert(helper, pt, pn));
                                ib.elseBlock();

                                Integer vtIndex = stubCompiler
                                    .getValueTypeIndex(cw, vtMap, pt);
                                ib.call("$output." + writeMethod, "type$" + vtIndex, pn);
                                ib.endIf();
                            }
                            else
                            {
                                Integer vtIndex = stubCompiler
                                    .getValueTypeIndex(cw, vtMap, pt);
                                ib.call("$output." + writeMethod, "type$" + vtIndex, pn);
                            }
                        }
                        else
                            ib.call("$output." + writeMethod, pn);
                    }

                    pi++;
                }

                // The after snippet runs on the success path here and, when the method declares
                // exceptions, again at the start of the catch block.
                if (afterRemoteInvoke != null)
                    ib.statement(afterRemoteInvoke);

                ib.returnVoid();

                // Each declared exception, tested with instanceof in declaration order, is written
                // to the client as a value type and ends the call; anything else is rethrown as a
                // checked exception to the outer handlers.
                if (exceptions.size() != 0)
                {
                    LocalVariable ex = ib.catchException();

                    if (afterRemoteInvoke != null)
                        ib.statement(afterRemoteInvoke);

                    j = exceptions.iterator();
                    while (j.hasNext())
                    {
                        String exception = (String)j.next();
                        // Skips any further RemoteException entry, since removeRemoteException
                        // removed only the first.
                        if (exception.equals("java.rmi.RemoteException"))
                            continue;
                        ib.beginIf(ex + " instanceof " + exception);
                        Integer vtIndex = stubCompiler.getValueTypeIndex(cw, vtMap, exception);
                        ib.call("$output.writeException", "type$" + vtIndex, ex);
                        ib.returnVoid();
                        ib.endIf();
                    }
                    ib.throwCheckedException(ex);

                    ib.endTry();
                }

                ib.endCase();
            }

            ib.endSwitch();

            // Outer handlers for the whole switch: Errors and checked exceptions are wrapped in
            // SystemException, while RuntimeExceptions pass through unchanged. RuntimeException is
            // caught before Exception, because Java rejects a catch clause made unreachable by an
            // earlier superclass catch.
            LocalVariable e = ib.catchError();

            ib.throwRuntimeException(ib.newObject(SystemException.class, e));

            e = ib.catchRuntimeException();

            ib.throwRuntimeException(e);

            e = ib.catchException();

            ib.throwRuntimeException(ib.newObject(SystemException.class, e));

            ib.endTry();

            // Only a batch method is closed here; in the single-batch case mw stays open and is
            // ended after the loop.
            if (!oneBatch)
                ib.endMethod();
        }

        printInfo("compile step5 took ");
        if (!oneBatch)
            mw.endSwitch();

        mw.endMethod();
        
        printInfo("compile step6 took ");
        // Make sure the stub class has been generated.

        stubCompiler.getStubClass();
        
        printInfo("compile step7 took ");
        printInfo("compile total elapsed took ");

        
    }


    /**
     * Wraps a value expression so the helper's write receives the helper's own type. BCD, MJD and
     * general XDT helpers map to ConvertBCD, ConvertMJD or ConvertXDT getters named after the
     * helper's name suffix without Helper; a suffix DecimalHelper yields
     * BCD.ConvertBCD.getDecimal(value). Both TabularResults helpers and DataTableHelper use fixed
     * converters. Values already of an MJD type, XDT array, column, row, value and property
     * helpers, and all other helpers return the value unchanged.
     */
    private String ctsConvert(String helper, String type, String value)
    {
        if (helper.startsWith("BCD."))
        {
            String typeSuffix = StringUtil.removeSuffix(
                JavaClass.getNameSuffix(helper), "Helper");
            return "BCD.ConvertBCD.get" + typeSuffix + "(" + value + ")";
        }
        else
        if (helper.startsWith("MJD."))
        {
            if (!type.startsWith("MJD."))
            {
                String typeSuffix = StringUtil.removeSuffix(
                    JavaClass.getNameSuffix(helper), "Helper");
                return "MJD.ConvertMJD.get" + typeSuffix + "(" + value + ")";
            }
            else
                return value;
        }
        else
        if (helper.equals("TabularResults.ResultSetHelper"))
        {
            return "TabularResults.ConvertSQL.getResultSet(" + value + ")";
        }
        else
        if (helper.equals("TabularResults.ResultSetsHelper"))
        {
            return "TabularResults.ConvertSQL.getResultSets(" + value + ")";
        }
        else
        if (helper.equals("XDT.DataTableHelper"))
        {
            return "XDT.RowSetUtil.getDataTable(" + value + ")";
            
        }
        else
        if (helper.startsWith("XDT.") && helper.indexOf("Array") == -1
            && !helper.startsWith("XDT.DataColumn")
            && !helper.startsWith("XDT.DataRow")
            && !helper.startsWith("XDT.DataValue")
            && !helper.startsWith("XDT.Property"))
        {
            String typeSuffix = StringUtil.removeSuffix(
                JavaClass.getNameSuffix(helper), "Helper");
            return "XDT.ConvertXDT.get" + typeSuffix + "(" + value + ")";
        }
        else
            return value;
    }


    /**
     * Counterpart of ctsConvert for reads: the same helper families choose the converter, but the
     * getter is named after the target type's name suffix, since the value the helper reads must
     * become the Java parameter type; DataTableHelper maps to XDT.DataTableUtil.getRowSet here.
     */
    private String xmlConvert(String helper, String type, String value)
    {
        if (helper.startsWith("BCD."))
        {
            String typeSuffix = JavaClass.getNameSuffix(type);
            return "BCD.ConvertBCD.get" + typeSuffix + "(" + value + ")";
        }
        else
        if (helper.startsWith("MJD."))
        {
            if (!type.startsWith("MJD."))
            {
                String typeSuffix = JavaClass.getNameSuffix(type);
                return "MJD.ConvertMJD.get" + typeSuffix + "(" + value + ")";
            }
            else
                return value;
        }
        else
        if (helper.equals("TabularResults.ResultSetHelper"))
        {
            return "TabularResults.ConvertSQL.getResultSet(" + value + ")";
        }
        else
        if (helper.equals("TabularResults.ResultSetsHelper"))
        {
            return "TabularResults.ConvertSQL.getResultSets(" + value + ")";
        }
        else
        if (helper.equals("XDT.DataTableHelper"))
        {
            return "XDT.DataTableUtil.getRowSet(" + value + ")";
            
        }
        else
        if (helper.startsWith("XDT.") && helper.indexOf("Array") == -1
            && !helper.startsWith("XDT.DataColumn")
            && !helper.startsWith("XDT.DataRow")
            && !helper.startsWith("XDT.DataValue")
            && !helper.startsWith("XDT.Property"))
        {
            String typeSuffix = JavaClass.getNameSuffix(type);
            return "XDT.ConvertXDT.get" + typeSuffix + "(" + value + ")";
        }
        else
            return value;
    }
    

    /**
     * Normalises a helper entry: null stays null, BCD.BinaryHelper and XDT.ByteArrayHelper become
     * null so their values take the generic read and write path, and a leading # is stripped, so
     * #Foo.BarHelper becomes Foo.BarHelper.
     */
    private String fixHelper(String helper)
    {
        if (helper == null)
            return null;
        else
        if (helper.equals("BCD.BinaryHelper")
            || helper.equals("XDT.ByteArrayHelper"))
            return null;
        else
        if (helper.startsWith("#"))
            return helper.substring(1);
        else
            return helper;
    }


    /**
     * True only when c is non-null and has a public method, declared or inherited, with m's name
     * and exact parameter types; return types are not compared.
     */
    private boolean hasMethod(Class c, Method m)
    {
        if (c != null)
        {
            try
            {
                c.getMethod(m.getName(), m.getParameterTypes());
                return true;
            }
            catch (Exception notFound)
            {
                return false;
            }
        }
        else
            return false;
    }


    /**
     * Returns methods unchanged when there is no delegate; otherwise a new array, in the original
     * order, without the methods hasMethod finds on the delegate.
     */
    private Method[] removeDelegateMethods(Class delegateClass, Method[] methods)
    {
        if (delegateClass == null)
            return methods;
        
        int n = methods.length;
        ArrayList list = new ArrayList();
        for (int i = 0; i < n; i++)
        {
            Method method = methods[i];
            if (!hasMethod(delegateClass, method))
                list.add(method);
        }
        return (Method[])list.toArray(new Method[list.size()]);
    }


    /**
     * Removes only the first java.rmi.RemoteException entry, through the iterator so the list is
     * modified while iterating without error.
     */
    private void removeRemoteException(ExceptionList el)
    {
        Iterator i = el.iterator();
        while (i.hasNext())
        {
            String e = (String)i.next();
            if (e.equals("java.rmi.RemoteException"))
            {
                i.remove();
                break;
            }
        }
    }


    /**
     * Builds the pb alias: the IDL operation (or Java name when it is null), then __, the return
     * type code and one code per parameter other than CTS.NullValuesHolder. calc with no IDL name,
     * returning int and taking (String, int[]), gives calc__LSL____. Returns null for non-pb
     * interfaces, names starting with _ and javax.ejb. methods.
     */
    private String pbSignature(Method method, JavaStubCompiler stubCompiler, String idlOperation)
    {
        if (!stubCompiler.pbInterface())
            return null;

        if (method.getName().startsWith("_"))
            return null;

        if (method.getDeclaringClass().getName().startsWith("javax.ejb."))
            return null;

        StringBuffer s = new StringBuffer(80);
        if (idlOperation == null)
            s.append(method.getName());
        else
            s.append(idlOperation);
        s.append("__");
        s.append(pbSignature(method.getReturnType(), stubCompiler));

        Class[] types = method.getParameterTypes();
        for (int i = 0; i < types.length; i++)
        {
            if (!types[i].getName().equals("CTS.NullValuesHolder"))
                s.append(pbSignature(types[i], stubCompiler));
        }

        // Strips every __N, matching the name the generated $invoke retries after removing __N
        // from an incoming operation.
        return StringUtil.replace(s.toString(), "__N", "");
    }


    /**
     * Maps one type to its code letters. A Holder whose value class the stub compiler finds
     * becomes R plus that class's code; if the lookup throws, it is coded like any other class.
     * byte[] is tested before the general array case, so it yields O rather than E____; other
     * arrays append ____ per dimension, so int[][] gives L________. Unlisted classes become C, the
     * lowercased name suffix, and __C.
     */
    private String pbSignature(Class type, JavaStubCompiler stubCompiler)
    {
        if (type.getName().endsWith("Holder"))
        {
            try
            {
                Class vtc = stubCompiler.getHolderValueClass(type);
                return "R" + pbSignature(vtc, stubCompiler);
            }
            catch (Exception okNotFound)
            {
            }
        }
        
        if (type == byte[].class)
            return "O";
        else
        if (type.isArray())
            return pbSignature(type.getComponentType(), stubCompiler) + "____";
        else
        if (type == void.class)
            return "Q";
        else
        if (type == boolean.class)
            return "B";
        else
        if (type == char.class)
            return "H";
        else
        if (type == byte.class)
            return "E";
        else
        if (type == short.class)
            return "I";
        else
        if (type == int.class)
            return "L";
        else
        if (type == long.class)
            return "K";
        else
        if (type == float.class)
            return "F";
        else
        if (type == double.class)
            return "D";
        else
        if (type == String.class)
            return "S";
        else
        if (type == Decimal.class || type == BigDecimal.class)
            return "M";
        else
        if (type == MJD.Date.class || type == java.sql.Date.class)
            return "Y";
        else
        if (type == MJD.Time.class || type == java.sql.Time.class)
            return "W";
        else
        if (type == MJD.Timestamp.class || type == java.sql.Timestamp.class || type == java.util.Calendar.class)
            return "T";
        else
            return "C" + JavaClass.getNameSuffix(type.getName()).toLowerCase() + "__C";
    }
}

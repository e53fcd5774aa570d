/*
 * Wraps one reflected method of a remote interface for the dynamic-proxy stub. At construction it
 * works out the operation name passed to Connection.invoke and whether the method takes arguments
 * or returns a value. ProxyStub makes one per interface method and, on each call, uses
 * getMethodName, writeArgs and readReturn in that order. A static map from wrapper classes to type
 * codes lets writeArgs choose an encoding per argument.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A wrapper around a reflection method.
 * 
 */
public class ProxyMethod {
    private ProxyStub _stub;

    private Method _method;

    private boolean _overloaded;

    private boolean _hasArgs = false;

    private boolean _hasReturn = false;

    private String _methodName;

    private final static int TYPE_INT = 1;

    private final static int TYPE_LONG = 2;

    private final static int TYPE_OBJECT = 20;

    private static HashMap _typeMap = new HashMap(20);
    
    static {
        _typeMap.put(Integer.class, new Integer(TYPE_INT));
        _typeMap.put(Long.class, new Integer(TYPE_LONG));
    }
    

    public ProxyMethod(ProxyStub stub, Method method, boolean overloaded) {
        _stub = stub;
        _method = method;
        _overloaded = overloaded;
        _methodName = _method.getName();
        // Overloads get parameter types appended, e.g. foo(int, java.lang.String) becomes
        // "foo__int_java_lang_String" after the dots are replaced.
        if(_overloaded) {
            _methodName += "_";
            Class[] parms = _method.getParameterTypes();
            for(int i = 0; i < parms.length; i++) {
                _methodName = _methodName + "_" + parms[i].getName();
            }
            _methodName = _methodName.replace('.', '_');
        }
        _hasReturn = true;
        if(_method.getReturnType() == Void.TYPE)
            _hasReturn = false;
               
        _hasArgs = (_method.getParameterTypes().length > 0);
    }

    public String getMethodName() { return _methodName; }

    
    public void writeArgs(ObjectOutputStream out, Object[] args) {
        // Proxy passes null args for a no-argument method; this flag keeps the loop from touching
        // that array.
        if(_hasArgs) {
            for(int i=0; i<args.length; i++) {
                // Classes other than Integer and Long get TYPE_OBJECT; each element must be
                // non-null, since getClass is called on it.
                Integer typeint = (Integer)_typeMap.get(args[i].getClass());
                int typeid;
                if(typeint == null)
                    typeid = TYPE_OBJECT;
                else
                    typeid = typeint.intValue();
                switch (typeid) {
                case TYPE_INT:
                    
                }
            }
        }
    }
    
    /**
     * Void methods always yield null here.
     */
    public Object readReturn(ObjectInputStream in) {
        Object rc = null;
        if(_hasReturn) {
            
        }
        return rc;
    }
    
}

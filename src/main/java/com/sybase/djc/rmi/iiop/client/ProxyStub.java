package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.RemoteExceptionFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.HashMap;

/**
 * Invocation handler behind a dynamic proxy. Each call is sent over a Connection and is sent again
 * when a RetryInvokeException is caught.
 */
public class ProxyStub 
    extends com.sybase.djc.rmi.iiop.ObjectRef 
    implements java.lang.reflect.InvocationHandler {

    private Class _remoteInterface = null;
    private Class _proxyClass = null;
    private Object _proxyObject = null;
    private String _id;
    private HashMap _proxyMethods;

    private final static com.sybase.djc.rmi.iiop.ValueType remoteExceptionVType =
        com.sybase.djc.rmi.iiop.ValueType.getInstance(java.rmi.RemoteException.class);
    

    public ProxyStub(Class remoteInterface) {
        _remoteInterface = remoteInterface;
    }

    public void setProxyClass(Class proxyClass) {
        _proxyClass = proxyClass;
        // init builds the method table, so the proxy class must be set before any call is made
        // through the handler.
        init();
    }
 
    protected void init() {
        // Builds the repository ID from the interface name followed by a colon and sixteen zero characters.
        _id = "RMI:" + _remoteInterface.getName() + ":0000000000000000";
        Method[] m = _remoteInterface.getMethods();
        if(m != null && m.length > 0) {
            HashMap overloadMap = new HashMap(m.length);
            for(int i = 0; i < m.length; i++) {
                // The first time a name is seen it maps to FALSE. Any repeat of that name maps it
                // to TRUE.
                if(overloadMap.get(m[i].getName()) != null)
                    overloadMap.put(m[i].getName(), Boolean.TRUE);
                else
                    overloadMap.put(m[i].getName(), Boolean.FALSE);
            }
            Boolean overloaded = Boolean.FALSE;
            ProxyMethod pm = null;
            _proxyMethods = new HashMap(m.length);
            for(int i = 0; i < m.length; i++) {
                overloaded = (Boolean)overloadMap.get(m[i].getName());
                // The flag read from overloadMap is passed to ProxyMethod as its overloaded
                // argument.
                pm = new ProxyMethod(this, m[i], overloaded.booleanValue());
                // Entries are keyed by the remote interface's Method objects, and invoke looks them
                // up with the Method the proxy passes in.
                _proxyMethods.put(m[i],pm);
            }
        } else {
            _proxyMethods = new HashMap();
        }
    }

    public Object $getInstance() { return this; }

    public String $getID() { return _id; }
    
    public boolean _is_a(String repositoryIdentifier) { 
        return false; 
    }
    
    public Object invoke(Object proxy, Method method, Object[] args)
        throws Throwable {
        // A Method that has no entry in the map is reported as a checked Exception, not a
        // RemoteException.
        ProxyMethod pm = (ProxyMethod)_proxyMethods.get(method);
        if(pm == null) 
            throw new Exception("Method: " + method +  " does not exist");
        
        int $retry = 0;
        // The same request key is used for every retry of this call.
        Object key = $getRequestKey();
        ObjectOutputStream out;
        ObjectInputStream in;
        for (;;) {
            Connection conn = null;
            try {
                conn = $connect();
                out = conn.getOutputStream();
                pm.writeArgs(out, args);
                conn.invoke(this, pm.getMethodName(), key, $retry);
                in = conn.getInputStream();
                // The request key is released and the connection closed before the reply's
                // exception type is checked.
                conn.forget(key);
                conn.close();
                // See how the request was executed on the server side
                String et = conn.getExceptionType();
                // Exception raised by the server
                if (et != null) {
                    // A server-side RemoteException is read back as a value type. Any other
                    // exception type is built by RemoteExceptionFactory from conn.getException().
                    if(et.equals("java.rmi.RemoteException")) {
                        throw (RemoteException)in.readException(remoteExceptionVType);
                    } else {
                        throw RemoteExceptionFactory.getException(conn.getException());
                    }
                } else {
                    // Read the return value from the server
                    return pm.readReturn(in);
                }
            } catch (RetryInvokeException ex) {
                // Retry counts 0 to 3, so there are four attempts at most. After the fourth, the
                // wrapped runtime exception is thrown.
                if ($retry == 3)
                    throw ex.getRuntimeException();
            } finally {
                // Closes the connection on every path out of the loop body, including return and
                // throw, after the close already made inside the try.
                if(conn != null)
                    conn.close();
            }
            $retry ++;
        }
    }
    

    /**
     * Builds a proxy instance with this handler. If reflection fails, the stack trace is printed
     * and null is returned.
     */
    public Object getStub() {
        Object obj = null;
        try { 
            Constructor con = _proxyClass.getConstructor(new Class[] { InvocationHandler.class });
            obj = con.newInstance(new Object[] { this });
        } catch (IllegalAccessException e) { e.printStackTrace();
        } catch (NoSuchMethodException e) { e.printStackTrace();
        } catch (InvocationTargetException e) { e.printStackTrace();
        } catch (InstantiationException e) { e.printStackTrace();
        } 
        return obj;
    }
}

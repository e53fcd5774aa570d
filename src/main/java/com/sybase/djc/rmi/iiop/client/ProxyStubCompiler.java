/*
 * Creates stub classes as dynamic proxies. getInstance takes a component instance and records the
 * remote interface. getStubClass then builds a proxy class implementing both that interface and
 * org.omg.CORBA.Object; init must run first.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.Component;

import java.lang.reflect.Proxy;

/**
  A stub compiler that uses a dynamic proxy instead of a generated
  Java stub.
 */
public abstract class ProxyStubCompiler extends StubCompiler
{
    public final static Component component
        = new Component(ProxyStubCompiler.class);

    private Class _remoteInterface;


    public static StubCompiler getInstance(Class remoteInterface)
    {
        ProxyStubCompiler psc = (ProxyStubCompiler) component.getInstance();

        psc.init(remoteInterface);

        return psc;
    }

    public Class getStubClass()
    {
        // A fresh handler is made on each call and given the proxy class so it builds its method
        // table; the handler itself is not returned.
        ProxyStub handler = new ProxyStub(_remoteInterface);
        Class proxyClass
            = Proxy.getProxyClass(_remoteInterface.getClassLoader(),
                _remoteInterface, org.omg.CORBA.Object.class);
        handler.setProxyClass(proxyClass);
        return proxyClass;
    }

    protected void init(Class remoteInterface)
    {
        _remoteInterface = remoteInterface;
    }
}

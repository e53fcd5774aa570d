/*
 * Hands out IIOP client stubs for remote interfaces, building each stub class once and caching it
 * in a map keyed by the interface Class. init must run before getStub, because it creates the map
 * and reads the stub compiler setting; the concrete subclass constructor calls it. loadStub
 * chooses between a Java stub class (precompiled or compiled at runtime) and a proxy-based one,
 * then looks up its $getInstance method. getStub builds a stub from the cached class, and its
 * two-argument form copies naming context, IOR and IIOP style from an existing reference.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.ThreadContext;

/* Shared */
public abstract class StubFactory
{
    public static final Component component = new Component( StubFactory.class );

    public static StubFactory getInstance()
    {
        return (StubFactory) component.getInstance();
    }

    /**
     * Shared by all instances and created only in init, so a getStub call before init fails and
     * comes back as a SystemException.
     */
    private static ConcurrentHashMap _stubClassMap;

    private boolean _useJavaStubCompiler;
    {
        // Default only; init replaces it with the value of the stubCompiler property.
        _useJavaStubCompiler = true;
    }

    public ObjectRef getStub( Class remoteInterface )
    {
        try {
            StubClass sc = (StubClass) _stubClassMap.get( remoteInterface );
            if( sc == null ) {
                synchronized( _stubClassMap ) {
                    // The map is checked again under the lock, so two threads that both miss build
                    // and store the stub class only once.
                    sc = (StubClass) _stubClassMap.get( remoteInterface );
                    if( sc == null ) {
                        sc = loadStub( remoteInterface );
                        _stubClassMap.put( remoteInterface, sc );
                    }
                }
            }

            if( StubCompiler.stubsAsComponents() ) {
                return (ObjectRef) sc.getInstance.invoke( sc.stubClass, ArrayUtil.EMPTY_OBJECT_ARRAY );
            } else {
                return (ObjectRef) sc.stubClass.newInstance();
            }
        } catch( Exception ex ) {
            throw new SystemException( ex );
        }
    }

    public ObjectRef getStub( Class remoteInterface, Object fromObject )
    {
        if( fromObject == null ) {
            // A null source reference yields a null stub rather than an exception.
            return null;
        }

        ObjectRef from = (ObjectRef) fromObject;
        ObjectRef stub = getStub( remoteInterface );
        stub.$setNamingContext( from.$getNamingContext() );
        stub.$setIOR( from.$getIOR() );
        // A style of 0 leaves the new stub's own IIOP style unchanged.
        if( from.$getIiopStyle() != 0 ) {
            stub.$setIiopStyle( from.$getIiopStyle() );
        }
        if( remoteInterface.getName().equals( "FenreTra.SSLSession" ) ) {
            stub._setSSLSession( true );
        }
        return stub;
    }

    public Object getStub( String remoteInterface )
    {
        return getStub( ThreadContext.loadClass( remoteInterface ) );
    }

    protected void init()
    {
        _stubClassMap = new ConcurrentHashMap();
        SystemProperties.getInstance();
        // Any value other than exactly "java" selects the proxy stub compiler.
        _useJavaStubCompiler = SystemProperties.stubCompiler
                .getString() 
                .equals( "java" );
    }

    protected StubClass loadStub( Class remoteInterface )
    {
        StubClass sc = new StubClass();
        if( _useJavaStubCompiler ) {
            String className = remoteInterface.getName();
            String stubClassName = JavaClass.addPackageSuffix( className, "iiop_stubs" );
            // When runtime compiling is allowed, the precompiled lookup is skipped and the stub
            // class is always compiled.
            if (!SystemProperties.allowRuntimeCompile() ) {
                // try to load a precompiled stub class
                sc.stubClass = ThreadContext.loadClassOrReturnNullIfNotFound( stubClassName, remoteInterface );
            }
            if( sc.stubClass == null ) {
                StubCompiler stubCompiler = JavaStubCompiler.getInstance( remoteInterface );
                sc.stubClass = stubCompiler.getStubClass();
            }
        } else {
            StubCompiler stubCompiler = ProxyStubCompiler.getInstance( remoteInterface );
            sc.stubClass = stubCompiler.getStubClass();
        }
        try {
            // $getInstance is resolved even when stubs are not used as components, so a stub class
            // without it fails here.
            sc.getInstance = sc.stubClass.getMethod( "$getInstance", ArrayUtil.EMPTY_CLASS_ARRAY );
        } catch( Exception ex ) {
            throw new SystemException( ex );
        }
        return sc;
    }
}

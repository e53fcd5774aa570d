/*
 * Publishes the component classes of this client package as one shared static array; the abstract
 * class declares no other members.
 */
package com.sybase.djc.rmi.iiop.client;

public abstract class PackageInfo {
    /**
     * Ten classes in fixed order: connections, pooling, naming, stub compilers, stub factory and
     * URL parsing.
     */
    public static final Class[] components = {
      com.sybase.djc.rmi.iiop.client.Connection.class, 
      com.sybase.djc.rmi.iiop.client.ConnectionPool.class, 
      com.sybase.djc.rmi.iiop.client.ClientNamingContext.class, 
      com.sybase.djc.rmi.iiop.client.JavaStubCompiler.class, 
      com.sybase.djc.rmi.iiop.client.LocalConnection.class, 
      com.sybase.djc.rmi.iiop.client.ProxyStubCompiler.class, 
      com.sybase.djc.rmi.iiop.client.SSLConnection.class, 
      com.sybase.djc.rmi.iiop.client.StubCompiler.class, 
      com.sybase.djc.rmi.iiop.client.StubFactory.class, 
      com.sybase.djc.rmi.iiop.client.UrlInfo.class, };
}

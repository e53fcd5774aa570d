package com.sybase.djc.compiler.sample;

/**
 * A remote interface of the test's own.
 */
public interface Hello extends java.rmi.Remote
{
    /**
     * Because Hello extends java.rmi.Remote, each of its methods declares RemoteException.
     */
    public String hello(String name) throws java.rmi.RemoteException;
}

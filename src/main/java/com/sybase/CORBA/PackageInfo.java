/*
 * Lists FactoryProxy, ManagerProxy and NameServiceProxy as this package's component classes.
 */
package com.sybase.CORBA;

public abstract class PackageInfo
{
    public final static Class[] components = {FactoryProxy.class,
                                              ManagerProxy.class,
                                              NameServiceProxy.class};
}

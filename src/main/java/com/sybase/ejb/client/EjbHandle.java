package com.sybase.ejb.client;

import com.sybase.djc.rmi.iiop.ObjectRef;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

/**
 * Handle of an EJB object or home, holding its stringified IOR: serialized and read back in any
 * JVM, it gives a stub for the same object.
 */
public class EjbHandle implements javax.ejb.Handle, javax.ejb.HomeHandle
{
    private String _ior;

    public EjbHandle(String ior)
    {
        _ior = ior;
    }

    /**
     * One IOR serves both roles; asking a home's handle for an EJB object fails with
     * ClassCastException.
     */
    public EJBObject getEJBObject()
    {
        return (EJBObject)ObjectRef.$getObjectFromIOR(_ior);
    }

    public EJBHome getEJBHome()
    {
        return (EJBHome)ObjectRef.$getObjectFromIOR(_ior);
    }
}

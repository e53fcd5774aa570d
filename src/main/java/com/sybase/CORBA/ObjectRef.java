/*
 * Object reference for this package: the copying constructor shares another reference's naming
 * context and IOR under a new type id, and __request wraps a fresh connection as a _Request.
 */
package com.sybase.CORBA;

public class ObjectRef
    extends com.sybase.djc.rmi.iiop.ObjectRef
{
    public ObjectRef()
    {
    }

    public ObjectRef(String type, ObjectRef ref)
    {
        $setNamingContext(ref.$getNamingContext());
        $setIOR(ref.$getIOR());
        $setID(type);
    }

    public static boolean _isLocalJava(_Request request)
    {
        return false;
    }

    public boolean _isPseudoCppObject()
    {
        return false;
    }

    public boolean _isPseudoJavaObject()
    {
        return false;
    }

    public _Request __request(String method)
    {
        return new ConnectionWrapper($connect(), this, method);
    }
}

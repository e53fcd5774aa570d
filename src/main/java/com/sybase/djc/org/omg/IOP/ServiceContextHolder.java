/*
 * Carries one ServiceContext through out and inout parameters, exposing it in the public value
 * field; _read, _write and _type each call the matching ServiceContextHelper method with no extra
 * logic.
 */
package com.sybase.djc.org.omg.IOP;

public final class ServiceContextHolder implements org.omg.CORBA.portable.Streamable
{
    public ServiceContext value = null;

    public ServiceContextHolder ()
    {
    }

    public ServiceContextHolder (ServiceContext initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
         value = ServiceContextHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        ServiceContextHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ServiceContextHelper.type ();
    }
}

/*
 * Streamable holder for one ListenPoint, used to pass it as an out or inout argument; _read,
 * _write and _type all forward to ListenPointHelper, with value as the object exchanged.
 */
package com.sybase.djc.org.omg.IIOP;

public final class ListenPointHolder implements org.omg.CORBA.portable.Streamable {
    public ListenPoint value = null;

    public ListenPointHolder ()
    {
    }

    public ListenPointHolder (ListenPoint initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
         value = ListenPointHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        ListenPointHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ListenPointHelper.type ();
    }
}

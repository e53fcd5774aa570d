/*
 * Streamable holder for a whole ListenPoint array rather than a single entry;
 * ListenPointListHelper does the marshalling, and _read replaces the value reference with whatever
 * that helper returns.
 */
package com.sybase.djc.org.omg.IIOP;

public final class ListenPointListHolder implements org.omg.CORBA.portable.Streamable
{
    public ListenPoint[] value = null;

    public ListenPointListHolder ()
    {
    }

    public ListenPointListHolder (ListenPoint[] initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
         value = ListenPointListHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        ListenPointListHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ListenPointListHelper.type ();
    }
}

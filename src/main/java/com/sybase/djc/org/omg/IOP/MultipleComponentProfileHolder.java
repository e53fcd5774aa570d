/*
 * Holds a TaggedComponent array, not a dedicated class, so the list can travel as an out or inout
 * argument; all three Streamable methods defer to MultipleComponentProfileHelper, and _read
 * replaces the value reference with the helper's result.
 */
package com.sybase.djc.org.omg.IOP;

public final class MultipleComponentProfileHolder implements org.omg.CORBA.portable.Streamable
{
    public TaggedComponent[] value = null;

    public MultipleComponentProfileHolder ()
    {
    }

    public MultipleComponentProfileHolder (TaggedComponent[] initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
         value = MultipleComponentProfileHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        MultipleComponentProfileHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return MultipleComponentProfileHelper.type ();
    }
}

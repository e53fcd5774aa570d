/*
 * Holds one NameService reference so it can serve as a CORBA out or inout argument; _read, _write
 * and _type each delegate to NameServiceHelper.
 */
package com.sybase.djc.rmi.iiop;

//--------------------------------------------------------------------
// NameServiceHolder
//--------------------------------------------------------------------

final public class NameServiceHolder implements org.omg.CORBA.portable.Streamable
{
    public NameService value = null;

    public NameServiceHolder()
    {
    }

    public NameServiceHolder(NameService initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        // Replaces value with whatever NameServiceHelper.read narrows from the stream.
        value = NameServiceHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        NameServiceHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    { 
        return NameServiceHelper.type();
    }
} // NameServiceHolder

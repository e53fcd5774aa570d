/*
 * Wraps one J40Home reference so it can be passed as a CORBA out or inout value; reading, writing
 * and the type query all go through J40HomeHelper.
 */
package com.sybase.djc.rmi.iiop;

//--------------------------------------------------------------------
// J40HomeHolder
//--------------------------------------------------------------------

final public class J40HomeHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Stays null until a constructor or _read assigns it.
     */
    public J40Home value = null;

    public J40HomeHolder()
    {
    }

    public J40HomeHolder(J40Home initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = J40HomeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        J40HomeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    { 
        return J40HomeHelper.type();
    }
} // J40HomeHolder

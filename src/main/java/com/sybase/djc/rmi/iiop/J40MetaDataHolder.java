/*
 * Holds one J40MetaData so it can serve as a CORBA out or inout argument; _read, _write and _type
 * each delegate to J40MetaDataHelper, which fixes the field order on the wire.
 */
package com.sybase.djc.rmi.iiop;

//--------------------------------------------------------------------
// J40MetaDataHolder
//--------------------------------------------------------------------

final public class J40MetaDataHolder implements org.omg.CORBA.portable.Streamable
{
    public J40MetaData value = null;

    public J40MetaDataHolder()
    {
    }

    public J40MetaDataHolder(J40MetaData initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        // Replaces value with a newly built struct rather than filling in the existing one.
        value = J40MetaDataHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        J40MetaDataHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    { 
        return J40MetaDataHelper.type();
    }
} // J40MetaDataHolder

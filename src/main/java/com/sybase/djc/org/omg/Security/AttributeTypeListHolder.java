/*
 * Holds an array of AttributeType as a Streamable so it can be returned through a reference
 * parameter. Encoding, decoding and the TypeCode all come from AttributeTypeListHelper.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AttributeTypeListHolder implements Streamable
{
    public AttributeType[] value;
    
    public AttributeTypeListHolder()
    {
        this.value = null;
    }
    
    public AttributeTypeListHolder(final AttributeType[] value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * Replaces the array reference with the helper's decoded array, dropping the old one.
     */
    public void _read(final InputStream inputStream) {
        this.value = AttributeTypeListHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        AttributeTypeListHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return AttributeTypeListHelper.type();
    }
}

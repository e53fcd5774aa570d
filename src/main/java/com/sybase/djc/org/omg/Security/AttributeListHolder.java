/*
 * Wraps an array of SecAttribute in a Streamable holder for reference passing. The array is stored
 * by reference, and encoding, decoding and the TypeCode all come from AttributeListHelper.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AttributeListHolder implements Streamable
{
    public SecAttribute[] value;
    
    public AttributeListHolder()
    {
        this.value = null;
    }
    
    public AttributeListHolder(final SecAttribute[] value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * Replaces the whole array with the one the helper decodes, whatever its length.
     */
    public void _read(final InputStream inputStream) {
        this.value = AttributeListHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        AttributeListHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return AttributeListHelper.type();
    }
}

/*
 * Wraps one AttributeType in a Streamable holder so it can be passed by reference. Stream reading,
 * writing and the TypeCode all go through AttributeTypeHelper.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AttributeTypeHolder implements Streamable
{
    public AttributeType value;
    
    public AttributeTypeHolder()
    {
        this.value = null;
    }
    
    public AttributeTypeHolder(final AttributeType value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * Swaps in a new AttributeType from the helper instead of updating the old one.
     */
    public void _read(final InputStream inputStream) {
        this.value = AttributeTypeHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        AttributeTypeHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return AttributeTypeHelper.type();
    }
}

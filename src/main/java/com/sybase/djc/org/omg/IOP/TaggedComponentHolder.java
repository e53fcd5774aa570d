/*
 * Wraps one TaggedComponent in a mutable Streamable holder so it can be passed and refilled by
 * reference. All marshalling, unmarshalling and type reporting go to TaggedComponentHelper, so the
 * wire format is defined there.
 */
package com.sybase.djc.org.omg.IOP;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TaggedComponentHolder implements Streamable
{
    public TaggedComponent value;
    
    public TaggedComponentHolder()
    {
        this.value = null;
    }
    
    public TaggedComponentHolder(final TaggedComponent value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * Replaces the held reference with a freshly read object rather than filling the existing one
     * in place.
     */
    public void _read(final InputStream inputStream) {
        this.value = TaggedComponentHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        TaggedComponentHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return TaggedComponentHelper.type();
    }
}

/*
 * Wraps one TaggedProfile in a mutable Streamable holder so callers can receive or pass it by
 * reference. Reading, writing and the TypeCode all come from TaggedProfileHelper, so this class
 * adds no encoding logic of its own.
 */
package com.sybase.djc.org.omg.IOP;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TaggedProfileHolder implements Streamable
{
    public TaggedProfile value;
    
    public TaggedProfileHolder()
    {
        this.value = null;
    }
    
    public TaggedProfileHolder(final TaggedProfile value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * Overwrites value with whatever TaggedProfileHelper decodes from the stream.
     */
    public void _read(final InputStream inputStream) {
        this.value = TaggedProfileHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        TaggedProfileHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return TaggedProfileHelper.type();
    }
}

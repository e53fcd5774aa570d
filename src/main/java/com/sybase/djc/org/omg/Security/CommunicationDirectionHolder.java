/*
 * Holds one CommunicationDirection as a Streamable so it can be passed by reference. Stream
 * operations and the TypeCode all go through CommunicationDirectionHelper, so the encoding is
 * decided there, not here.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CommunicationDirectionHolder implements Streamable
{
    public CommunicationDirection value;
    
    public CommunicationDirectionHolder()
    {
        this.value = null;
    }
    
    public CommunicationDirectionHolder(final CommunicationDirection value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * Replaces value with whatever the helper reads from the stream.
     */
    public void _read(final InputStream inputStream) {
        this.value = CommunicationDirectionHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        CommunicationDirectionHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return CommunicationDirectionHelper.type();
    }
}

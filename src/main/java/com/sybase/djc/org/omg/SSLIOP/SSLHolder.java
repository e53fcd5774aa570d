/*
 * Holds one SSL record as a Streamable so it can travel as a reference parameter. Each stream
 * operation and the TypeCode are taken from SSLHelper.
 */
package com.sybase.djc.org.omg.SSLIOP;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SSLHolder implements Streamable
{
    public SSL value;
    
    public SSLHolder()
    {
        this.value = null;
    }
    
    public SSLHolder(final SSL value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * Assigns a new SSL decoded by SSLHelper, replacing any earlier reference.
     */
    public void _read(final InputStream inputStream) {
        this.value = SSLHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        SSLHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return SSLHelper.type();
    }
}

/*
 * Wraps one AuthenticationStatus in a Streamable holder so it can be passed and refilled by
 * reference. AuthenticationStatusHelper supplies all reading, writing and the TypeCode, so this
 * class only stores the reference and forwards calls.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AuthenticationStatusHolder implements Streamable
{
    public AuthenticationStatus value;
    
    public AuthenticationStatusHolder()
    {
        this.value = null;
    }
    
    public AuthenticationStatusHolder(final AuthenticationStatus value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * The decoded status replaces the held reference rather than modifying it.
     */
    public void _read(final InputStream inputStream) {
        this.value = AuthenticationStatusHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        AuthenticationStatusHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return AuthenticationStatusHelper.type();
    }
}

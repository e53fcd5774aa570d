/*
 * Wraps an int array in a Streamable holder so it can travel as a reference parameter.
 * AuthenticationMethodListHelper encodes and decodes it and reports the TypeCode. The holder keeps
 * the caller's array object, not a copy.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AuthenticationMethodListHolder implements Streamable
{
    public int[] value;
    
    public AuthenticationMethodListHolder()
    {
        this.value = null;
    }
    
    public AuthenticationMethodListHolder(final int[] value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * Rebinds value to the array the helper decodes, discarding the previous array.
     */
    public void _read(final InputStream inputStream) {
        this.value = AuthenticationMethodListHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        AuthenticationMethodListHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return AuthenticationMethodListHelper.type();
    }
}

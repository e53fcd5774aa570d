package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Wraps one CredentialType in a Streamable holder for reference parameters. CredentialTypeHelper
 * performs the reading, the writing and the TypeCode lookup.
 */
public final class CredentialTypeHolder implements Streamable
{
    public CredentialType value;
    
    public CredentialTypeHolder()
    {
        this.value = null;
    }
    
    public CredentialTypeHolder(final CredentialType value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * Rebinds value to the helper's decoded instance, dropping the previous reference.
     */
    public void _read(final InputStream inputStream) {
        this.value = CredentialTypeHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        CredentialTypeHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return CredentialTypeHelper.type();
    }
}

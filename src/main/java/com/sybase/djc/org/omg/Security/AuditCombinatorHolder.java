/*
 * Wraps one AuditCombinator in a Streamable holder for reference parameters. The held value is
 * read, written and typed through AuditCombinatorHelper, so format changes belong there.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AuditCombinatorHolder implements Streamable
{
    public AuditCombinator value;
    
    public AuditCombinatorHolder()
    {
        this.value = null;
    }
    
    public AuditCombinatorHolder(final AuditCombinator value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * Rebinds value to the helper's newly decoded object.
     */
    public void _read(final InputStream inputStream) {
        this.value = AuditCombinatorHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        AuditCombinatorHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return AuditCombinatorHelper.type();
    }
}

/*
 * Wraps an array of AuditEventType in a Streamable holder for reference passing. The array itself
 * is stored by reference, while AuditEventTypeListHelper handles the stream format and the
 * TypeCode.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AuditEventTypeListHolder implements Streamable
{
    public AuditEventType[] value;
    
    public AuditEventTypeListHolder()
    {
        this.value = null;
    }
    
    public AuditEventTypeListHolder(final AuditEventType[] value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * Replaces the entire array with the decoded one rather than filling existing slots.
     */
    public void _read(final InputStream inputStream) {
        this.value = AuditEventTypeListHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        AuditEventTypeListHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return AuditEventTypeListHelper.type();
    }
}

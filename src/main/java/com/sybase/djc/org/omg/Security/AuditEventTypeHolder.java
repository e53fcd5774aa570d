/*
 * Holds one AuditEventType as a Streamable so it can be passed and refilled by reference.
 * Marshalling, unmarshalling and the TypeCode all go to AuditEventTypeHelper.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AuditEventTypeHolder implements Streamable
{
    public AuditEventType value;
    
    public AuditEventTypeHolder()
    {
        this.value = null;
    }
    
    public AuditEventTypeHolder(final AuditEventType value)
    {
        this.value = null;
        this.value = value;
    }
    
    /**
     * A new AuditEventType from the helper replaces the previous reference.
     */
    public void _read(final InputStream inputStream) {
        this.value = AuditEventTypeHelper.read(inputStream);
    }
    
    public void _write(final OutputStream outputStream) {
        AuditEventTypeHelper.write(outputStream, this.value);
    }
    
    public TypeCode _type() {
        return AuditEventTypeHelper.type();
    }
}

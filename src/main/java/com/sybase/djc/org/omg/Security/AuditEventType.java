/*
 * Plain record pairing an ExtensibleFamily reference with a short event number. The no-arg
 * constructor leaves them null and 0.
 */
package com.sybase.djc.org.omg.Security;

import org.omg.CORBA.portable.IDLEntity;

public final class AuditEventType implements IDLEntity
{
    public ExtensibleFamily event_family;
    public short event_type;
    
    public AuditEventType() {
        this.event_family = null;
        this.event_type = 0;
    }
    
    /**
     * Keeps the family reference as passed; the short limits event_type to -32768 through 32767.
     */
    public AuditEventType(final ExtensibleFamily event_family, final short event_type) {
        this.event_family = null;
        this.event_type = 0;
        this.event_family = event_family;
        this.event_type = event_type;
    }
}

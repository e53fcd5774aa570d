/*
 * Publishes the single short constant 8 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface AuditObjectDestruction
{
    public static final short value = 8;
}

/*
 * Publishes the single short constant 0 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface AuditAll
{
    public static final short value = 0;
}

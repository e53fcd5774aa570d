/*
 * Publishes the single short constant 3 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface AuditAuthorization
{
    public static final short value = 3;
}

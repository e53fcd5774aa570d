/*
 * Publishes the single short constant 2 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface AuditSessionAuth
{
    public static final short value = 2;
}

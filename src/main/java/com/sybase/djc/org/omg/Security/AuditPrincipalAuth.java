/*
 * Publishes the single short constant 1 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface AuditPrincipalAuth
{
    public static final short value = 1;
}

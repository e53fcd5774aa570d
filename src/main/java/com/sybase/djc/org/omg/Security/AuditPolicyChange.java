/*
 * Publishes the single short constant 6 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface AuditPolicyChange
{
    public static final short value = 6;
}

/*
 * Publishes the single short constant 9 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface AuditNonRepudiation
{
    public static final short value = 9;
}

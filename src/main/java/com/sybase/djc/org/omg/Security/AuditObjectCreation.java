/*
 * Publishes the single short constant 7 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface AuditObjectCreation
{
    public static final short value = 7;
}

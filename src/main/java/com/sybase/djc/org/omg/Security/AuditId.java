/*
 * Publishes the single int constant 1 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface AuditId
{
    public static final int value = 1;
}

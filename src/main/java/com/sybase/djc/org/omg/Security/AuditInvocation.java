/*
 * Publishes the single short constant 4 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface AuditInvocation
{
    public static final short value = 4;
}

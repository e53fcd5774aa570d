/*
 * Publishes the single int constant 2 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface AccountingId
{
    public static final int value = 2;
}

/*
 * Publishes the single short constant 512 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface CompositeDelegation
{
    public static final short value = 512;
}

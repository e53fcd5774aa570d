/*
 * Publishes the single int constant 8 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface Capability
{
    public static final int value = 8;
}

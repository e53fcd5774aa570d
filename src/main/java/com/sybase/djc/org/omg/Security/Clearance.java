/*
 * Publishes the single int constant 7 through the static field value.
 */
package com.sybase.djc.org.omg.Security;

public interface Clearance
{
    public static final int value = 7;
}

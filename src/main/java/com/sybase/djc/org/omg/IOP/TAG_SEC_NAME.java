/*
 * Publishes the single int constant 14 through the static field value.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_SEC_NAME
{
    public static final int value = 14;
}

/*
 * Publishes the single int constant 2 through the static field value.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_SCCP_IOP
{
    public static final int value = 2;
}

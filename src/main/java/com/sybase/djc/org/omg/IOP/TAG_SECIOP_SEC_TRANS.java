/*
 * Publishes the single int constant 35 through the static field value.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_SECIOP_SEC_TRANS
{
    public static final int value = 35;
}

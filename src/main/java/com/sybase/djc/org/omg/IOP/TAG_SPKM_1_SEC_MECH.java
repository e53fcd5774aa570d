/*
 * Publishes the single int constant 15 through the static field value.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_SPKM_1_SEC_MECH
{
    public static final int value = 15;
}

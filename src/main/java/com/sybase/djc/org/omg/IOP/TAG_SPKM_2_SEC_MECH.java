/*
 * Publishes the single int constant 16 through the static field value.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_SPKM_2_SEC_MECH
{
    public static final int value = 16;
}

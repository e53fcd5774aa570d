/*
 * TAG_CSI_ECMA_Secret_SEC_MECH.value is the int constant 18.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_CSI_ECMA_Secret_SEC_MECH {
    final static int value = 18;
} // interface TAG_CSI_ECMA_Secret_SEC_MECH

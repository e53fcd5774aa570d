/*
 * TAG_CSI_ECMA_Hybrid_SEC_MECH.value holds the int constant 19.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_CSI_ECMA_Hybrid_SEC_MECH {
    final static int value = 19;
} // interface TAG_CSI_ECMA_Hybrid_SEC_MECH

/*
 * Defines TAG_CSI_ECMA_Public_SEC_MECH.value as the compile-time int 21.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_CSI_ECMA_Public_SEC_MECH {
    final static int value = 21;
} // interface TAG_CSI_ECMA_Public_SEC_MECH

/*
 * Supplies TAG_CSI_SEC_MECH_LIST.value, an int constant equal to 33.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_CSI_SEC_MECH_LIST {
    final static int value = 33;
} // interface TAG_CSI_SEC_MECH_LIST

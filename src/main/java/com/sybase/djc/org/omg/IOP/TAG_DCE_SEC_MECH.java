/*
 * TAG_DCE_SEC_MECH.value holds the compile-time int constant 103.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_DCE_SEC_MECH {
    final static int value = 103;
} // interface TAG_DCE_SEC_MECH

/*
 * TAG_GENERIC_SEC_MECH.value holds the compile-time int 22.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_GENERIC_SEC_MECH {
    final static int value = 22;
} // interface TAG_GENERIC_SEC_MECH

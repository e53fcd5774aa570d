/*
 * TAG_ALTERNATE_IIOP_ADDRESS.value is the compile-time int constant 3.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_ALTERNATE_IIOP_ADDRESS {
    final static int value = 3;
} // interface TAG_ALTERNATE_IIOP_ADDRESS

/*
 * Declares TAG_DCE_NO_PIPES.value as the int constant 102.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_DCE_NO_PIPES {
    final static int value = 102;
} // interface TAG_DCE_NO_PIPES

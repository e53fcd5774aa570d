/*
 * TAG_DCE_BINDING_NAME.value is 101, inlined wherever callers use it.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_DCE_BINDING_NAME {
    final static int value = 101;
} // interface TAG_DCE_BINDING_NAME

/*
 * Exposes TAG_DCE_STRING_BINDING.value, the int 100, as a constant.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_DCE_STRING_BINDING {
    final static int value = 100;
} // interface TAG_DCE_STRING_BINDING

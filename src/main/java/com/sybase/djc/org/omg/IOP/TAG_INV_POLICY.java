/*
 * Declares TAG_INV_POLICY.value as the compile-time int constant 32.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_INV_POLICY {
    final static int value = 32;
} // interface TAG_INV_POLICY

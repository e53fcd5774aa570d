/*
 * Declares TAG_OTS_POLICY.value as the int constant 31.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_OTS_POLICY {
    final static int value = 31;
} // interface TAG_OTS_POLICY

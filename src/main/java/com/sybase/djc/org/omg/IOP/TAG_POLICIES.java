/*
 * TAG_POLICIES.value is the compile-time int constant 2.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_POLICIES {
    final static int value = 2;
} // interface TAG_POLICIES

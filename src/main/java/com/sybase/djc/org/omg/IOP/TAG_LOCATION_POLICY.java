/*
 * TAG_LOCATION_POLICY.value is the int constant 12, inlined at compile time.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_LOCATION_POLICY {
    final static int value = 12;
} // interface TAG_LOCATION_POLICY

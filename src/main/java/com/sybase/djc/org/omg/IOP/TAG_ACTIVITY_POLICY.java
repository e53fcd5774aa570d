/*
 * Single int constant TAG_ACTIVITY_POLICY.value, equal to 37.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_ACTIVITY_POLICY {
    final static int value = 37;
} // interface TAG_ACTIVITY_POLICY

/*
 * TAG_MULTIPLE_COMPONENTS.value is 1, numerically equal to TAG_CODE_SETS.value.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_MULTIPLE_COMPONENTS {
    final static int value = 1;
} // interface TAG_MULTIPLE_COMPONENTS

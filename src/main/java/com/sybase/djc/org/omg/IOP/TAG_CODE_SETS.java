/*
 * TAG_CODE_SETS.value is 1, the same number as TAG_MULTIPLE_COMPONENTS.value.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_CODE_SETS {
    final static int value = 1;
} // interface TAG_CODE_SETS

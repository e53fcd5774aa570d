/*
 * Supplies TAG_NULL_TAG.value, an int constant equal to 34.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_NULL_TAG {
    final static int value = 34;
} // interface TAG_NULL_TAG

/*
 * Declares TAG_COMPLETE_OBJECT_KEY.value, an int constant equal to 5.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_COMPLETE_OBJECT_KEY {
    final static int value = 5;
} // interface TAG_COMPLETE_OBJECT_KEY

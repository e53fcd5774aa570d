/*
 * Gives FT_GROUP_VERSION.value the constant int value 12.
 */
package com.sybase.djc.org.omg.IOP;

public interface FT_GROUP_VERSION {
    final static int value = 12;
} // interface FT_GROUP_VERSION

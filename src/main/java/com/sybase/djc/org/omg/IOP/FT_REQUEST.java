/*
 * FT_REQUEST.value is a compile-time int constant of 13.
 */
package com.sybase.djc.org.omg.IOP;

public interface FT_REQUEST {
    final static int value = 13;
} // interface FT_REQUEST

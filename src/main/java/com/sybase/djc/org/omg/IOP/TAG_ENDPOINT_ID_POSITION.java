/*
 * TAG_ENDPOINT_ID_POSITION.value is an implicit public static final int 6.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_ENDPOINT_ID_POSITION {
    final static int value = 6;
} // interface TAG_ENDPOINT_ID_POSITION

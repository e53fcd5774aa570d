/*
 * TAG_INTERNET_IOP.value is 0, the same number as TAG_ORB_TYPE.value.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_INTERNET_IOP {
    final static int value = 0;
} // interface TAG_INTERNET_IOP

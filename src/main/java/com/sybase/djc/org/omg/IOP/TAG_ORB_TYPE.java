/*
 * TAG_ORB_TYPE.value holds 0, numerically equal to TAG_INTERNET_IOP.value.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_ORB_TYPE {
    final static int value = 0;
} // interface TAG_ORB_TYPE

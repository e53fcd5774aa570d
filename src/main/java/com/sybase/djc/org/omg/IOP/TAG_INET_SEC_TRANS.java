/*
 * Supplies TAG_INET_SEC_TRANS.value, an int constant equal to 123.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_INET_SEC_TRANS {
    final static int value = 123;
} // interface TAG_INET_SEC_TRANS

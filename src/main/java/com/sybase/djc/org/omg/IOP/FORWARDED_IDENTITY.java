/*
 * Names the int 8 as FORWARDED_IDENTITY.value, inlined into users at compile time.
 */
package com.sybase.djc.org.omg.IOP;

public interface FORWARDED_IDENTITY {
    final static int value = 8;
} // interface FORWARDED_IDENTITY

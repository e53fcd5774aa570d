/*
 * Exposes TAG_ASSOCIATION_OPTIONS.value as the int 13.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_ASSOCIATION_OPTIONS {
    final static int value = 13;
} // interface TAG_ASSOCIATION_OPTIONS

/*
 * Declares INVOCATION_POLICIES.value as the int constant 7.
 */
package com.sybase.djc.org.omg.IOP;

public interface INVOCATION_POLICIES {
    final static int value = 7;
} // interface INVOCATION_POLICIES

/*
 * Holds SecurityAttributeService.value, an int constant equal to 15.
 */
package com.sybase.djc.org.omg.IOP;

public interface SecurityAttributeService {
    final static int value = 15;
} // interface SecurityAttributeService

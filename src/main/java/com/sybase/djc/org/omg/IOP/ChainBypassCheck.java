/*
 * Exposes the single int constant ChainBypassCheck.value, set to 2.
 */
package com.sybase.djc.org.omg.IOP;

public interface ChainBypassCheck {
    final static int value = 2;
} // interface ChainBypassCheck

/*
 * Defines TAG_FIREWALL_TRANS.value as the int constant 23.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_FIREWALL_TRANS {
    final static int value = 23;
} // interface TAG_FIREWALL_TRANS

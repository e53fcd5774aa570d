/*
 * Exposes TAG_KerberosV5_SEC_MECH.value, the int 17, as a constant.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_KerberosV5_SEC_MECH {
    final static int value = 17;
} // interface TAG_KerberosV5_SEC_MECH

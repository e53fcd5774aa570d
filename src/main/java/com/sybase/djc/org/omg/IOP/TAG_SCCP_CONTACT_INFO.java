/*
 * Exposes TAG_SCCP_CONTACT_INFO.value, the int 24, as a compile-time constant.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_SCCP_CONTACT_INFO {
    final static int value = 24;
} // interface TAG_SCCP_CONTACT_INFO

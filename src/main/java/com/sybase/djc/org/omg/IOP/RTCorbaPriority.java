/*
 * Exposes RTCorbaPriority.value, the int 10, as a compile-time constant.
 */
package com.sybase.djc.org.omg.IOP;

public interface RTCorbaPriority {
    final static int value = 10;
} // interface RTCorbaPriority

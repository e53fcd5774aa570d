/*
 * RTCorbaPriorityRange.value is 11, one above RTCorbaPriority.value.
 */
package com.sybase.djc.org.omg.IOP;

public interface RTCorbaPriorityRange {
    final static int value = 11;
} // interface RTCorbaPriorityRange

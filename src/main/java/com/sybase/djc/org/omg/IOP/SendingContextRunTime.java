/*
 * SendingContextRunTime.value is the int 6, implicitly public static final.
 */
package com.sybase.djc.org.omg.IOP;

public interface SendingContextRunTime {
    final static int value = 6;
} // interface SendingContextRunTime

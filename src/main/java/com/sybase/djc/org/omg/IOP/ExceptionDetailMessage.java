/*
 * One implicitly public static final int, ExceptionDetailMessage.value, equal to 14.
 */
package com.sybase.djc.org.omg.IOP;

public interface ExceptionDetailMessage {
    final static int value = 14;
} // interface ExceptionDetailMessage

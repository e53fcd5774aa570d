/*
 * Defines TAG_MESSAGE_ROUTER.value as the compile-time int 30.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_MESSAGE_ROUTER {
    final static int value = 30;
} // interface TAG_MESSAGE_ROUTER

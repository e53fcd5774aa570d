/*
 * ChainBypassInfo.value is the int 3, implicitly public static final.
 */
package com.sybase.djc.org.omg.IOP;

public interface ChainBypassInfo {
    final static int value = 3;
} // interface ChainBypassInfo

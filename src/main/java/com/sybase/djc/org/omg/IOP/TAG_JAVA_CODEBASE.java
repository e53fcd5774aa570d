/*
 * TAG_JAVA_CODEBASE.value holds the int constant 25, implicitly public static.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_JAVA_CODEBASE {
    final static int value = 25;
} // interface TAG_JAVA_CODEBASE

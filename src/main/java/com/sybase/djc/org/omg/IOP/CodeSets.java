/*
 * Supplies CodeSets.value, an int constant equal to 1.
 */
package com.sybase.djc.org.omg.IOP;

public interface CodeSets {
    final static int value = 1;
} // interface CodeSets

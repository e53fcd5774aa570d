/*
 * Holds BI_DIR_IIOP.value as 5; callers get it inlined at compile time.
 */
package com.sybase.djc.org.omg.IOP;

public interface BI_DIR_IIOP {
    final static int value = 5;
} // interface BI_DIR_IIOP

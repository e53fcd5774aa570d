/*
 * LogicalThreadId.value holds the int 4 as an implicit public constant.
 */
package com.sybase.djc.org.omg.IOP;

public interface LogicalThreadId {
    final static int value = 4;
} // interface LogicalThreadId

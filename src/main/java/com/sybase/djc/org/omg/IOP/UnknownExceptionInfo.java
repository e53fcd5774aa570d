/*
 * Publishes the single int constant 9 through the static field value.
 */
package com.sybase.djc.org.omg.IOP;

public interface UnknownExceptionInfo
{
    public static final int value = 9;
}

/*
 * Publishes the single int constant 0 through the static field value.
 */
package com.sybase.djc.org.omg.IOP;

public interface TransactionService
{
    public static final int value = 0;
}

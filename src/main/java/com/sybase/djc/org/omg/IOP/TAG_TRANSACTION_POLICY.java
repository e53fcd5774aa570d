/*
 * Publishes the single int constant 26 through the static field value.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_TRANSACTION_POLICY
{
    public static final int value = 26;
}

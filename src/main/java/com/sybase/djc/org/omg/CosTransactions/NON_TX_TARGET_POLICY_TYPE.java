/*
 * Exposes the integer 57 through the interface constant value.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface NON_TX_TARGET_POLICY_TYPE {
    public static final int value = 57;
}

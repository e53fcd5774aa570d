/*
 * Defines the short constant 0 as value, the same number EITHER uses.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Allows_shared {
    /**
      * short value = (short)0
      */
    public static final short value = (short)0;
}

/*
 * Defines the short constant 3 as value, the same number Allows_unshared uses.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface ADAPTS {
    /**
      * short value = (short)3
      */
    public static final short value = (short)3;
}

/*
 * Defines the short constant 3 as value, the same number ADAPTS uses.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Allows_unshared {
    /**
      * short value = (short)3
      */
    public static final short value = (short)3;
}

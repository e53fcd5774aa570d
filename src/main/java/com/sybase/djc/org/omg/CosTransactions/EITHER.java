/*
 * Defines the short constant 0 as value, the same number Allows_shared uses.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface EITHER {
    /**
      * short value = (short)0
      */
    public static final short value = (short)0;
}

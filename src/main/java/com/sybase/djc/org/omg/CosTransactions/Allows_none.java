/*
 * Defines the short constant 1 as the interface field value.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Allows_none {
    /**
      * short value = (short)1
      */
    public static final short value = (short)1;
}

/*
 * Defines the short constant 4 as the interface field value.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface Allows_either {
    /**
      * short value = (short)4
      */
    public static final short value = (short)4;
}

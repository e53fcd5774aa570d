/*
 * Defines the short constant 2 as the interface field value.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface FORBIDS {
    /**
      * short value = (short)2
      */
    public static final short value = (short)2;
}

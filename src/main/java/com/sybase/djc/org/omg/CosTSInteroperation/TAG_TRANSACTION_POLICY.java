/*
 * Defines one int constant, 26, as the interface field value.
 */
package com.sybase.djc.org.omg.CosTSInteroperation;

public interface TAG_TRANSACTION_POLICY {
    /**
      * int value = (int)26
      */
    public static final int value = (int)(26L & 0xFFFFFFFFL);
}

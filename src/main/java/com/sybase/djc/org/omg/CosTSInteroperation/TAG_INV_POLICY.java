/*
 * Defines one int constant, 32, as the interface field value.
 */
package com.sybase.djc.org.omg.CosTSInteroperation;

public interface TAG_INV_POLICY {
    /**
      * int value = (int)32
      */
    public static final int value = (int)(32L & 0xFFFFFFFFL);
}

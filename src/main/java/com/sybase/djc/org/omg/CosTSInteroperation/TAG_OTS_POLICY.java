/*
 * Defines one int constant, 31, as the interface field value.
 */
package com.sybase.djc.org.omg.CosTSInteroperation;

public interface TAG_OTS_POLICY {
    /**
      * int value = (int)31
      */
    public static final int value = (int)(31L & 0xFFFFFFFFL);
}

/*
 * Publishes the single int constant 36 through the static field value.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_TLS_SEC_TRANS
{
    public static final int value = 36;
}

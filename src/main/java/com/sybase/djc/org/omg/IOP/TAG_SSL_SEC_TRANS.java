/*
 * Publishes the int constant 20, the same number the SSLIOP interface of this name holds.
 */
package com.sybase.djc.org.omg.IOP;

public interface TAG_SSL_SEC_TRANS
{
    public static final int value = 20;
}

/*
 * Publishes the int constant 20, matching the IOP interface of this name.
 */
package com.sybase.djc.org.omg.SSLIOP;

public interface TAG_SSL_SEC_TRANS
{
    public static final int value = 20;
}

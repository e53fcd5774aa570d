/*
 * Exposes the short constant 0 through the interface field value.
 */
package com.sybase.djc.org.omg.GIOP;

public interface KeyAddr {
    public static final short value = (short) (0);
}

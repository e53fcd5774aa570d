/*
 * Declares native init, encode and decode entry points backed by the libjwdp library, which the
 * static block loads when the class initializes.
 */
package com.sybase.djc.security;

import com.sybase.jni.SystemUtil;

/**
 * JNI Wrapper class for Windows Data Protection.
 */

public class WindowsDataProtection {

    static {
        SystemUtil.loadLibrary("libjwdp");
    }

    public native static boolean init();

    public native static byte[] decode(byte[] inData, byte[] entropy);

    public native static byte[] encode(byte[] inData, byte[] entropy);
}

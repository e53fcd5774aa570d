/*
 * Reads a password through a native method from libjspr, loaded once when the class initializes.
 */
package com.sybase.djc.security;

import com.sybase.jni.SystemUtil;

class UnixPasswordReader extends PasswordReader
{
    static
    {
        SystemUtil.loadLibrary("libjspr");
    }

    @Override
    protected String read()
    {
        return readNative();
    }

    public native String readNative();
}

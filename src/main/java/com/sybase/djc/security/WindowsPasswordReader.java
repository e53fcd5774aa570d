package com.sybase.djc.security;

import com.sybase.jni.SystemUtil;

/**
 * Wrapper for the native password reading class.
 *
 * @see PasswordReader
 *
 */
class WindowsPasswordReader extends PasswordReader {

	static {
		// Loaded once per class load; readNative fails if this library is absent.
		SystemUtil.loadLibrary("libjwpr");
	}

	protected String read() {
		// Returns whatever the native code yields, with no checks added.
		return readNative();
	}
	
	/**
	 * Read the password natively.
	 *
	 * @return
	 *      The password.
	 */
	public native String readNative();
}

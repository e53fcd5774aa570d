package com.sybase.djc.security;

/**
 * Static log entry points for the native data protection code.
 */
public class WindowsDataProtectionNativeLog {

	/**
	 * Show an error from the Native procedure.
	 */
	public static void errorShowWindowsLastError(String msg) {
		// Static entry points like these let native code log without holding an instance.
		WindowsDataProtectionLog.getInstance().errorShowWindowsLastError(msg);
	}

	/**
	 * Show a trace from the Native procedure.
	 */
	public static void traceNative(String msg) {
		WindowsDataProtectionLog.getInstance().traceNative(msg);
	}
}

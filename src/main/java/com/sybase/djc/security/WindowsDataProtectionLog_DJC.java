/*
 * Implements the WindowsDataProtectionLog methods by writing to one shared Log. Each of the three
 * error methods first checks that error logging is on, then calls its format_ helper. That helper
 * puts the argument in a one-element array and looks up a message in the LogMessageBundle, keyed
 * by the full interface name plus the method name. traceNative checks the trace level instead, and
 * builds its text with a FormatBuffer rather than the bundle.
 */
package com.sybase.djc.security;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

public final class WindowsDataProtectionLog_DJC extends WindowsDataProtectionLog {
	/**
	 * Looked up with the abstract WindowsDataProtectionLog class rather than this subclass, and
	 * shared by all instances.
	 */
	static Log $djc_log = LogManager.getInstance().getLog(
	WindowsDataProtectionLog.class);
	
	public void errorFailedToInitLibrary(String libName) {
		// Checking the level first skips the bundle lookup and formatting whenever error logging
		// is off.
		if ($djc_log.error()) {
			String message = format_errorFailedToInitLibrary(libName);
			$djc_log.error(this, "errorFailedToInitLibrary", message);
		}
	}
	
	public String format_errorFailedToInitLibrary(String libName) {
		Object[] params = new Object[1];
		params[0] = libName;
		LogMessageBundle bundle = LogMessageBundle
				.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		// The key is the interface's full class name plus the method name; params[0] supplies the
		// message's single argument.
		String $djc_result = bundle.getLogMessage(
				"com.sybase.djc.security.WindowsDataProtectionLog.errorFailedToInitLibrary",
				params);
		return $djc_result;
	}

	public void errorFailedToLoadLibrary(String libName) {
		if ($djc_log.error()) {
			String message = format_errorFailedToLoadLibrary(libName);
			$djc_log.error(this, "errorFailedToLoadLibrary", message);
		}
	}
	
	public String format_errorFailedToLoadLibrary(String libName) {
		Object[] params = new Object[1];
		params[0] = libName;
		LogMessageBundle bundle = LogMessageBundle
				.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		String $djc_result = bundle.getLogMessage(
				"com.sybase.djc.security.WindowsDataProtectionLog.errorFailedToLoadLibrary",
				params);
		return $djc_result;
	}

	public void errorShowWindowsLastError(String msg) {
		if ($djc_log.error()) {
			String message = format_errorShowWindowsLastError(msg);
			$djc_log.error(this, "errorShowWindowsLastError", message);
		}
	}
	
	public String format_errorShowWindowsLastError(String msg) {
		Object[] params = new Object[1];
		params[0] = msg;
		LogMessageBundle bundle = LogMessageBundle
				.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		String $djc_result = bundle.getLogMessage(
				"com.sybase.djc.security.WindowsDataProtectionLog.errorShowWindowsLastError",
				params);
		return $djc_result;
	}

	public void traceNative(String msg) {
		if ($djc_log.trace()) {
			String message = format_traceNative(msg);
			$djc_log.trace(this, "traceNative", message);
		}
	}
	
	public String format_traceNative(String msg) {
		// Unlike the error formatters, this builds the text directly from msg without a message
		// bundle lookup.
		FormatBuffer buffer = new FormatBuffer();
		buffer.append("");
		buffer.format(msg);
		String $djc_result = buffer.toString();
		return $djc_result;
	}

}

/*
 * Attaches a message template to each of the four WindowsDataProtectionLog methods, keyed by
 * signature; each ${name} placeholder refers to that method's single String parameter.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WindowsDataProtectionLog$SA extends AttributeFactory {

	public static final Attribute[] attributes = new Attribute[] { 
		LogMethod("errorFailedToInitLibrary(java.lang.String libName)").message("Failed to initialize library: ${libName}"),
		LogMethod("errorFailedToLoadLibrary(java.lang.String libName)").message("Failed to load native library: ${libName}."),
		LogMethod("errorShowWindowsLastError(java.lang.String msg)").message("Windows Last Error: ${msg}."),
		LogMethod("traceNative(java.lang.String msg)").message("${msg}"),
	};
}

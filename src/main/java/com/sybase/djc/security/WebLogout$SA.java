/*
 * Attaches a fixed console text to each of WebLogout's three format methods, keyed by method
 * signature; WebLogout_DJC returns the same strings.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WebLogout$SA extends AttributeFactory {

	public static final Attribute[] attributes = new Attribute[] { 
		FormatMethod("formatUsage()").format("Usage: wlogout [ <host:port> ]"),
		FormatMethod("formatLoggedOut()").format("Logged out."),
		FormatMethod("formatNotLoggedIn()").format("Cannot logout since you are not logged in. Perhaps you logged out already."),
	};
}

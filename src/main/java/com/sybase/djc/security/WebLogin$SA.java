/*
 * Declares one attribute tying formatUsage() to the wlogin usage text.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WebLogin$SA
extends AttributeFactory {

	public static final Attribute[] attributes = {
		FormatMethod("formatUsage()").format("Usage: wlogin <host:port>"),
	};

}

/*
 * Lists two attributes from AttributeFactory that enable tracing of public methods and of
 * protected methods.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class LookupContext$SA extends AttributeFactory {
	public static final Attribute[] attributes = new Attribute[] {
		AttributeFactory.TracePublicMethods(),
		AttributeFactory.TraceProtectedMethods()
	};
}

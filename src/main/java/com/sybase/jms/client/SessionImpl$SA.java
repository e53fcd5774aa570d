/*
 * Declares attributes through AttributeFactory helpers: tracing is turned off for checkIfClosed(),
 * and message templates are given for three format methods.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SessionImpl$SA
	extends AttributeFactory
{
	public static final Attribute[] attributes = {
		TraceMethod("checkIfClosed()")
			.enable(false),
		FormatMethod("formatInvalidAckMode(int mode)")
			.format("Invalid acknowledgeMode = ${mode}"),
		FormatMethod("formatSessionClosed()")
			.format("Session is closed"),
		FormatMethod("formatSubscriptionTimeout()")
			.format("The topic subscription has timed out. Please check the server log file for more information."),
	};
}

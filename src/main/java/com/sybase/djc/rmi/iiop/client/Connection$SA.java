/*
 * Defines message templates for three formatting methods, where each ${name} placeholder names a
 * parameter of the signature above it.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class Connection$SA extends AttributeFactory {
	/**
	 * Signatures match the three abstract message methods that Connection declares.
	 */
	public final static Attribute[] attributes = {
			FormatMethod("formatErrorConnectingToHostPort(java.lang.String host, int port)")
					.format("Error: Connecting to host: ${host}, port: ${port}."),

			FormatMethod("warnSystemException(java.lang.String host, java.lang.Throwable ex)")
					.format("System exception: host = ${host}: ${ex}"),

			FormatMethod("warnFailedToAddTxServiceContext(java.lang.Throwable se)")
					.format("System exception: Failed to add Tx Service Context: ${se}"), };
}

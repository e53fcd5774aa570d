/*
 * Lists the attributes for SocketListener: private methods are ignored, formatAcceptingConnections
 * gets a fixed format, and the two warning methods get log messages filled from their parameters.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SocketListener$SA extends  AttributeFactory {
    /**
     * The format text, with ${protocol}, ${host} and ${port} substituted, matches the string
     * SocketListener_DJC assembles piece by piece in formatAcceptingConnections.
     */
    public static final Attribute[] attributes = {
        AttributeFactory.IgnorePrivateMethods(),
	    AttributeFactory.FormatMethod(
	     "formatAcceptingConnections(java.lang.String protocol, java.lang.String host, java.lang.String port)")
            .format("Accepting Connections: ${protocol}://${host}:${port}"),
        AttributeFactory.LogMethod("warnConnectFailed(java.lang.String host, int port)")
            .message("The server socket on address ${host}:${port} does not appear to be accepting connections. Please check your firewall configuration and TCP/IP packet filter settings."),
        AttributeFactory.LogMethod("warnInvalidSecurityProfile(java.lang.String profileName)")
        .message("Invalid security profile: ${profileName}.")
    };
}

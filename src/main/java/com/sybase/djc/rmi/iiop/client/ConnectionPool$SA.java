package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Structural attributes for {@link com.sybase.djc.rmi.iiop.client.ConnectionPool}.<p>
 *
 */
public class ConnectionPool$SA extends AttributeFactory {

    /** The generated list of attributes for this class. */
    public static final Attribute[] attributes = {

        TraceMethod("get(int protocol, java.lang.String endpoint, com.sybase.djc.rmi.iiop.ObjectRef objectRef)").
        enable(true),

        TraceMethod("put(com.sybase.djc.rmi.iiop.client.Connection conn)").
        enable(true),

        LogMethod("warnConnectFailed(java.lang.String protocol, java.lang.String endpoint, java.lang.Throwable cause)").
        message("Connection Failed: ${protocol}://${endpoint} - ${cause}")
    };

}

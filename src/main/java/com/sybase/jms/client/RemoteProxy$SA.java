/*
 * Configures RemoteProxy in five ways. Abstract methods delegate to _messageService. Tracing is
 * off for public methods and for protected methods. add(CommandType) runs as NotSupported.
 * formatShuttingDown() yields the shutdown text that RemoteProxy_DJC returns.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class RemoteProxy$SA
    extends AttributeFactory
{
    // SAttributes

    public static final Attribute[] attributes = {
        AttributeFactory.DelegateAbstractMethods()
            .to("_messageService"),
        AttributeFactory.TracePublicMethods()
            .enable(false),
        AttributeFactory.TraceProtectedMethods()
            .enable(false),
        AttributeFactory.Transaction("add(com.sybase.jms.client.CommandType command)")
            .type(NotSupported),
        AttributeFactory.FormatMethod("formatShuttingDown()")
            .format("process is shutting down")
    };

}

/*
 * Declares the format text for formatAnotherConnTempQueue(). QueueSessionImpl throws that text
 * when a receiver targets another connection's temporary queue.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class QueueSessionImpl$SA
    extends AttributeFactory
{
    // SAttributes

    public static final Attribute[] attributes = {
        AttributeFactory.FormatMethod("formatAnotherConnTempQueue()")
            .format("Cannot create receiver. TemporaryQueue belongs to another connection.")
    };

}

/*
 * Supplies an empty attribute array, so QueueReceiverImpl gets no entries from this factory.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class QueueReceiverImpl$DA
    extends AttributeFactory
{
    // DAttributes

    public static final Attribute[] attributes = new Attribute[0];

}

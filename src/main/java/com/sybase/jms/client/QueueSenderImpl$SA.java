/*
 * Holds an empty attribute array for QueueSenderImpl, so this factory declares no entries.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class QueueSenderImpl$SA
    extends AttributeFactory
{
    // SAttributes

    public static final Attribute[] attributes = new Attribute[0];

}

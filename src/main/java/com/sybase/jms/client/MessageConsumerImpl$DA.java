/*
 * Declares an attribute factory subclass whose attribute array holds no entries at all.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class MessageConsumerImpl$DA extends AttributeFactory
{
    public static final Attribute[] attributes =
        {

        };
}

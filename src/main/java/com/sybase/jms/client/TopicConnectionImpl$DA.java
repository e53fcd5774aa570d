/*
 * Supplies an empty attribute array through AttributeFactory, leaving this class with no declared
 * attributes.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TopicConnectionImpl$DA extends AttributeFactory {
    public static final Attribute[] attributes = new Attribute[] {
    };
}

/*
 * Supplies one format attribute, which binds formatAnotherConnTempTopic() to the message used when
 * a temporary topic belongs to another connection.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TopicSessionImpl$SA extends AttributeFactory {
    public static final Attribute[] attributes = new Attribute[] {
	AttributeFactory.FormatMethod("formatAnotherConnTempTopic()")
	    .format("Cannot create subscriber. TemporaryTopic belongs to another connection."),
    };
}

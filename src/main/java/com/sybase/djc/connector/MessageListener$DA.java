/*
 * Supplies an empty attribute array for MessageListener through an AttributeFactory subclass.
 */
package com.sybase.djc.connector;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class MessageListener$DA extends AttributeFactory {

    public static final Attribute[] attributes = new Attribute[]{
    };
}

/*
 * Holds an empty public Attribute array in an AttributeFactory subclass for ConnectionFactory.
 */
package com.sybase.djc.connector;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectionFactory$DA extends AttributeFactory {
    public static final Attribute[] attributes = {
    };
}

/*
 * Supplies an empty attribute array for LocalStopTask through the attribute factory.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class LocalStopTask$DA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[0];
}

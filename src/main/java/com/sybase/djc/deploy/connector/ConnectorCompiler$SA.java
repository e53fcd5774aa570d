/*
 * Supplies an empty attribute array for the connector compiler through an AttributeFactory
 * subclass.
 */
package com.sybase.djc.deploy.connector;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectorCompiler$SA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[0];
}

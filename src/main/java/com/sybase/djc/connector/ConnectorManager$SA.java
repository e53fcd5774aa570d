/*
 * An AttributeFactory subclass whose attributes array holds a single entry, the SharedObject
 * attribute.
 */
package com.sybase.djc.connector;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectorManager$SA extends AttributeFactory
{
public static final Attribute[]  attributes = 
{
AttributeFactory.SharedObject(),
};

}

/*
 * Supplies an empty attributes array, so this factory adds no attributes.
 */
package com.sybase.djc.connector;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectorLog$DA extends AttributeFactory
{
    public static final Attribute[] attributes = 
    {
    };
}

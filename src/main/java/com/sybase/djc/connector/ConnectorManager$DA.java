/*
 * An AttributeFactory subclass whose public attributes array is empty.
 */
package com.sybase.djc.connector;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectorManager$DA extends AttributeFactory
{
public static final Attribute[]  attributes = 
{
};

}

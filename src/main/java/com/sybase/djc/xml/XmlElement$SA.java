/*
 * Subclass of AttributeFactory that exposes an empty, shared attribute array.
 */
package com.sybase.djc.xml;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class XmlElement$SA extends AttributeFactory
{
	public static final Attribute[]	attributes	= {};
}

/*
 * Declares an attribute factory whose attribute array holds one SharedObject() entry.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class UndeployTool$SA extends AttributeFactory
{
	public static final Attribute[] attributes = new Attribute[]
	{ SharedObject() };
}

/*
 * Declares an attribute factory whose attribute array is empty.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class UndeployTool$DA extends AttributeFactory
{
	public static final Attribute[] attributes = new Attribute[]
	{ };
}

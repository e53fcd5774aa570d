/*
 * Declares an empty attribute array for SocketListener as an AttributeFactory subclass.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SocketListener$DA extends AttributeFactory
{
	// an empty array
	public static final Attribute[] attributes = new Attribute[]
	{};
}

/*
 * Declares an empty attribute array through an AttributeFactory subclass.
 */
package com.sybase.djc.ws.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WebService$DA extends AttributeFactory
{
	public static final Attribute[] attributes = new Attribute[0];
}

/*
 * Supplies an AttributeFactory subclass whose public attribute array is empty, so it defines no
 * attributes.
 */
package com.sybase.djc.deploy.jaguarjar;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class JaguarJarCompiler$DA extends AttributeFactory
{
	public static final Attribute[] attributes = new Attribute[0];
}

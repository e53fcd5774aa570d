/*
 * Declares an empty static attribute array in an AttributeFactory subclass.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class DatabaseType$DA
	extends AttributeFactory
{
	public static final Attribute[] attributes = new Attribute[0];
}

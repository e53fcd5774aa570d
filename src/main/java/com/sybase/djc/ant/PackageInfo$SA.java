/*
 * Another AttributeFactory subclass whose public attributes array holds no entries.
 */
package com.sybase.djc.ant;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory
{
	public static final Attribute[] attributes = new Attribute[] {
	};
}

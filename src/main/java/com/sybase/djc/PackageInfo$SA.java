/*
 * Holds the package's attribute metadata as an AttributeFactory subclass.
 */
package com.sybase.djc;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/** Required by package 'attributes' metadata */
public class PackageInfo$SA extends AttributeFactory
{
	/**
	 * Empty: no attributes declared.
	 */
	public static final Attribute[] attributes = new Attribute[]{
	};
}

/*
 * Another AttributeFactory subclass for this package, whose attributes array is empty.
 */
package com.sybase.djc.connector.endpoint;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory
{
	public static final Attribute[] attributes = { 
	};
}

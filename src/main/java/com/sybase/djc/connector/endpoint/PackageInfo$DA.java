/*
 * Supplies an empty attributes array for this package through an AttributeFactory subclass.
 */
package com.sybase.djc.connector.endpoint;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$DA extends AttributeFactory
{
	public static final Attribute[] attributes = { 
	};
}

package com.sybase.djc.deploy.ejbjar;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Attribute factory whose attributes array is empty, so it adds nothing.
 */
public class PackageInfo$SA extends AttributeFactory {

	/**
	 * Empty array: this factory supplies no attributes for the package.
	 */
	public static final Attribute[] attributes = {};
} // PackageInfo$SA

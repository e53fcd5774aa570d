/*
 * Provides the attribute array for the jacc PackageInfo; it is empty.
 */
package com.sybase.djc.security.jacc;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory {

	public static final Attribute[] attributes = new Attribute[] { 
	};
}

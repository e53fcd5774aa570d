package com.sybase.djc.ws.encoding;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * These are the default Attributes for this Component/Collection
 *
**/
public class PackageInfo$DA extends AttributeFactory {

	/**
	 * No Default Attributes are defined for this Sub-Section
	**/
	public static final Attribute[] attributes = {
	};
}

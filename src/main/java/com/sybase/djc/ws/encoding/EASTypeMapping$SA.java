package com.sybase.djc.ws.encoding;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * These are the schema Attributes for this Component/Collection
 *
**/
public class EASTypeMapping$SA extends AttributeFactory {

	/**
	 * No Schema Attributes are defined for this Sub-Section
	**/
	public static final Attribute[] attributes = {
	};
}

/*
 * Holds an empty attribute list, so this factory declares no attributes at all.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class LookupContext$DA extends AttributeFactory {
	public static final Attribute[] attributes = new Attribute[] {
	};
}

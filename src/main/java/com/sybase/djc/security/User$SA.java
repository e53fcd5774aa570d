/*
 * Declares an AttributeFactory subclass whose static attribute array is empty.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class User$SA
extends AttributeFactory {

	public static final Attribute[] attributes = {
	};

}

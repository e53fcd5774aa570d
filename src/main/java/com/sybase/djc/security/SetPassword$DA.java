/*
 * Holds an empty public Attribute array in an AttributeFactory subclass.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SetPassword$DA extends AttributeFactory {
	public static final Attribute[] attributes = {};
}

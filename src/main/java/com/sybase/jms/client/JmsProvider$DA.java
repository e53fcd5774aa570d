/*
 * Holds an empty Attribute array as this AttributeFactory subclass's public static attributes
 * table.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class JmsProvider$DA extends AttributeFactory {
		public static final Attribute attributes[] = new Attribute[] {};
	}

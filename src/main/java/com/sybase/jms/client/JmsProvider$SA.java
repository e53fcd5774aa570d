/*
 * Publishes a single attribute, built by LogExceptions for the init(java.lang.String name)
 * signature, as this AttributeFactory subclass's static table.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class JmsProvider$SA extends AttributeFactory {
		public static final Attribute attributes[] = new Attribute[] {LogExceptions("init(java.lang.String name)")};
	}

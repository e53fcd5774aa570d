/*
 * Supplies an empty attribute array through an AttributeFactory subclass.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class Connection$DA extends AttributeFactory {
	public final static Attribute[] attributes = {
	};
}

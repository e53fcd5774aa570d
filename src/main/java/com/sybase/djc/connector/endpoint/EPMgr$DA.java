/*
 * Supplies an empty attributes array through an AttributeFactory subclass.
 */
package com.sybase.djc.connector.endpoint;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class EPMgr$DA extends AttributeFactory
{
	public static final Attribute[] attributes = { 
	};
}

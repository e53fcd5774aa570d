/*
 * Supplies an attributes array with one entry, built by the inherited static SharedObject()
 * factory method.
 */
package com.sybase.djc.connector.endpoint;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class EPMgr$SA extends AttributeFactory
{
	public static final Attribute[] attributes = { 
		SharedObject(),
	};
}

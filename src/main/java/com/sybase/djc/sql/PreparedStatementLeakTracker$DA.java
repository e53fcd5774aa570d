/*
 * Supplies an empty attribute array, so no attributes are declared here.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PreparedStatementLeakTracker$DA extends AttributeFactory {

	public static final Attribute[] attributes = new Attribute[] {};
	
}

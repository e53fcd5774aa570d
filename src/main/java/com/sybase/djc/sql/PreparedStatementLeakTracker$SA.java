/*
 * Declares one attribute that delegates abstract methods to the field named _ps.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PreparedStatementLeakTracker$SA extends AttributeFactory {

	public static final Attribute[] attributes = new Attribute[] {
		AttributeFactory.DelegateAbstractMethods().to("_ps")
	};
	
}

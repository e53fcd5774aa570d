/*
 * Provides the attribute array for WindowsDataProtectionLog; it is empty, so this factory adds no
 * attributes.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WindowsDataProtectionLog$DA extends AttributeFactory {

	public static final Attribute[] attributes = new Attribute[] { 
	};
}

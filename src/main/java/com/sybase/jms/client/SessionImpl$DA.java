/*
 * Holds an empty static attribute array, so this factory contributes no attributes.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SessionImpl$DA
	extends AttributeFactory
{
	public static final Attribute[] attributes = {
	};
}

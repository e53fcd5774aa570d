/*
 * Holds an empty static attribute array in an AttributeFactory subclass.
 */
package com.sybase.djc.security.sybcert;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybCertImpl$DA
	extends AttributeFactory
{
	static public final Attribute[] attributes = {
	};
}

package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Attributes for the security domain component. The list is empty.
 */
public class SecurityDomain$DA extends AttributeFactory
{

	/**
	 * Deliberately empty: this factory declares no attributes, unlike the SA factory.
	 */
	public static final Attribute attributes[] = 
	{
	};

}

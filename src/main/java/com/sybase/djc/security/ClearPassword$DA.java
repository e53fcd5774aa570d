/*
 * Declares an empty attribute array for the clear password component, so no attributes are
 * supplied from here.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ClearPassword$DA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[0];
}

/*
 * Declares an empty, publicly readable attribute array on an AttributeFactory subclass.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class FastRandom$SA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[]
        {
        };
}

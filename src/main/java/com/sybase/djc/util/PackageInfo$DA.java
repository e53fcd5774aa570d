/*
 * Supplies an empty attribute array for PackageInfo through an AttributeFactory subclass.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$DA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[]
    {
    };
}

/*
 * Declares an empty attribute array on an AttributeFactory subclass.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$DA extends AttributeFactory {
    public static final Attribute[] attributes = new Attribute[]{
    };
}

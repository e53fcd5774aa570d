/*
 * Holds an empty attribute array in an AttributeFactory subclass.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory {
    public static final Attribute[] attributes = new Attribute[]{
    };
}

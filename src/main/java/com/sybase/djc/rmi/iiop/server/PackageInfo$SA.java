/*
 * Supplies an empty attribute list through an AttributeFactory subclass, so it adds no attributes.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory
{
    public static final Attribute[] attributes = {
    };
}

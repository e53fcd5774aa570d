/*
 * Supplies an empty attribute list for PackageInfo through an AttributeFactory subclass.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$DA extends AttributeFactory
{
    public static final Attribute[] attributes = {
    };
}

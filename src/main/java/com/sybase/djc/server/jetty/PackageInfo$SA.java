/*
 * Attribute factory for PackageInfo that supplies an empty attribute array, so it declares no
 * attributes.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[0];
}

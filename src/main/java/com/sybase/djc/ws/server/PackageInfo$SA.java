/*
 * Declares an empty SA attribute array for PackageInfo, so no SA attributes are supplied.
 */
package com.sybase.djc.ws.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * <code>SA</code> attributes for {@link PackageInfo}.
 */
public class PackageInfo$SA extends AttributeFactory 
{
    public static final Attribute[] attributes =
        new Attribute[] {
        };
}

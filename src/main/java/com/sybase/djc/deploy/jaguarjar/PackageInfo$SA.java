/*
 * Attribute holder for PackageInfo with an empty attributes array, so it supplies no attributes.
 */
package com.sybase.djc.deploy.jaguarjar;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory
{

    public static final Attribute attributes[] = new Attribute[0];

    public PackageInfo$SA()
    {
    }

}

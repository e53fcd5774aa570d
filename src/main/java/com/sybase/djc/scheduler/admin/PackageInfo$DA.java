package com.sybase.djc.scheduler.admin;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Supplies an empty attribute array for PackageInfo, so no attributes are listed here.
 */
public class PackageInfo$DA extends AttributeFactory
{
    public static final Attribute[] attributes =
            {
            };

}

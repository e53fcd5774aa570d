/*
 * Attribute table for PackageInfo whose attributes array lists no entries.
 */
package com.sybase.djc.deploy.exportconfig;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$DA
extends AttributeFactory
{
    public static final Attribute[] attributes = {
    };
}

/*
 * Gives AttributeFactory an empty attribute array for this package.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA
    extends AttributeFactory
{
    public static final Attribute[] attributes
        = new Attribute [0];
}

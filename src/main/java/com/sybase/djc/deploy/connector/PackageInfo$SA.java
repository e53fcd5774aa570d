/*
 * Declares an attribute factory with an empty attributes array, adding nothing.
 */
package com.sybase.djc.deploy.connector;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory {
    public static final Attribute[] attributes = {
    };
}

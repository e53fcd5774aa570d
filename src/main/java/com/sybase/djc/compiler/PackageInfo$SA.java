/*
 * Attribute factory whose attributes table holds no entries.
 */
package com.sybase.djc.compiler;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory {

    public static final Attribute[] attributes = {
    };
}

/*
 * Declares an empty attribute array, so no attributes are listed here.
 */
package com.sybase.djc.statistics;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$DA extends AttributeFactory {

    public static final Attribute[] attributes = {
    };
}

/*
 * Attribute factory whose dynamic attribute table holds no entries.
 */
package com.sybase.djc.compiler;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
* Dynamic attributes
*/
public class PackageInfo$DA extends AttributeFactory {

    public static final Attribute[] attributes = {
    };
}

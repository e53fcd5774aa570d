/*
 * Attribute factory whose attributes list is a zero-length array.
 */
package com.sybase.djc.naming;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory {

    public static final Attribute attributes[] = new Attribute[0];

}

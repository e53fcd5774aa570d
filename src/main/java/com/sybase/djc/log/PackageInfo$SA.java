/*
 * Holds an empty Attribute array; this factory contributes no attributes at all.
 */
package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory {
    static public final Attribute[] attributes = new Attribute[0];
}

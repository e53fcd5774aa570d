/*
 * Attribute factory for the scheduler package, also holding an empty attribute table.
 */
package com.sybase.djc.scheduler;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory {

    public static final Attribute[] attributes = {};
}

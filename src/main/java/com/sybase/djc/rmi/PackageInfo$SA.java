/*
 * Supplies a second empty public attribute array for this package, also through an
 * AttributeFactory subclass.
 */
package com.sybase.djc.rmi;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory {

    public static final Attribute[] attributes = {};
}

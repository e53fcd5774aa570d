/*
 * Gives PackageInfo an empty attribute array, so this table declares no attributes for it.
 */
package com.sybase.djc.deploy.application;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory {
   public static final Attribute[] attributes = new Attribute[0];
}

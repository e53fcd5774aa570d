package com.sybase.djc.lm;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

// Generated Class: do not edit
/**
 * Attributes for package "com.sybase.djc.lm".
 */
public class PackageInfo$DA extends AttributeFactory {

   public static final Attribute[] attributes = new Attribute[0];
}

package com.sybase.djc.lm.sysam;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

// Generated Class: do not edit
/**
 * Attributes for package "com.sybase.djc.lm.sysam".
 */
public class PackageInfo$DA extends AttributeFactory {

   public static final Attribute[] attributes = new Attribute[0];
}

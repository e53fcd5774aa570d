package com.sybase.djc.lm.sysam;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

// Generated Class: do not edit
/**
 * Attributes for interface "com.sybase.djc.lm.sysam.LMLog".
 */
public class LMLog$DA extends AttributeFactory {

   public static final Attribute[] attributes = new Attribute[0];
}

/*
 * Supplies an empty attribute array for ApplicationCompilerLog through the AttributeFactory base
 * class.
 */
package com.sybase.djc.deploy.application;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ApplicationCompilerLog$DA extends AttributeFactory {
   public static final Attribute[] attributes = new Attribute[0];
}

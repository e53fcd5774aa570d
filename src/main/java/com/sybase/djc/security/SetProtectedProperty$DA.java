/*
 * Declares an empty attribute table for SetProtectedProperty through an AttributeFactory subclass.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

@SuppressWarnings("unused")
public class SetProtectedProperty$DA extends AttributeFactory {
  public static final Attribute[] attributes = new Attribute[0];
}

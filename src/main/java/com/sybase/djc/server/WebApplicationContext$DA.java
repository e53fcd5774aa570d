/*
 * Declares an AttributeFactory subclass whose public attributes array is empty.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WebApplicationContext$DA extends AttributeFactory {
  public static final Attribute[] attributes = new Attribute[] {
  };
}

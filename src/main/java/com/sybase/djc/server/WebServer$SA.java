/*
 * Declares an AttributeFactory subclass whose attributes array has no entries.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WebServer$SA extends AttributeFactory {
  public static final Attribute[] attributes = new Attribute[] {
  };
}

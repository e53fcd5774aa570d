/*
 * Declares an empty attribute array, so this class adds no attributes.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class RepositoryCache$DA extends AttributeFactory {
  public static final Attribute[] attributes = new Attribute[] {
  };
}

/*
 * Subclass of AttributeFactory that exposes a shared, empty attributes array.
 */
package com.sybase.djc.util;

public class DjcClassLoader$DA extends com.sybase.djc.attributes.AttributeFactory
{
  public static final com.sybase.djc.attributes.Attribute[] attributes = new com.sybase.djc.attributes.Attribute[0];
}

/*
 * Holds an empty public Attribute array for PackageInfo through AttributeFactory.
 */
package com.sybase.djc.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$DA extends AttributeFactory
{
  public static final Attribute[] attributes = {
  };
}

/*
 * Like PackageInfo$DA, an AttributeFactory subclass whose public Attribute array is empty.
 */
package com.sybase.djc.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory
{
  public static final Attribute[] attributes = {
  };
}

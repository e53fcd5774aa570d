/*
 * Attaches two attributes, TracePublicMethods and TraceProtectedMethods, through this
 * AttributeFactory subclass's attributes array.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory
{
  public static final Attribute[] attributes =

  {
    TracePublicMethods()
   ,TraceProtectedMethods()
  };
}

/*
 * Declares an empty attribute list for ResourceMonitor through AttributeFactory.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ResourceMonitor$DA extends AttributeFactory
{
  public static final Attribute[] attributes = {
  };
  
}

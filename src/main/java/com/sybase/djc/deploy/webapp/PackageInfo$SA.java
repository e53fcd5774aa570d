/*
 * Defines an AttributeFactory subclass that exposes an empty static attribute array.
 */
package com.sybase.djc.deploy.webapp;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory
{


  public static final Attribute [] attributes =
  {
  };

}

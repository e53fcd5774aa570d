/*
 * Defines an AttributeFactory subclass whose static attribute array holds no entries.
 */
package com.sybase.djc.deploy.webapp;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WebCompilerLog$DA extends AttributeFactory
{
  public static final Attribute [] attributes =
  {
  };


}

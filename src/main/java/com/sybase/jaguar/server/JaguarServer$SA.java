package com.sybase.jaguar.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Attributes of the JaguarServer component.
 */
public class JaguarServer$SA
  extends AttributeFactory
{
  /**
   * One handler serves every SessionManager call.
   */
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
  };
}

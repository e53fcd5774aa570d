package com.sybase.djc.naming;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * This class contains the default attributes for the class.
 */
public class JndiProvider$DA extends AttributeFactory
{
  /**
   * Empty, so the class declares no default attributes.
   */
  public static final Attribute[] attributes =
      {
      };
}

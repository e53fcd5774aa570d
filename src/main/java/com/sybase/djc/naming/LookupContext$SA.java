package com.sybase.djc.naming;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * This class contains the source attributes for the class.
 */
public class LookupContext$SA extends AttributeFactory
{
  /**
   * This traces the public and protected methods of this class, including lookup and
   * getInitialLookupString.
   */
  public static final Attribute[] attributes =
      {
        AttributeFactory.TracePublicMethods(),
        AttributeFactory.TraceProtectedMethods()
      };
}

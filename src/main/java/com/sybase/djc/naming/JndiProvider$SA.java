package com.sybase.djc.naming;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * This class contains the source attributes for the class.
 */
public class JndiProvider$SA extends AttributeFactory
{
  /**
   * This makes the generated init in JndiProvider_DJC log any exception before rethrowing it.
   */
  public static final Attribute[] attributes =
      {
        AttributeFactory.LogExceptions( "init(java.lang.String name)" )
      };
}

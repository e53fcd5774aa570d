package com.sybase.djc.mail;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * This class contains the default attributes for the class.
 */
public class PackageInfo$DA extends AttributeFactory
{
  /**
   * Empty, so the package declares no default attributes.
   */
  public static final Attribute[] attributes =
      {
      };
}

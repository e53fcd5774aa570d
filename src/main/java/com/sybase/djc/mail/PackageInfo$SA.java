package com.sybase.djc.mail;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * This class contains the source attributes for the class.
 */
public class PackageInfo$SA extends AttributeFactory
{
  /**
   * Empty, so the package declares no source attributes.
   */
  public static final Attribute[] attributes =
      {
      };
}

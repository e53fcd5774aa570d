/*
 * Supplies an empty attribute array for AutoDeployTask through the AttributeFactory base.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class AutoDeployTask$DA extends AttributeFactory
{
  public static final Attribute[] attributes =
  {
  };
}

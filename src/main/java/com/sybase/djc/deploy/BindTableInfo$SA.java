/*
 * Supplies a single SharedObject attribute for BindTableInfo through the AttributeFactory base.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class BindTableInfo$SA extends AttributeFactory
{
  public static final Attribute[] attributes =
  {
    SharedObject()
  };
}

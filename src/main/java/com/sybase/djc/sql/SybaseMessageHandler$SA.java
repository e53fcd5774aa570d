/*
 * Lists a single attribute, SharedObject, in a public attributes array on an AttributeFactory
 * subclass.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybaseMessageHandler$SA
  extends AttributeFactory
{
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
  };
}

/*
 * Extends AttributeFactory with a public attributes array that holds no entries.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class StatementInfo$SA
  extends AttributeFactory
{
  public static final Attribute attributes[] =
  {
  };
}

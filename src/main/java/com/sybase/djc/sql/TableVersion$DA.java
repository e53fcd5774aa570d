/*
 * Declares an empty attribute list for TableVersion through AttributeFactory.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TableVersion$DA extends AttributeFactory {

  public static final Attribute attributes[] =
  {
  };

}

/*
 * Lists two attributes: SharedObject, and a LogMethod for traceSqlEx(ds, sql) whose message
 * template is "SQL [${ds}] ${sql}".
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SqlTrace$SA
  extends AttributeFactory
{
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
    AttributeFactory
      .LogMethod(
        "traceSqlEx(java.lang.String ds, java.lang.String sql)")
      .message("SQL [${ds}] ${sql}"),
  };
}

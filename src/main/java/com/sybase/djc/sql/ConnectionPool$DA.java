/*
 * Declares an empty attribute array, so the connection pool gets no declared attributes from this
 * factory.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectionPool$DA extends AttributeFactory
  {
  /** Declared attributes. **/
  //
  public static final Attribute[] attributes =
    {
    };
  }

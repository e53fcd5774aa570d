/*
 * Supplies the static attribute list applied to OracleDatabase, asking for tracing of its public
 * and protected methods.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
* Defines the SA attributes used by OracleDatabase.
**/
public class OracleDatabase$SA extends AttributeFactory
{
  public static final Attribute[] attributes =
  {
    AttributeFactory.TracePublicMethods(),
    AttributeFactory.TraceProtectedMethods()
  };
}

package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
* Defines the DA attributes used by OracleDatabase.
**/
public class OracleDatabase$DA extends AttributeFactory
{
  public static final Attribute[] attributes =
  {
  };
}

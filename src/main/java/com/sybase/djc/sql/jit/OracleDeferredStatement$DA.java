/*
 * Supplies an empty attribute list, so this factory adds no attributes to OracleDeferredStatement.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * OracleDeferredStatement attributes (none).
 */
public class OracleDeferredStatement$DA extends AttributeFactory {
  public static final Attribute[] attributes = new Attribute[] {
  };
}

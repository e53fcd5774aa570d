/*
 * Supplies an AttributeFactory subclass whose static attribute array holds no entries.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PersistenceManagerLog$DA extends AttributeFactory {
  public static final Attribute[] attributes = {
  };
}

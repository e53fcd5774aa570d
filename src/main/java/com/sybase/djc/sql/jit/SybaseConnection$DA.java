/*
 * Registers an empty attribute table for the SybaseConnection component.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybaseConnection$DA extends AttributeFactory
{
  public static final Attribute[] attributes = { };
}

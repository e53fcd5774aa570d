/*
 * Declares an empty attribute array, so this factory adds no method attributes.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class Transaction$DA
extends AttributeFactory
{
  public static final Attribute[] attributes =
  {
  };
}

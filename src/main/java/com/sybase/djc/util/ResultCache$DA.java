/*
 * Declares an attribute factory whose attribute list is empty.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ResultCache$DA extends AttributeFactory
{
  public static final Attribute[] attributes = {};
}

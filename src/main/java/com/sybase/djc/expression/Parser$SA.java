/*
 * Exposes an empty public array of Attribute entries through an AttributeFactory subclass named
 * after Parser.
 */
package com.sybase.djc.expression;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class Parser$SA
    extends AttributeFactory
{
    
  public static final Attribute[] attributes = new Attribute[]
  { };
  
}

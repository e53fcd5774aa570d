/*
 * Provides an empty attribute array, so this AttributeFactory adds no attributes itself.
 */
package com.sybase.CORBA;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class NameServiceProxy$DA extends AttributeFactory
  {

  // CONSTANTS

  public static final Attribute[] attributes = new Attribute[]
    {

    // end, attributes
    };
  
  }

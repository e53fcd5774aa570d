package com.sybase.CORBA;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Attributes applied when building the concrete FactoryProxy class.
 */
public class FactoryProxy$SA extends AttributeFactory
  {

  // CONSTANTS

  public static final Attribute[] attributes = new Attribute[]
    {

    // methods are not resolved, since they are interface-inherited
    AllowUnresolvedAbstractMethods (),

    // end, attributes
    };
  
  }

package com.sybase.CORBA;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Attributes applied when building the concrete ManagerProxy class.
 */
public class ManagerProxy$SA extends AttributeFactory
  {

  // CONSTANTS

  public static final Attribute[] attributes = new Attribute[]
    {

    // methods are delegated to _manager variable
    DelegateAbstractMethods ().to ("_manager"),

    // end, attributes
    };
  
  }

package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Attribute class of ThreadMonitor; it declares no attributes.
 */
public class ThreadMonitor$DA extends AttributeFactory
  {
  /**
   * Empty because ThreadMonitor defines no attributes beyond the message ones.
   */
  public static final Attribute[] attributes = new Attribute[]
    {
    };
  } // attribute class

package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Dynamic attributes.
 */
public class CleanupPBCookiesTask$DA extends AttributeFactory {

  /** The attributes */
  public static final Attribute [] attributes = new Attribute []{
}; // end attributes
} // end dynamic attributes

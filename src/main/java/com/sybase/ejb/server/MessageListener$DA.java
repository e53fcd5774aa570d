/*
 * Holds a public static attribute array with no entries, so this factory adds no attributes.
 */
package com.sybase.ejb.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Default attributes for MessageListener (none).
 */
public class MessageListener$DA extends AttributeFactory
{
  public static final Attribute[] attributes =
  {
  };
}

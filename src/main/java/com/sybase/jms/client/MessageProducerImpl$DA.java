/*
 * Declares an AttributeFactory subclass whose public attributes array holds no entries.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class MessageProducerImpl$DA extends AttributeFactory
{
  public static final Attribute [] attributes =
  {
  };
}

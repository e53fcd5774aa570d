/*
 * Holds an AttributeFactory subclass whose public attributes array is empty, so it adds no
 * attributes.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class QueueConnectionFactory$DA extends AttributeFactory
{
  public static final Attribute[] attributes =

  {
  };
}

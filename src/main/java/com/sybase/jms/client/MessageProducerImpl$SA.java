/*
 * Attribute table built with AttributeFactory's TraceMethod and FormatMethod: tracing is disabled
 * for checkIfClosed(), and the three format methods that MessageProducerImpl declares abstract are
 * given their message texts.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class MessageProducerImpl$SA extends AttributeFactory
{
  public static final Attribute [] attributes =
  {
    TraceMethod  ("checkIfClosed()")
      .enable (false),
    FormatMethod ("formatCannotOverrideQueue()")
      .format ("Cannot override producer's queue"),
    FormatMethod ("formatCannotOverrideTopic()")
      .format ("Cannot override producer's topic"),
    FormatMethod ("formatProducerClosed()")
      .format ("Producer is closed"),

  };
}

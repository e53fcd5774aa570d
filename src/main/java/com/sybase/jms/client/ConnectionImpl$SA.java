/*
 * Declares attributes for the connection implementation: tracing is turned off for checkIfClosed,
 * and the four format methods get their message texts.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectionImpl$SA extends AttributeFactory {
  /**
   * Each FormatMethod entry names one of the abstract format methods declared in ConnectionImpl
   * and supplies the text for it.
   */
  public static final Attribute[] attributes = new Attribute[] {
    TraceMethod("checkIfClosed()").enable(false),
    FormatMethod("formatCannotSetClientIdAlreadySet()")
      .format("Cannot set clientID because it has already been set"),
    FormatMethod("formatCannotSetClientIdConnActive()")
      .format("Cannot set clientID because the connection is active"),
    FormatMethod("formatCannotSetClientIdInUse()")
      .format("Cannot set clientID - the specified ID is already in use by another connection"),
    FormatMethod("formatConnectionClosed()")
      .format("Connection is closed"),
  };
}

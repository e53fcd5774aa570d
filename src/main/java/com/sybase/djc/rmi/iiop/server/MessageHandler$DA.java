/*
 * Declares an AttributeFactory subclass whose public attributes array is empty, so it lists no
 * attribute entries.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class MessageHandler$DA extends AttributeFactory {
  public final static Attribute[] attributes = new Attribute[] {
  };
}

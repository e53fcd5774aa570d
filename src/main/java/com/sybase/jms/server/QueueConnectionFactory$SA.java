package com.sybase.jms.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * The server's queue connection factory is a shared object.
 */
public class QueueConnectionFactory$SA extends AttributeFactory {
  /**
   * This attribute lets getInstance hand out the one shared factory.
   */
  public static final Attribute[] attributes = new Attribute[] {
    SharedObject(),
  };
}

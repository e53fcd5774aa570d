package com.sybase.jms.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * The message service is a shared object, served over IIOP with the operations of the client's
 * MessageService.
 */
public class MessageService$SA extends AttributeFactory {
  /**
   * One shared instance, whose remote operations are those of the client's MessageService
   * interface.
   */
  public static final Attribute[] attributes = new Attribute[] {
    SharedObject(),
    RemoteInterface().value(com.sybase.jms.client.MessageService.class),
  };
}

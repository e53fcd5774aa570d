package com.sybase.jaguar.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

import SelneLin.MessageQueue;

/**
 * The interface id here is the one MessageServiceImpl.getMessageQueue sets on the queue references
 * it hands out. Change both together.
 */
public class MessageQueueImpl$SA
  extends AttributeFactory
{
  /**
   * One object serves the queues of the message service to the admin-role and local callers,
   * through the SelneLin MessageQueue interface; its operations that jagtool does not call are not
   * implemented.
   */
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
    AttributeFactory.RemoteInterface().value(MessageQueue.class).id("IDL:SelneLin/MessageQueue:1.0"),
    AttributeFactory.PermitAccess().roles("admin-role,local"),
    AttributeFactory.AllowUnresolvedAbstractMethods(),
  };
}

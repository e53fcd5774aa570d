/*
 * Declares the message methods that client code calls to get, and record, texts about deleted or
 * in-use temporary destinations, acknowledging without a session, and non-transacted sessions.
 * getInstance returns whatever object the Component builds for this abstract class.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;

/**
 * The MessageServiceClientLog class contains messages used by Messaging
 * Service client classes.
 * 
 */
public abstract class MessageServiceClientLog
{
  public static final Component component =
    new Component(MessageServiceClientLog.class);


  /**
   * Casts the Component's instance to this type on each call, so whether callers share one object
   * depends on that Component.
   */
  public static final MessageServiceClientLog
    getInstance() {
    return (MessageServiceClientLog) component.getInstance();
  }
  

  public abstract String
    errorCannotDeleteInUseTempQueue();


  public abstract String
    errorCannotDeleteInUseTempTopic();

  
  public abstract String
    errorCannotUseDeletedQueue(String operation);


  public abstract String
    errorCannotUseDeletedTopic(String operation);


  public abstract String
    errorNoSessionForAcknowledge();


  public abstract String
    warnTransactedFalse(Exception e);
  
}

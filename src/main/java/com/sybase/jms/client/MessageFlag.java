/*
 * Bit-flag constants for a message, each a distinct power of two from 1 to 4096, so several can be
 * OR-ed into one int and tested with a mask, as MessageListenerThread does with RECOVERED on
 * getFlags.
 */
package com.sybase.jms.client;

/*************************************************************
 *  MessageFlag - the flags a message may have
 *************************************************************/
public abstract class MessageFlag
{
  public static final int CHECK_FOR_DUPLICATE = 1;
  public static final int REDELIVERED = 2;
  public static final int DJC_PERSISTENT = 4;
  public static final int JMS_PERSISTENT = 8;
  public static final int LOCAL_PUBLISH = 16;
  public static final int LOCAL_SUBSCRIBE = 32;
  public static final int LOCAL_UNSUBSCRIBE = 64;
  public static final int ACKNOWLEDGED = 128;
  public static final int RECOVERED = 256;
  public static final int STORE_COMPRESSED = 512;
  public static final int NO_ACKNOWLEDGE = 1024;
  public static final int NON_TRANSACTIONAL = 2048;
  public static final int FAST_ANONYMOUS = 4096;
}

/*
 * Declares the operations the client calls on the message service: sending and publishing by
 * destination name, receiving single messages or batches with a selector and wait time, browsing,
 * acknowledging, recovering, moving and removing messages by MessageKey, and managing
 * subscriptions, command batches and transactions. MessageProducerImpl calls send and publish with
 * plain queue or topic names, after stamping each message with a fresh key.
 */
package com.sybase.jms.client;

import com.sybase.djc.properties.PropertyMap;

import java.util.List;

/*************************************************************
 * MessageService - operations of the message service
 *************************************************************/
public interface MessageService
{
  public abstract MessageKey getOwnerKey(String ownerID);

  public abstract KeyBatch getOwnerKeys(String sessionID, int maxMessages);

  public MessageKey getSessionKey(int sid, String sessionID);

  public void acknowledge(MessageKey messageID, boolean now, boolean consume);

  public void forget(MessageKey messageID);

  /**
   * Receives the topic name without the "topic:" prefix that was used when the key was made.
   */
  public void publish(String destinationName, MessageImpl imessage);

  public void send(String destinationName, MessageImpl message);

  public MessageImpl[] browse(String destinationName, String selector);

  public boolean move(MessageKey messageID, String destinationName);

  /**
   * timeToWait bounds how long the call waits; MessageListenerThread treats a null message from
   * its consumer as nothing to deliver.
   */
  public MessageImpl receive(
    String destinationName, String selector, long timeToWait);

  public MessageImpl[] receiveBatch(
    CommandType[] command, String destinationName, String selector,
    long timeToWait, int maxMessages);

  public void stopReceive (String destinationName);

  public void recover(MessageKey msgID);

  /**
   * noLocalID corresponds to the value publishMessage stamps on each message from the connection.
   */
  public void subscribe (String topicName, String subscriberName, String selector,
      String noLocalID);

  public void unsubscribe (String subscriberName);

  public void run (CommandType command);
  public void runBatch (CommandType [] commands);
  /**
   * Takes a whole array of commands in one call, as opposed to run for a single command.
   */
  public void transaction (CommandType [] commands);
  public String findQueue(String queueName);
  public int  typeOf(String destinationName);
  
  public PropertyMap getProperties(int sid, String ownerID);

  public List getNames();

  public MessageKey getKey(String queueName);

  public KeyBatch getKeys(String queueName, int max);

  public void add(MessageImpl msg);

  public MessageImpl get(String queueName, String selector, long timeout);

  public MessageImpl[] getBatch
    (String queueName, String selector, long timeout, int maxNewMessages);

  public MessageImpl find(MessageKey key);

  public MessageImpl [] list(String queueName, String selector);

  /**
   * Takes a destination name, as stopReceive does, rather than a key.
   */
  public void interrupt(String destinationName);

  public void remove(MessageKey key, boolean returnMessage);

  public void restore(MessageKey key);
}

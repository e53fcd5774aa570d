/*
 * Implements a JMS MessageProducer that is either bound to one queue or topic when it is created,
 * or left unbound so that each call names its destination. getInstance takes an instance from the
 * component, and init records the session and the destination and registers the producer with the
 * session. Every send path ends in sendMessage or publishMessage, which assign a fresh key, set
 * delivery mode, expiration, priority and timestamp, and then either add a command to the
 * session's transaction or call the MessageService directly. Afterwards the header values are
 * copied back onto a caller's message when it is not the MessageImpl that was sent.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.SystemClock;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Topic;

/*************************************************************
 *  MessageProducerImpl
 *************************************************************/
public abstract class MessageProducerImpl implements MessageProducer
{
  /**
   * The class is abstract, so getInstance relies on this component to provide the concrete
   * instance it casts.
   */
  public static final Component component = new Component (MessageProducerImpl.class);

  /*********************************************************************
   * getInstance()
   ********************************************************************/
  public static MessageProducerImpl getInstance (SessionImpl session, 
                                                 Destination dest) 
    throws JMSException
  {
    MessageProducerImpl producer
      = (MessageProducerImpl) MessageProducerImpl.component.getInstance ();
    // init must run before any other call, because it sets _session, which checkIfClosed and close
    // dereference.
    producer.init (session, dest);
    return producer;
  }
  
  protected SessionImpl   _session;
  
  private boolean         _closed      = false;
  /**
   * The defaults are persistent delivery, the JMS default priority and a time-to-live of 0, which
   * sendMessage and publishMessage treat as never expiring.
   */
  private int             _deliveryMode           = DeliveryMode.PERSISTENT;
  private boolean         _disableMessageID       = false;
  private boolean         _disableMessageTimestamp = false;
  private int             _priority               = Message.DEFAULT_PRIORITY;
  private long            _timeToLive             = 0;
  /**
   * Set by init from the bound destination; when both fields are null the producer is unbound and
   * each call must name its destination.
   */
  private Queue           _queue;
  private Topic           _topic;
  
  /*************************************************************
   * checkOpen
   ***********************************************************/
  public void checkOpen () throws JMSException
  {
    // Unlike checkIfClosed, this tests only the producer's own flag and throws a plain
    // JMSException rather than IllegalStateException.
    if (this._closed)
    {
      throw new JMSException ("producer is closed");
    }
  }
  
  /*************************************************************
   * close()
   *************************************************************/
  public void close() throws JMSException
  {
    // Nothing stops a second call, which notifies the session again.
    this._closed = true;
    this._session.notifyClose (this);
  }

  /*************************************************************
   * getDeliveryMode()
   *************************************************************/
  public int getDeliveryMode() throws JMSException
  {
    this.checkIfClosed ();
    return this._deliveryMode;

  }

  /*************************************************************
   * getDestination()
   *************************************************************/
  public Destination getDestination() throws JMSException
  {
    this.checkIfClosed ();
    
    // The queue is checked first, so a producer holding both fields reports its queue.
    if (this._queue != null)
    {
      return this._queue;
    }
    
    if (this._topic != null)
    {
      return this._topic;
    }
    
    return null;
  }

  /*************************************************************
   * getDisableMessageID()
   *************************************************************/
  public boolean getDisableMessageID() throws JMSException
  {
    this.checkIfClosed ();
    return this._disableMessageID;
  }

  /*************************************************************
   * getDisableMessageTimestamp()
   *************************************************************/
  public boolean getDisableMessageTimestamp() throws JMSException
  {
    this.checkIfClosed ();
    return this._disableMessageTimestamp;
  }

  /*************************************************************
   * getPriority()
   *************************************************************/
  public int getPriority() throws JMSException
  {
    this.checkIfClosed ();
    return this._priority;
  }

  /*************************************************************
   * getTimeToLive()
   *************************************************************/
  public long getTimeToLive() throws JMSException
  {
    this.checkIfClosed ();
    return this._timeToLive;
  }

  /*************************************************************
   * setDeliveryMode(int deliveryMode)
   *************************************************************/
  public void setDeliveryMode(int deliveryMode) throws JMSException
  {
    this.checkIfClosed ();
    
    // Only the two JMS delivery mode constants are accepted; any other value throws and leaves the
    // current setting unchanged.
    if (deliveryMode != DeliveryMode.PERSISTENT
     && deliveryMode != DeliveryMode.NON_PERSISTENT)
    {
      throw new JMSException ("deliveryMode = " + deliveryMode);
    }
    this._deliveryMode = deliveryMode;
  }

  /*************************************************************
   * setDisableMessageID(boolean value) 
   *************************************************************/
  public void setDisableMessageID(boolean value) throws JMSException
  {
    this.checkIfClosed ();
    this._disableMessageID = value;

  }

  /*************************************************************
   * setDisableMessageTimestamp(boolean value)
   *************************************************************/
  public void setDisableMessageTimestamp(boolean value)
                                         throws JMSException
  {
    this.checkIfClosed ();
    this._disableMessageTimestamp = value;

  }

  /*************************************************************
   * setPriority(int defaultPriority)
   *************************************************************/
  public void setPriority(int defaultPriority) throws JMSException
  {
    this.checkIfClosed ();
    
    // The valid range is 0..9 inclusive, so a value of 10 or -1 throws and leaves the current
    // priority unchanged.
    if ((defaultPriority < 0) || (defaultPriority > 9))
    {
      throw new JMSException ("priority = " + defaultPriority);
    }
    this._priority = defaultPriority;

  }

  /*************************************************************
   * setTimeToLive(long timeToLive)
   *************************************************************/
  public void setTimeToLive (long timeToLive) throws JMSException
  {
    this.checkIfClosed ();
    // The value is not checked; 0 makes later messages carry an expiration of 0.
    this._timeToLive = timeToLive;
  }

  /*************************************************************
   * send(Destination destination, Message message)
   *************************************************************/
  public void send (Destination dest, Message message) 
                   throws JMSException
  {
    this.checkIfClosed ();
    
    // The getters each run checkIfClosed again before the defaults are read.
    this.send (dest, message, this.getDeliveryMode (),
               this.getPriority (), this.getTimeToLive ());
  }

  /*************************************************************
   * send(Destination destination, Message message,
                  deliveryMode, priority, timeToLive)
   *************************************************************/
  public void send (Destination dest, Message message, 
                    int deliveryMode, int priority,
                    long timeToLive) 
                   throws JMSException
  {
    this.checkIfClosed ();
    
    // Dispatches on the destination type to the Queue or Topic overloads, and those reject any
    // producer already bound to a destination, so this form works only on an unbound producer.
    if (dest instanceof Queue)
    {
      this.send ((Queue) dest, message, deliveryMode, priority, timeToLive);
    }
    else if (dest instanceof Topic)
    {
      this.publish ((Topic) dest, message, 
                    deliveryMode, priority, timeToLive);
    }
    else
    {
      // A null dest fails both instanceof tests and reaches this branch, where dest.getClass
      // throws NullPointerException.
      throw new JMSException ("message class = " + dest.getClass ());
    }

  }

  /*************************************************************
   * getQueue()
   *************************************************************/
  public Queue getQueue() throws JMSException
  {
    this.checkIfClosed ();
    return this._queue;
  }

  /*************************************************************
   * send(Message message) 
   *************************************************************/
  public void send (Message message) throws JMSException
  {
    this.send (message, this.getDeliveryMode (),
               this.getPriority (), this.getTimeToLive ());

  }

  /*************************************************************
   * send (message, deliveryMode, priority, timeToLive) 
   *************************************************************/
  public void send (Message message, int deliveryMode, 
                    int priority, long timeToLive)
               throws JMSException
  {
    // A producer bound to a queue sends, one bound to a topic publishes, and an unbound one has
    // nowhere to send this message.
    if (this._queue != null)
    {
      this.sendMessage (this._queue, message, deliveryMode,
                        priority, timeToLive);
    }
    else if (this._topic != null)
    {
      this.publishMessage (this._topic, message, deliveryMode,
                           priority, timeToLive);
    }
    else
    {
      throw new UnsupportedOperationException ("no destination");
    }
  }

  /*************************************************************
   * send
   * @param queue
   * @param message
   *************************************************************/
  public void send (Queue queue, Message message) throws JMSException
  {
    // checkIfDeleted done by sendMessage
    if (this._queue != null)
    {
      // Naming a destination per call is allowed only when the producer was created without one; a
      // producer bound to a queue or to a topic throws here.
      throw new UnsupportedOperationException (this.formatCannotOverrideQueue ());
    }
    if (this._topic != null)
    {
      throw new UnsupportedOperationException (this.formatCannotOverrideTopic ());
    }
    this.sendMessage (queue, message, this.getDeliveryMode (),
                      this.getPriority (), this.getTimeToLive ());
  }

  /*************************************************************
   * send
   * @param queue
   * @param messageIn
   * @param deliveryMode
   * @param priority
   * @param timeToLive
   *************************************************************/
  public void send (Queue queue, Message messageIn, 
                    int deliveryMode, int priority, long timeToLive)
               throws JMSException
  {
    // checkIfDeleted done by sendMessage
    if (this._queue != null)
    {
      throw new UnsupportedOperationException (this.formatCannotOverrideQueue ());
    }
    if (this._topic != null)
    {
      throw new UnsupportedOperationException (this.formatCannotOverrideTopic ());
    }
    this.sendMessage (queue, messageIn, deliveryMode, priority, timeToLive);
  }

  /*************************************************************
   * sendMessage
   * @param queue
   * @param messageIn
   * @param deliveryMode
   * @param priority
   * @param timeToLive
   ***********************************************************/
  public void sendMessage (Queue queue, Message messageIn, 
                           int deliveryMode, int priority, long timeToLive)
               throws JMSException
  {
    // The closed check runs first, then the null queue and deleted-destination checks, all before
    // any header is changed.
    this.checkIfClosed ();
    
    if (queue == null)
    {
      throw new JMSException ("queue is null");
    }
    // Only destination objects implementing CheckIfDeleted can refuse a send after deletion; other
    // Queue implementations skip this check.
    if (queue instanceof CheckIfDeleted)
    {
      CheckIfDeleted  cid = (CheckIfDeleted) queue;
      cid.checkIfDeleted ("send");
    }
    
    if (messageIn == null)
    {
      throw new JMSException ("message is null");
    }

    // remember the original queue name
    
    String  queueName = queue.getQueueName ();

    // extract our own message implementation for the message 
    
    MessageImpl     message        = MessageImpl.getInstance (messageIn);
    MessageService  messageService = this._session.getMessageService ();

    // assign a new key to the message

    MessageKey mk = this._session.nextKey (queueName);
    // The session supplies a fresh key by queue name; publishMessage passes a "topic:"-prefixed
    // name instead.
    message.setKey (mk);

    // Set message delivery mode
    
    message.setJMSDeliveryMode (deliveryMode);

    // Set message expiration
    
    if (timeToLive == 0)
    {
      message.setJMSExpiration (0);
    }
    else
    {
      // Example: a clock value of 1000 and a time-to-live of 500 give an expiration of 1500; a
      // time-to-live of 0 gives 0.
      message.setJMSExpiration (SystemClock.now () + timeToLive);
    }

    // Set message priority
    
    message.setJMSPriority (priority);

    // Set the message timestamp if desired
    
    if (!this._disableMessageTimestamp)
    {
      message.setJMSTimestamp (System.currentTimeMillis ());
    }
    else
    {
      // With timestamps disabled the header is explicitly zeroed, so no earlier value is carried
      // over.
      message.setJMSTimestamp (0L);
    }

    boolean transacted = this._session.getTransacted ();
    // Inside a transaction nothing is sent yet; the command holds the queue name and
    // message.copy() rather than the message itself, so the caller's later changes do not alter
    // what gets sent.
    if (transacted)
    {
      // Set the destination to queue.
      
      message.setJMSDestination (queue);
      
      // Add send op for this message to the active transaction.
      // we register the queue name rather than the Queue object
      
      this._session.addCommand 
        (new SendCommand (queueName, 
                          message.copy ()));
    }
    else
    {
      // Set the destination to null.

      message.setJMSDestination (null);
      // The caller's own message object, if it is a different one, also has its destination
      // cleared while the send is in progress.
      if (messageIn != message)
      {
        messageIn.setJMSDestination (null);
      }

      // Send the message to the message service.
      try
      {
        // The message goes out with a null destination, which is set back to the queue afterwards
        // only if the send returns normally; a RuntimeException from the service is turned into a
        // JMSException.
        messageService.send (queueName, message);
      }
      catch (RuntimeException e)
      {
        throw new JMSException (ExceptionUtil.causedBy (e));
      }
      
      // Restore the destination after sending
      message.setJMSDestination (queue);
    }

    // If the user provided an external message, set its headers
    if (messageIn != message)
    {
      // A caller's message that is not the MessageImpl sent receives the header values that were
      // just assigned, so it reports the same ID, expiration, timestamp and destination.
      messageIn.setJMSMessageID          (message.getJMSMessageID ());
      messageIn.setJMSDeliveryMode       (deliveryMode);
      messageIn.setJMSExpiration         (message.getJMSExpiration ());
      messageIn.setJMSPriority           (priority);
      messageIn.setJMSTimestamp          (message.getJMSTimestamp ());
      messageIn.setJMSDestination        (message.getJMSDestination ());
    }
  }

  /*************************************************************
   * getTopic
   *************************************************************/
  public Topic getTopic () throws JMSException
  {
    this.checkIfClosed ();
    return this._topic;
  }

  /*************************************************************
   * publish
   * @param message
   *************************************************************/
  public void publish (Message message) throws JMSException
  {
    // Uses the bound topic; if the producer is unbound or bound to a queue, _topic is null and
    // publishMessage throws UnsupportedOperationException.
    this.publishMessage (this._topic, message, this.getDeliveryMode (),
                         this.getPriority (), this.getTimeToLive ());
  }

  /*************************************************************
   * publish
   * @param message
   * @param deliveryMode
   * @param priority
   * @param timeToLive
   *************************************************************/
  public void publish (Message message, int deliveryMode, 
                       int priority, long timeToLive) throws JMSException
  {
    this.publishMessage (this._topic, message, deliveryMode, priority, 
                         timeToLive);
  }

  /*************************************************************
   * publish
   * @param topic
   * @param message
   *************************************************************/
  public void publish( Topic topic, Message message)
                      throws JMSException
  {
    // Follows the same rule as send(Queue, ...): a topic may be named per call only when the
    // producer is unbound.
    if (this._queue != null)
    {
      throw new UnsupportedOperationException
        (this.formatCannotOverrideQueue ());
    }
    
    if (this._topic != null)
    {
      throw new UnsupportedOperationException
        (this.formatCannotOverrideTopic ());
    }
    
    this.publishMessage (topic, message, this.getDeliveryMode (),
                         this.getPriority (), this.getTimeToLive ());
  }

  /*************************************************************
   * publish
   * @param topic
   * @param messageIn
   * @param deliveryMode
   * @param priority
   * @param timeToLive
   *************************************************************/
  public void publish( Topic topic, Message messageIn, 
                       int deliveryMode, int priority, long timeToLive) 
                      throws JMSException
  {
    if (this._queue != null)
    {
      throw new UnsupportedOperationException 
        (this.formatCannotOverrideQueue ());
    }
    
    if (this._topic != null)
    {
      throw new UnsupportedOperationException 
          (this.formatCannotOverrideTopic ());
    }
    
    this.publishMessage (topic, messageIn, deliveryMode, priority, timeToLive);
  }

  /*************************************************************
   * publishMessage
   * @param topic
   * @param messageIn
   * @param deliveryMode
   * @param priority
   * @param timeToLive
   ***********************************************************/
  public void publishMessage (Topic topic, Message messageIn, 
                              int deliveryMode, int priority, long timeToLive)
               throws JMSException
  {
    // Follows the same steps as sendMessage, except that a null topic throws
    // UnsupportedOperationException instead of JMSException.
    this.checkIfClosed ();
    
    if (topic == null)
    {
      throw new UnsupportedOperationException ("no topic");
    }
    
    if (topic instanceof CheckIfDeleted)
    {
      CheckIfDeleted  cid = (CheckIfDeleted) topic;
      cid.checkIfDeleted ("publish");
    }
    
    if (messageIn == null)
    {
      throw new JMSException ("message is null");
    }
    
    // remember the original topic name
    
    String  topicName = topic.getTopicName ();

    // extract our proxy for this message
    
    MessageImpl     message        = MessageImpl.getInstance (messageIn);
    MessageService  messageService = this._session.getMessageService ();

    // assign a new key to the message

    MessageKey mk = this._session.nextKey ("topic:" + topicName);
    // Example: topic "prices" is keyed as nextKey("topic:prices"), while the service later
    // receives the plain name "prices".
    message.setKey (mk);

    // Set message delivery mode
    
    message.setJMSDeliveryMode (deliveryMode);

    // Set message expiration
    
    if (timeToLive == 0)
    {
      message.setJMSExpiration (0);
    }
    else
    {
      message.setJMSExpiration (SystemClock.now () + timeToLive);
    }

    // Set message priority
    
    message.setJMSPriority (priority);

    // Set the message timestamp if desired
    
    if (!this._disableMessageTimestamp)
    {
      message.setJMSTimestamp (System.currentTimeMillis ());
    }

    // The connection's no-local ID is attached to each published message; MessageService.subscribe
    // takes a matching noLocalID argument.
    String  nlid = this._session.getConnection ().getNoLocalID ();
    message.setJMSNoLocalID (nlid);

    boolean transacted = this._session.getTransacted ();
    // Inside a transaction a PublishCommand holding the topic name and a copy of the message is
    // added to the session, and nothing is published yet.
    if (transacted)
    {
      // Set the destination to topic.
      
      message.setJMSDestination (topic);
      
      // Add send op for this message to the active transaction.
      
      this._session.addCommand 
        (new PublishCommand (topicName, 
                          message.copy ()));
    }
    else
    {
      // Set the destination to null.

      message.setJMSDestination (null);

      // Send the message to the message service.
      try
      {
        // A RuntimeException from the service becomes a JMSException, and in that case the
        // destination stays null.
        messageService.publish (topicName, message);
      }
      catch (RuntimeException e)
      {
        throw new JMSException (ExceptionUtil.causedBy (e));
      }
      
      // Restore the destination after publishing
      
      message.setJMSDestination (topic);
    }

    // If the user provided an external message, set its headers
    
    if (messageIn != message)
    {
      messageIn.setJMSMessageID          (message.getJMSMessageID ());
      messageIn.setJMSDeliveryMode       (deliveryMode);
      messageIn.setJMSExpiration         (message.getJMSExpiration ());
      messageIn.setJMSPriority           (priority);
      messageIn.setJMSTimestamp          (message.getJMSTimestamp ());
      messageIn.setJMSDestination        (message.getJMSDestination ());
    }
  }

  /*************************************************************
   * init
   *************************************************************/
  protected void init (SessionImpl session, 
                       Destination dest) throws JMSException
  {
    this._session = session;
    // The two tests are independent, so a destination implementing both Queue and Topic sets both
    // fields; any other destination, or null, leaves the producer unbound.
    if (dest instanceof Queue)
    {
      this._queue = (Queue) dest;
    }
    if (dest instanceof Topic)
    {
      this._topic = (Topic) dest;
    }

    // Registration lets the session track this producer; close reports back through notifyClose.
    this._session.addProducer (this);
  }

  /*************************************************************
   * checkIfClosed
   *************************************************************/
  protected void checkIfClosed () throws JMSException
  {
    if (this._closed)
    {
      // The text comes from the subclass's formatProducerClosed, and the session check that
      // follows also rejects a producer whose session is closed.
      throw new javax.jms.IllegalStateException (this.formatProducerClosed ());
    }
    this._session.checkIfClosed () ;
  }

  /**
   * Subclasses supply the error texts used by the override and closed checks.
   */
  protected abstract String formatCannotOverrideQueue ();
  protected abstract String formatCannotOverrideTopic ();
  protected abstract String formatProducerClosed ();

}

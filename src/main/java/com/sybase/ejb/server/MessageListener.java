package com.sybase.ejb.server;

import com.sybase.djc.SystemException;
import com.sybase.djc.connector.endpoint.Endpoint;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.SystemClock;
import com.sybase.djc.util.ThreadUtil;
import com.sybase.jms.client.MessageImpl;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.Topic;
import javax.resource.ResourceException;
import javax.resource.spi.endpoint.MessageEndpoint;
import javax.transaction.UserTransaction;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * The set of JMS message receiving threads.
 *
 * <p> <b>Usage:</b>
 *
 * <p>
 * Bean providers should define an EJB bean instance which extends
 * this class. It must override the $getComponent method to return
 * the component of the derived bean, and implement the
 * onMessage method.  For example,
 * <pre>
 * public Component $getComponent() {
 *     return component;
 * }
 *
 * public void onMessage(javax.jms.Message msg) {
 *     // Your code must catch/handle all exceptions
 *     // otherwise the MessageListener class will catch them
 *     // and set the message dead.
 * }
 * </pre>
 */
public abstract class MessageListener implements MessageEndpoint
{
  public static final com.sybase.djc.Component
    component = new com.sybase.djc.Component (MessageListener.class);

  public abstract com.sybase.djc.Component $getComponent();

  public abstract MessageDrivenContext $getContext();

  /**
   * Reads the MessageListenerAttribute of the component. If it names a
   * connector message listener, registers this bean with it; otherwise
   * starts the configured number of listener threads.
   */
  public void start() {
    com.sybase.djc.Component thisComp = $getComponent();
    com.sybase.djc.attributes.AttributeList d_attrList = thisComp.getAttributes();
    com.sybase.djc.attributes.MessageListenerAttribute ml = (com.sybase.djc.attributes.
        MessageListenerAttribute) d_attrList.find(com.sybase.djc.attributes.MessageListenerAttribute.
                                                  class);

    if (ml == null) {
      throw new IllegalStateException(
          "component = " + thisComp.getName() + ", missing MessageListenerAttribute");
    }

    if (ml.getName() != null && ml.getName().length() > 0) {
      _usingSybaseJMS = false;
      _messageListenerName = ml.getName();
      _ml = com.sybase.djc.connector.MessageListener.getInstance(_messageListenerName);
      // getInstance can return null for an unknown name; the bean is then left unregistered and no
      // threads start, so messages for it go nowhere.
      if (_ml == null){
        System.out.println("WARNING: Could not load MessageListener: " + _messageListenerName +
            " for MDB: " + thisComp.getName());
          return;
      }
      _ml.registerMDB(this);
      // If the MDB has been deployed and the MessageListener is already up, refresh it!
      _ml.refreshEndpoint(thisComp.getName());
      return;
    }

    // A thread count of zero or less starts no threads but still stores an empty list, so stop()
    // finds the name and does nothing.
    int threadCount = ml.getThreadCount();
    List ls = new LinkedList();
    // The list is keyed by component name; a second start() under the same name replaces the
    // earlier list, and stop() then no longer reaches the earlier listeners.
    _listenerList.put(thisComp.getName(), ls);
    for (int t = 0; t < threadCount; t++) {

      // Each thread gets its own bean instance, so _conn, _consumer and _isStopped are per thread
      // and never shared.
      MessageListener listener = (MessageListener) thisComp.getInstance();
      EjbServerLog.getInstance().infoStartingMessageListener(thisComp.getName());
      ls.add(listener);
      new Thread(new MessageListenerThread(listener)).start();
    }
    return;
  }

  /**
   * Reverses start(): for a connector listener it deregisters and removes the endpoint; otherwise
   * it flags each thread and closes its consumer and connection.
   */
  public void stop()
  {
    com.sybase.djc.Component thisComp = $getComponent();
    com.sybase.djc.attributes.AttributeList d_attrList = thisComp.getAttributes();
    com.sybase.djc.attributes.MessageListenerAttribute ml = (com.sybase.djc.attributes.
        MessageListenerAttribute) d_attrList.find(com.sybase.djc.attributes.MessageListenerAttribute.
                                                  class);

    if (ml == null) {
      throw new IllegalStateException(
          "component = " + thisComp.getName() + ", missing MessageListenerAttribute");
    }

    // If usingSybaseJMS is not true
    if ( (ml.getName() != null && ml.getName().length() > 0)) {
      _usingSybaseJMS = false;
      _messageListenerName = ml.getName();
      _ml = com.sybase.djc.connector.MessageListener.getInstance(_messageListenerName);

      if (_ml == null) {
        return;
      }

      _ml.deregisterMDB(this);
      try {
        // A failure here is only printed, so the bean stays deregistered even when the endpoint
        // cannot be removed.
        _ml.removeEndpoint(thisComp.getName());
      } catch (Exception ex) {
        ex.printStackTrace();
      }

      return;
    }

    List ls = (List)_listenerList.get(thisComp.getName());

    if ( ls == null ){
      return;
    }

    Iterator i = ls.iterator();
    while (i.hasNext()) {

      MessageListener listener = (MessageListener) i.next();
      // The flag is set before the close, so a receive() that returns null or throws because of
      // the close sees the stop on its way out.
      listener._isStopped = true;

      if ( listener._consumer != null){
        try {
          // Closing the consumer unblocks receive() in the listener thread; closing the connection
          // after it also ends that connection's sessions.
          listener._consumer.close();

          if ( listener._conn != null){
            listener._conn.close();
          }

        } catch (JMSException e) {
          e.printStackTrace();
        }

      }
    }

    return;
  }

  /**
   * Closes the connection after a failure, so that a reconnect leaves no connection open and a
   * durable subscriber's client ID is free again.
   */
  private void closeConnection() {
    try {
      if (_conn != null) {
        _conn.close();
      }
    }
    catch (JMSException ex) {
      ExceptionLog.log(ex, "com.sybase.ejb.server.MessageListener.run()");
    }
  }

  /**
   * Called by each listener thread; runs the queue receiver or the
   * topic subscriber, depending on the configured destination.
   */
  public void $run()
  {
    com.sybase.djc.Component thisComp = $getComponent();
    com.sybase.djc.attributes.AttributeList d_attrList = thisComp.getAttributes();
    com.sybase.djc.attributes.MessageListenerAttribute ml = (com.sybase.djc.attributes.
        MessageListenerAttribute) d_attrList.find(com.sybase.djc.attributes.MessageListenerAttribute.
                                                  class);
    // Exactly one of queue and topic must be set; both or neither is a deployment error and ends
    // the thread at once.
    if (ml.getQueue() != null) {
      if (ml.getTopic() != null) {
        throw new IllegalStateException(thisComp + ": queue != null && topic != null");
      }
      $runQueueReceiver(thisComp, ml);
    }
    else if (ml.getTopic() != null) {
      $runTopicSubscriber(thisComp, ml);
    }
    else {
      throw new IllegalStateException(thisComp + ": queue == null && topic == null");
    }
    return;
  }

  public abstract void onMessage(javax.jms.Message msg);

  /**
   * Maps component name to the list of bean instances started for it; stop() walks this list to
   * shut the threads down.
   */
  private static ConcurrentHashMap _listenerList = new ConcurrentHashMap();

  private MessageConsumer _consumer;

  private Connection _conn = null;

  public void setEndpoint(com.sybase.djc.connector.endpoint.Endpoint ep)
  {
    _ep = ep;
  }

  public void setXAResource(XAResource xares)
  {
    _xares = xares;
  }

  public void setXid(Xid xid)
  {
    _xid = xid;
  }

  /**
   * Implementation for MessageEndpoint
   */
  @Override
  public void afterDelivery() throws ResourceException
  {
    // With _ut set, the transaction was begun in beforeDelivery and is committed here; one that
    // was only joined is just delisted.
    if (_ut != null) {
      try {
        _ut.commit();
      }
      catch (Exception e) {
        throw new ResourceException(e);
      }
      finally {
        // Cleared in finally so a failed commit or delist still leaves the endpoint ready for the
        // next beforeDelivery.
        _tran = null;
        _ut = null;
      }
    }
    else if (_tran != null) {
      try {
        _tran.delistResource(_xares, XAResource.TMSUCCESS);
      }
      catch (Exception e) {
        throw new ResourceException(e);
      }
      finally {
        _tran = null;
      }
    }
  }

  /**
   * Implementation for MessageEndpoint
   */
  @Override
  public void beforeDelivery(Method m) throws ResourceException, NoSuchMethodException
  {
    // Only transacted deliveries touch a transaction; without an XAResource there is nothing to
    // enlist and delivery goes on outside one.
    if (_ep.isDeliveryTransacted(m)) {
      if (_xares == null) {
        return;
      }
      // _tran still set means afterDelivery was not called for the previous delivery.
      if (_tran != null) {
        throw new ResourceException("Error: beforeDelivery has already been called on " +
                                    "this thread.");
      }
      else {
        try {
          com.sybase.djc.transaction.TransactionManager _tm =
              com.sybase.djc.transaction.TransactionManager.getInstance();
          // Joins a transaction already on the thread; otherwise one is begun and _ut marks it as
          // owned, so afterDelivery commits it.
          _tran = (com.sybase.djc.transaction.Transaction) _tm.getTransaction();
          if (_tran != null) {
            _tran.enlistResource(_xares);
          }
          else {
            _ut = com.sybase.djc.transaction.UserTransaction.getInstance();
            if (_ut != null) {
              _ut.begin();
              _tran = (com.sybase.djc.transaction.Transaction) _tm.getTransaction();
              if (_tran != null) {
                _tran.enlistResource(_xares);
              }
            }
          }
        }
        catch (Exception e) {
          throw new ResourceException("beforeDelivery Failed", e);
        }
      }
    }
    else {
      if (_tran != null) {
        throw new ResourceException("Error: Pending transaction exists for prior delivery.");
      }
    }
  }

  /**
   * Implementation for MessageEndpoint
   */
  @Override
  public void release()
  {
    _ep.releaseEndpoint(this);
  }

  protected Endpoint _ep;

  protected com.sybase.djc.transaction.Transaction _tran;

  protected UserTransaction _ut;

  protected XAResource _xares;

  protected Xid _xid;

  protected String _messageListenerName;

  protected com.sybase.djc.connector.MessageListener _ml;

  /**
   * Stays true unless start() or stop() finds a connector listener name; only then does
   * $acknowledge do nothing.
   */
  protected boolean _usingSybaseJMS =true;

  // Set by stop() to end the receive loop of this listener
  private boolean _isStopped =false;

  /**
   * Acknowledges the message when the built-in JMS provider is used.
   */
  protected void $acknowledge(javax.jms.Message message)
  {
    // With a connector listener, acknowledgement is left to that listener.
    if (_usingSybaseJMS) {
      try {
        message.acknowledge();
      }
      catch (JMSException ex) {
        throw new SystemException(ex);
      }
    }
  }

  // Sets CLIENT_ACKNOWLEDGE mode on sessions of the built-in JMS provider.
  protected void $setClientAcknowledge(javax.jms.Session s)
  {
    // Sessions of other providers are left unchanged; createSession was already asked for
    // CLIENT_ACKNOWLEDGE.
    if (s instanceof com.sybase.jms.client.SessionImpl) {
      com.sybase.jms.client.SessionImpl cs = (com.sybase.jms.client.SessionImpl) s;
      cs.setAcknowledgeMode(javax.jms.Session.CLIENT_ACKNOWLEDGE);
    }
  }

  /**
   * Independent consumer for a queue.
   * Reconnects after a failure of the connection.
   */
  protected void $runQueueReceiver(com.sybase.djc.Component thisComp,
                                   com.sybase.djc.attributes.MessageListenerAttribute ml)
  {
    //Try-Catch to lookup JNDI name and intialize all the parameters
    while (!_isStopped) {
      // Any failure, at setup or while receiving, falls to the outer catch, which waits 10 seconds
      // and rebuilds connection, session and consumer.
      try {
        javax.naming.Context nc = new javax.naming.InitialContext();
        javax.jms.ConnectionFactory cf;

        //You can use com.sybase.jms.server.ConnectionFactory.getInstance() to avoid JNDI lookups
        //for the connection factory.
        if (ml.getJmsConnectionFactory() == null) {
          //Lets take a optimized path when JNDI is not specified - without any lookup
          cf = (javax.jms.ConnectionFactory) com.sybase.jms.server.ConnectionFactory.getInstance();
        }
        else {
          // A configured factory name is always looked up in JNDI; the built-in factory is used
          // only when no name is set.
          cf = (javax.jms.ConnectionFactory) nc.lookup(ml.getJmsConnectionFactory());
        }

        //create the connection from the connection factory
        _conn = cf.createConnection();
        //create the session
        Session s = _conn.createSession(ml.getTransactedSession(), Session.CLIENT_ACKNOWLEDGE);
        $setClientAcknowledge(s);
        Queue queue;

        //java:comp/env names are looked up in JNDI, other names create the queue directly
        if (ml.getQueue().startsWith("java:comp/env/")) {
          queue = (Queue) nc.lookup(ml.getQueue());
        }
        else {
          queue = s.createQueue(ml.getQueue());
        }

        //create message selector and consumer
        String sel = ml.getSelector();
        _consumer = s.createConsumer(queue, sel);

        // Delivery begins only after start(), so the consumer is in place before any message can
        // arrive.
        _conn.start();

        //Receive the message synchronously
        javax.jms.Message message;
        while (true) {
          message = _consumer.receive();
          if (message != null) {
            try {
              //The message is sent to onMessage()
              onMessage(message);
            }
            catch (Throwable ex) {
              ExceptionLog.log(ex, "com.sybase.ejb.server.MessageListener.run()");
              // A message whose onMessage throws is moved to the dead message queue and
              // acknowledged, so it is not delivered again.
              setDead(message, s);
            }
            if (s.getTransacted()) {
              s.commit();
            }
          }
          // Checked after each receive, so a thread blocked in receive() stops only once stop()
          // closes its consumer.
          if (_isStopped){
            return;
          }
        }

      }
      catch (Throwable ex) {
        ExceptionLog.log(ex, "com.sybase.ejb.server.MessageListener.run()");
        closeConnection();
        if (_isStopped) {
          return;
        }
        ThreadUtil.sleep(10000);
      }
    }
  }

  /**
   * Independent consumers for a topic (durable or not).
   * Need to relaunch consumer when connection dies
   * (either in rcv or send).
   */
  protected void $runTopicSubscriber(com.sybase.djc.Component thisComp,
                                     com.sybase.djc.attributes.MessageListenerAttribute ml)
  {
    while (!_isStopped) {
      try {
        javax.naming.Context nc = new javax.naming.InitialContext();
        javax.jms.ConnectionFactory cf;
        if (ml.getJmsConnectionFactory() == null) {
          cf = (javax.jms.ConnectionFactory) com.sybase.jms.server.ConnectionFactory.getInstance();
        }
        else {
          cf = (javax.jms.ConnectionFactory) nc.lookup(ml.getJmsConnectionFactory());
        }
        _conn = cf.createConnection();
        // A durable subscription needs a client ID on the connection; the component name is used
        // when none is configured.
        if (ml.getDurable()) {
          String cid = ml.getClientID();
          if (cid == null) {
            cid = thisComp.getName();
          }

          _conn.setClientID(cid);
        }
        Session s = _conn.createSession(ml.getTransactedSession(), Session.CLIENT_ACKNOWLEDGE);
        $setClientAcknowledge(s);
        Topic topic;
        if (ml.getTopic().startsWith("java:comp/env/")) {
          topic = (Topic) nc.lookup(ml.getTopic());
        }
        else {
          topic = s.createTopic(ml.getTopic());
        }
        String sel = ml.getSelector();
        if (ml.getDurable()) {
          // Every durable subscriber uses the name "MDB", so the component's client ID tells apart
          // subscriptions of different beans.
          _consumer = s.createDurableSubscriber(topic, "MDB", sel, false);
        }
        else {
          // The false argument means messages published on this same connection are still
          // delivered.
          _consumer = s.createConsumer(topic, sel, false);
        }
        _conn.start();
        javax.jms.Message message;
        while (true) {
          message = _consumer.receive();
          if (message != null) {
            try {
              //Call onMessage() for consuming the message
              onMessage(message);
            }
            catch (Throwable ex) {
              ExceptionLog.log(ex, "com.sybase.ejb.server.MessageListener.run()");
              setDead(message, s);
            }
            if (s.getTransacted()) {
              s.commit();
            }
          }
          if (_isStopped){
            return;
          }
        }
      }
      catch (Throwable ex) {
        // when the connection breaks, logic comes here
        ExceptionLog.log(ex, "com.sybase.ejb.server.MessageListener.run()");
        closeConnection();
        if (_isStopped) {
          return;
        }
        ThreadUtil.sleep(10000);
      }
    }
  }

  /**
   * Copies the failed message to the component's dead message queue
   * and acknowledges the original.
   */
  protected void setDead(Message message, Session session)
  {
    try
    {
      Message copy = MessageImpl.copyMessage(message, session);

      // The dead queue is named "dm~" plus the component name, so a component named Orders uses
      // "dm~Orders".
      Queue deadMessages = session.createQueue("dm~" + $getComponent().getName());
      MessageProducer producer = session.createProducer(deadMessages);

      int deliveryMode = message.getJMSDeliveryMode();
      int priority = message.getJMSPriority();
      // A time to live of 0 means no expiry. With expiration 5000 and now 3000 the copy lives 2000
      // ms; an already expired message gives a negative value, so it is not copied but is still
      // acknowledged.
      long timeToLive = 0;
      long expiration = message.getJMSExpiration();
      if (expiration != 0) {
        timeToLive = expiration - SystemClock.now();
      }
      if (timeToLive >= 0) {
        producer.send(copy, deliveryMode, priority, timeToLive);
      }
      // Acknowledging in CLIENT_ACKNOWLEDGE mode also covers every earlier unacknowledged message
      // of the session.
      message.acknowledge();
    }
    catch (JMSException ex) {
      throw new SystemException(ex);
    }
  }

}

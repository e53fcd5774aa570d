/*
 * Implements a JMS connection over a message service proxy: it tracks its sessions, the client ID,
 * the started or stopped state and closing, and it hands out message keys. getInstance creates the
 * object through the component and runs init, which wraps the service in a RemoteProxy, applies
 * the factory's client ID and leaves the connection stopped. Sessions register through addSession
 * and leave through notifyClose, and start, stop and close walk that list under the connection's
 * monitor. Client IDs are reserved in a static map shared by all connections in the JVM and
 * released on close.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ExceptionUtil;

import java.util.Iterator;
import java.util.LinkedList;

import javax.jms.Connection;
import javax.jms.ConnectionConsumer;
import javax.jms.ConnectionMetaData;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.InvalidClientIDException;
import javax.jms.JMSException;
import javax.jms.ServerSessionPool;
import javax.jms.Session;
import javax.jms.Topic;

public abstract class ConnectionImpl implements Connection {
  public static final Component component = new Component(ConnectionImpl.class);

  protected abstract String formatCannotSetClientIdAlreadySet();
  protected abstract String formatCannotSetClientIdConnActive();
  protected abstract String formatCannotSetClientIdInUse();
  protected abstract String formatConnectionClosed();

  public static ConnectionImpl getInstance(ConnectionFactory connectionFactory,
                                           MessageService messageService,
                                           boolean inServer)
                                              throws JMSException {
    ConnectionImpl connection = (ConnectionImpl)component.getInstance();
    connection.init(connectionFactory, messageService, inServer);
    return connection;
  }

  /**
   * Number of single-key fetches nextKey makes before it switches to batches, and also the batch
   * size it asks the service for.
   */
  private static final int KEY_BATCH_SIZE = 100;

  /**
   * Set by the first addSession and never cleared; once it is set, setClientID refuses a new ID.
   */
  private boolean _active = false;
  private boolean _closed = false;
  private boolean _stopped = false;
  private String _clientID;
  private String _noLocalID = null;
  private boolean _inServer;
  private ConnectionFactory _connectionFactory;
  private ExceptionListener _exceptionListener;
  private RemoteProxy _messageService;
  private ConnectionMetaData _metaData;
  private Object _nextKeyLock = new Object();
  private long _nextKeyCount;
  private KeyBatch _keyBatch;
  private int _keyIndex;
  private String _keyQueueName;
  private LinkedList _sessions = new LinkedList();
  /**
   * Static, so an ID held by any open connection in this JVM blocks setClientID on every other
   * one; close removes the entry.
   */
  private static ConcurrentHashMap _clientIdMap = new ConcurrentHashMap();

  public ConnectionFactory getConnectionFactory() {
    return _connectionFactory;
  }

  public MessageService getMessageService() {
    return _messageService;
  }

  public boolean inServer() {
    return _inServer;
  }

  /**
   * The first 100 calls fetch one key each from the service. After that, a queue other than the
   * batched one still gets single keys. The batched queue, or any queue if no batch exists yet, is
   * served from a batch: each key copies qid, cid and pid from the batch's first key and adds the
   * running index to uid. With firstKey.uid 500 and batchSize 100, calls return uids 500 to 599,
   * and the next call fetches a new batch.
   */
  public MessageKey nextKey(String queue) throws JMSException {
    synchronized (_nextKeyLock) {
      ++_nextKeyCount;

      if (_nextKeyCount <= KEY_BATCH_SIZE) {
        try {
          return _messageService.getOwnerKey(queue);
        }
        catch (RuntimeException ex) {
          throw new JMSException(ExceptionUtil.causedBy(ex));
        }
      }
      else if (_keyQueueName != null && !_keyQueueName.equals(queue)) {
        try {
          return _messageService.getOwnerKey(queue);
        }
        catch (RuntimeException ex) {
          throw new JMSException(ExceptionUtil.causedBy(ex));
        }
      }
      else {
        if (_keyBatch == null || _keyIndex >= _keyBatch.batchSize) {
          _keyBatch = _messageService.getOwnerKeys(queue, KEY_BATCH_SIZE);
          _keyIndex = 0;
          // _keyQueueName changes only here, and once it is set this branch is reached only for
          // that same queue, so the first batched queue stays the batched one.
          _keyQueueName = queue;
        }

        MessageKey firstKey = _keyBatch.firstKey;
        MessageKey key = new MessageKey();
        key.qid = firstKey.qid;
        key.cid = firstKey.cid;
        key.pid = firstKey.pid;
        key.uid = firstKey.uid + _keyIndex++;
        return key;
      }
    }
  }

  public synchronized void close() throws JMSException {
    if (_closed) {
      return;
    }

    stop();

    // Sessions are closed newest first; _sessions shrinks only through notifyClose, so the loop
    // ends only once each closed session has called it.
    while (!_sessions.isEmpty()) {
      SessionImpl session = (SessionImpl)_sessions.getLast();
      session.close();
    }

    if (_clientID != null) {
      _clientIdMap.remove(_clientID);
    }

    _messageService.close();
    _closed = true;
  }

  /**
   * Always throws a JMSException caused by UnsupportedOperationException, and the durable variant
   * below does the same.
   */
  public ConnectionConsumer
  createConnectionConsumer(Destination dest, String messageSelector,
                           ServerSessionPool sessionPool,
                           int maxMessages) throws JMSException {
    throw new JMSException(ExceptionUtil.causedBy(
      new UnsupportedOperationException("createConnectionConsumer")));
  }

  public ConnectionConsumer
  createDurableConnectionConsumer(Topic topic, String subscriptionName,
                                  String messageSelector,
                                  ServerSessionPool sessionPool,
                                  int maxMessages) throws JMSException {
    throw new JMSException(ExceptionUtil.causedBy(
      new UnsupportedOperationException("createDurableConnectionConsumer")));
  }

  public Session createSession(boolean transacted, int acknowledgeMode)
                                              throws JMSException {
    checkIfClosed();
    return SessionImpl.getInstance(this, transacted, acknowledgeMode);
  }

  public String getClientID() throws JMSException {
    checkIfClosed();
    return _clientID;
  }

  public synchronized ExceptionListener getExceptionListener()
                                                throws JMSException {
    checkIfClosed();
    return _exceptionListener;
  }

  public ConnectionMetaData getMetaData() throws JMSException {
    checkIfClosed();

    if (_metaData == null) {
      _metaData = new ConnectionMetaDataImpl();
    }

    return _metaData;
  }

  /**
   * Checks run in order: an ID already set, an active connection, a null argument, then an ID held
   * by another connection. init calls this with the factory's ID, so when two connections come
   * from one factory with an ID set, the second init fails with the in-use error until the first
   * connection closes.
   */
  public void setClientID(String clientID) throws JMSException {
    checkIfClosed();

    if (_clientID != null) {
      throw new javax.jms.IllegalStateException(formatCannotSetClientIdAlreadySet());
    }
    else if (_active) {
      throw new javax.jms.IllegalStateException(formatCannotSetClientIdConnActive());
    }
    else if (clientID == null) {
      throw new InvalidClientIDException("null");
    }
    else if (_clientIdMap.get(clientID) != null) {
      throw new InvalidClientIDException(formatCannotSetClientIdInUse());
    }

    _clientIdMap.put(clientID, Boolean.TRUE);
    _clientID = clientID;
  }

  public synchronized void setExceptionListener(ExceptionListener exceptionListener)
                                                            throws JMSException {
    checkIfClosed();
    _exceptionListener = exceptionListener;
  }

  /**
   * With no listener registered, the exception is rethrown to the caller rather than dropped.
   */
  public synchronized void onException(JMSException ex) throws JMSException {
    if (_exceptionListener != null) {
      _exceptionListener.onException(ex);
    }
    else {
      throw ex;
    }
  }

  public synchronized void start() throws JMSException {
    checkIfClosed();

    // Starting a connection that is already running does nothing; init leaves every new connection
    // stopped, so the first start call starts all of its sessions.
    if (!_stopped) {
      return;
    }

    Iterator i = _sessions.iterator();

    while (i.hasNext()) {
      SessionImpl session = (SessionImpl)i.next();
      session.start();
    }

    _stopped = false;
  }

  public synchronized void stop() throws JMSException {
    checkIfClosed();

    if (_stopped) {
      return;
    }

    Iterator i = _sessions.iterator();

    while (i.hasNext()) {
      SessionImpl session = (SessionImpl)i.next();
      session.stop();
    }

    _stopped = true;
  }

  protected void init(ConnectionFactory connectionFactory,
                      MessageService messageService, boolean inServer)
                                                      throws JMSException {
    _connectionFactory = connectionFactory;
    _messageService = RemoteProxy.getInstance(connectionFactory,
      messageService, inServer);

    // A null or empty factory client ID leaves the connection without one, so the application may
    // still call setClientID.
    if (connectionFactory != null) {
      String clientID = connectionFactory.getClientID();

      if (clientID != null && clientID.length() != 0) {
        setClientID(clientID);
      }
    }

    _inServer = inServer;
    _stopped = true;
  }

  protected synchronized void addSession(SessionImpl session) {
    _active = true;
    _sessions.add(session);

    // A session added to a running connection is started at once; otherwise it waits for start.
    if (!_stopped) {
      session.start();
    }
  }

  protected synchronized void notifyClose(SessionImpl session) {
    _sessions.remove(session);
  }

  protected void checkIfClosed() throws JMSException {
    if (_closed) {
      throw new javax.jms.IllegalStateException(formatConnectionClosed());
    }
  }

  protected boolean isClosed() {
    return _closed;
  }

  /**
   * The ID is created once and cached, so later calls return at once. It joins the pid and uid of
   * a session key, e.g. pid 7 and uid 42 give "7.42", and any failure is rethrown as JMSException.
   */
  protected synchronized void createNoLocalID() throws JMSException {
    if (_noLocalID != null) return;

    try {
      MessageKey key = _messageService.getSessionKey(Session.CLIENT_ACKNOWLEDGE,
        "no-local-id");

      _noLocalID = key.pid + "." + key.uid;
    }
    catch (Exception ex) {
      throw new JMSException(ExceptionUtil.causedBy(ex));
    }
  }

  protected synchronized String getNoLocalID() {
    return _noLocalID;
  }
}

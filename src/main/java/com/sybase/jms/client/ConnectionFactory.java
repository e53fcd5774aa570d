/*
 * Holds connection settings for JMS clients and creates connections bound to a naming context.
 * getInstance takes a concrete instance from the component and calls init. init must run first,
 * because getMessageService, createConnection and reconnect all read _namingContext. The setters
 * only store values, and ConnectionImpl.init reads the client ID back through getClientID.
 * Connecting with other credentials builds a fresh naming context from a copy of the current
 * environment.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.util.ExceptionUtil;

import java.util.Hashtable;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.naming.Context;
import javax.naming.NamingException;

public abstract class ConnectionFactory implements javax.jms.ConnectionFactory {
  // member data
  public static final Component component = new Component(ConnectionFactory.class);

  /**
   * Obtains an instance through the component, since this class is abstract, and binds it to nc
   * before returning it.
   */
  public static ConnectionFactory getInstance(NamingContext nc) {
    ConnectionFactory factory = (ConnectionFactory)component.getInstance();
    factory.init(nc);
    return factory;
  }

  /**
   * Defaults for the command and receive batch sizes; the command batch wait starts at 1 and the
   * two batching flags at false.
   */
  private static final int DEFAULT_COMMAND_BATCH_SIZE       = 20;
  private static final int DEFAULT_RECEIVE_BATCH_SIZE       = 20;

  protected NamingContext _namingContext;
  protected String _clientID;
  protected boolean _disableTransientExceptions;

  /* thread tuning settings */
  protected int _commandBatchSize      = DEFAULT_COMMAND_BATCH_SIZE;
  protected long _commandBatchWait     = 1;
  protected int _receiveBatchSize      = DEFAULT_RECEIVE_BATCH_SIZE;
  protected boolean _batchPersistentMessages;
  protected boolean _batchTransactionCommits;

  /* Sybase JMS extension */
  protected String _temporaryQueueTemplate;
  protected String _temporaryTopicTemplate;

  public ConnectionFactory() {
  }

  public MessageService getMessageService() {
    return _namingContext.getMessageService();
  }

  public String getClientID() {
    return _clientID;
  }

  public boolean getDisableTransientExceptions() {
    return _disableTransientExceptions;
  }

  public int getCommandBatchSize() {
    return _commandBatchSize;
  }

  public long getCommandBatchWait() {
    return _commandBatchWait;
  }

  public int getReceiveBatchSize() {
    return _receiveBatchSize;
  }

  public boolean getBatchPersistentMessages() {
    return _batchPersistentMessages;
  }

  public boolean getBatchTransactionCommits() {
    return _batchTransactionCommits;
  }

  public String getTemporaryQueueTemplate() {
    return _temporaryQueueTemplate;
  }

  public String getTemporaryTopicTemplate() {
    return _temporaryTopicTemplate;
  }

  public void setClientID(String id) {
    _clientID = id;
  }

  public void setDisableTransientExceptions(boolean disable) {
    _disableTransientExceptions = disable;
  }

  public void setCommandBatchSize(int size) {
    _commandBatchSize = size;
  }

  public void setCommandBatchWait(long wait) {
    _commandBatchWait = wait;
  }

  public void setReceiveBatchSize(int size) {
    _receiveBatchSize = size;
  }

  public void setBatchPersistentMessages(boolean batch) {
    _batchPersistentMessages = batch;
  }

  public void setBatchTransactionCommits(boolean batch) {
    _batchTransactionCommits = batch;
  }

  public void setTemporaryQueueTemplate(String template) {
    _temporaryQueueTemplate = template;
  }

  public void setTemporaryTopicTemplate(String template) {
    _temporaryTopicTemplate = template;
  }

  // JMS interface

  public Connection createConnection() throws JMSException {
    return ConnectionImpl.getInstance(this, getMessageService(), false);
  }

  public Connection createConnection(String username, String password)
                                            throws JMSException {
    // Null credentials become empty strings so the equals tests below cannot throw; if the
    // context's own username is null, "".equals(null) is false and the call falls through to
    // reconnect.
    if (username == null) {
      username = "";
    }

    if (password == null) {
      password = "";
    }

    String u = _namingContext.getUsername();
    String p = _namingContext.getPassword();

    // Credentials equal to the context's own reuse the existing message service through
    // createConnection. Any others, e.g. user "b" when the context holds "a", get a new naming
    // context and a QueueConnectionImpl on its message service.
    if (username.equals(u) && password.equals(p)) {
      return createConnection();
    }

    NamingContext nc = reconnect(username, password);
    return (QueueConnection)QueueConnectionImpl.getInstance(this, nc.getMessageService(), false);
  }

  // protected methods

  protected void init(NamingContext nc) {
    _namingContext = nc;
  }

  protected NamingContext reconnect(String username, String password)
                                            throws JMSException {
    try {
      // The environment is cloned so the new principal and credentials go into a copy, leaving the
      // table returned by getEnvironment unchanged; a NamingException is rethrown as JMSException.
      Hashtable env = _namingContext.getEnvironment();
      Hashtable newEnv = (Hashtable)env.clone();
      newEnv.put(Context.SECURITY_PRINCIPAL, username);
      newEnv.put(Context.SECURITY_CREDENTIALS, password);
      return NamingContext.getInstance(newEnv);
    }
    catch (NamingException ex) {
      throw new JMSException(ExceptionUtil.causedBy(ex));
    }
  }
}

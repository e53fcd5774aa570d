/*
 * Adds optional entry and exit tracing around each connection method inherited from
 * TopicConnectionImpl, and leaves the real work to the superclass. Each traced method follows one
 * pattern. When its static flag is on, it logs entry with the arguments and calls setIndent(2). It
 * then calls super inside a try whose finally calls setIndent(-2), and logs the result or a plain
 * exit. On any Throwable it logs exitWithException and rethrows. The flags are static finals,
 * filled once in the static initializer from TraceLog.trace, so when tracing is off each method
 * costs only boolean tests. The four format methods return fixed text and are not traced.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import javax.jms.ConnectionConsumer;
import javax.jms.ConnectionMetaData;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.ServerSessionPool;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicSession;

/*
 * This is a tracing subclass of the main API class.
 */
public final class TopicConnectionImpl_DJC extends TopicConnectionImpl {

  /**
   * Declares no checked exception, so every Throwable from super leaves through
   * ExceptionUtil.rethrow. With traceAddSession off, a normal call is just the super call plus
   * three flag tests: entry, finally and exit.
   */
  public void addSession(SessionImpl session) {
    try {
      if (traceAddSession) {
        TraceLog
            .enter("com.sybase.jms.client.TopicConnectionImpl.addSession", //$NON-NLS-1$
                new Object[] {session});
        // Raised after the entry record is written. The matching setIndent(-2) sits in the finally
        // below, so the indent change is reversed even when super throws.
        TraceLog.setIndent(2);
      }
      try {
        super.addSession(session);
      } finally {
        if (traceAddSession) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      // Runs after the finally has already reversed the indent, so the failure record is written
      // with the same indent setting as the entry record.
      if (traceAddSession) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.addSession", ex); //$NON-NLS-1$
      }
      // The leading throw tells the compiler this path ends here. After a failure, control never
      // reaches the exit log below, whatever rethrow returns.
      throw ExceptionUtil.rethrow(ex);
    }

    // Reached only when super returned normally, so each traced call logs exactly one of exit or
    // exitWithException, never both.
    if (traceAddSession) {
      TraceLog.exit("com.sybase.jms.client.TopicConnectionImpl.addSession"); //$NON-NLS-1$
    }
  }

  /**
   * Takes no arguments, so entry passes the shared ArrayUtil.EMPTY_OBJECT_ARRAY constant instead
   * of building a new array on each traced call.
   */
  public void close() throws JMSException {
    try {
      if (traceClose) {
        TraceLog
            .enter("com.sybase.jms.client.TopicConnectionImpl.close", ArrayUtil.EMPTY_OBJECT_ARRAY); //$NON-NLS-1$
        TraceLog.setIndent(2);
      }
      try {
        super.close();
      } finally {
        if (traceClose) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceClose) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.close", ex); //$NON-NLS-1$
      }
      // A JMSException is rethrown as itself, so callers still see the checked type this method
      // declares. Only other Throwables, such as runtime exceptions and errors, go through
      // ExceptionUtil.rethrow.
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceClose) {
      TraceLog.exit("com.sybase.jms.client.TopicConnectionImpl.close"); //$NON-NLS-1$
    }
  }

  /**
   * maxMessages is boxed with new Integer because enter takes an Object array. The boxing happens
   * only when tracing is on; the primitive is what reaches super.
   */
  public ConnectionConsumer createConnectionConsumer(Destination destination,
      String messageSelector, ServerSessionPool sessionPool, int maxMessages) throws JMSException {
    // Declared outside the try and assigned only inside it. Because every catch path ends in a
    // throw, result is definitely assigned by the time the exit log and return run.
    ConnectionConsumer result;
    try {
      if (traceCreateConnectionConsumer) {
        TraceLog
            .enter(
                "com.sybase.jms.client.TopicConnectionImpl.createConnectionConsumer", //$NON-NLS-1$
                new Object[] {destination, messageSelector, sessionPool, new Integer(maxMessages)});
        TraceLog.setIndent(2);
      }
      try {
        result =
            super.createConnectionConsumer(destination, messageSelector, sessionPool, maxMessages);
      } finally {
        if (traceCreateConnectionConsumer) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceCreateConnectionConsumer) {
        TraceLog.exitWithException(
            "com.sybase.jms.client.TopicConnectionImpl.createConnectionConsumer", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    // The consumer is logged before it is returned, so the trace record shows the same object
    // handed to the caller.
    if (traceCreateConnectionConsumer) {
      TraceLog.exitWithResult(
          "com.sybase.jms.client.TopicConnectionImpl.createConnectionConsumer", result); //$NON-NLS-1$
    }
    return result;
  }

  /**
   * Java picks this overload over the Destination one when the argument's static type is Topic. It
   * is traced under its own flag, but that flag reads the same trace name as the Destination
   * overload.
   */
  public ConnectionConsumer createConnectionConsumer(Topic topic, String messageSelector,
      ServerSessionPool sessionPool, int maxMessages) throws JMSException {
    ConnectionConsumer result;
    try {
      // When this flag is on, the records look identical to the Destination overload's, so the
      // trace text alone does not show which overload ran.
      if (traceCreateConnectionConsumerTopic) {
        TraceLog
            .enter(
                "com.sybase.jms.client.TopicConnectionImpl.createConnectionConsumer", //$NON-NLS-1$
                new Object[] {topic, messageSelector, sessionPool, new Integer(maxMessages)});
        TraceLog.setIndent(2);
      }
      try {
        result = super.createConnectionConsumer(topic, messageSelector, sessionPool, maxMessages);
      } finally {
        if (traceCreateConnectionConsumerTopic) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceCreateConnectionConsumerTopic) {
        TraceLog.exitWithException(
            "com.sybase.jms.client.TopicConnectionImpl.createConnectionConsumer", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceCreateConnectionConsumerTopic) {
      TraceLog.exitWithResult(
          "com.sybase.jms.client.TopicConnectionImpl.createConnectionConsumer", result); //$NON-NLS-1$
    }
    return result;
  }

  /**
   * All five arguments, including subscriptionName, are logged on entry and passed to super
   * unchanged. Tracing does not alter which subscription the superclass creates.
   */
  public ConnectionConsumer createDurableConnectionConsumer(Topic topic, String subscriptionName,
      String messageSelector, ServerSessionPool sessionPool, int maxMessages) throws JMSException {
    ConnectionConsumer result;
    try {
      if (traceCreateDurableConnectionConsumer) {
        TraceLog
            .enter(
                "com.sybase.jms.client.TopicConnectionImpl.createDurableConnectionConsumer", //$NON-NLS-1$
                new Object[] {topic, subscriptionName, messageSelector, sessionPool,
                    new Integer(maxMessages)});
        TraceLog.setIndent(2);
      }
      try {
        result =
            super.createDurableConnectionConsumer(topic, subscriptionName, messageSelector,
                sessionPool, maxMessages);
      } finally {
        if (traceCreateDurableConnectionConsumer) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceCreateDurableConnectionConsumer) {
        TraceLog.exitWithException(
            "com.sybase.jms.client.TopicConnectionImpl.createDurableConnectionConsumer", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceCreateDurableConnectionConsumer) {
      TraceLog.exitWithResult(
          "com.sybase.jms.client.TopicConnectionImpl.createDurableConnectionConsumer", result); //$NON-NLS-1$
    }
    return result;
  }

  /**
   * Void with no arguments: entry uses the empty array and a normal return logs a plain exit with
   * no result. A JMSException from super reaches the caller unwrapped.
   */
  public void createNoLocalID() throws JMSException {
    try {
      if (traceCreateNoLocalID) {
        TraceLog.enter("com.sybase.jms.client.TopicConnectionImpl.createNoLocalID", //$NON-NLS-1$
            ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        super.createNoLocalID();
      } finally {
        if (traceCreateNoLocalID) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceCreateNoLocalID) {
        TraceLog.exitWithException(
            "com.sybase.jms.client.TopicConnectionImpl.createNoLocalID", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceCreateNoLocalID) {
      TraceLog.exit("com.sybase.jms.client.TopicConnectionImpl.createNoLocalID"); //$NON-NLS-1$
    }
  }

  /**
   * transacted and acknowledgeMode are boxed only for the trace record. The Session returned by
   * super passes through this wrapper untouched.
   */
  public Session createSession(boolean transacted, int acknowledgeMode) throws JMSException {
    Session result;
    try {
      if (traceCreateSession) {
        TraceLog
            .enter("com.sybase.jms.client.TopicConnectionImpl.createSession", //$NON-NLS-1$
                new Object[] {new Boolean(transacted), new Integer(acknowledgeMode)});
        TraceLog.setIndent(2);
      }
      try {
        result = super.createSession(transacted, acknowledgeMode);
      } finally {
        if (traceCreateSession) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceCreateSession) {
        TraceLog.exitWithException(
            "com.sybase.jms.client.TopicConnectionImpl.createSession", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceCreateSession) {
      TraceLog
          .exitWithResult("com.sybase.jms.client.TopicConnectionImpl.createSession", result); //$NON-NLS-1$
    }
    return result;
  }

  /**
   * Traced under its own flag, separate from createSession, so either can be enabled alone even
   * though both take the same two arguments.
   */
  public TopicSession createTopicSession(boolean transacted, int acknowledgeMode)
      throws JMSException {
    TopicSession result;
    try {
      if (traceCreateTopicSession) {
        TraceLog
            .enter(
                "com.sybase.jms.client.TopicConnectionImpl.createTopicSession", //$NON-NLS-1$
                new Object[] {new Boolean(transacted), new Integer(acknowledgeMode)});
        TraceLog.setIndent(2);
      }
      try {
        result = super.createTopicSession(transacted, acknowledgeMode);
      } finally {
        if (traceCreateTopicSession) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceCreateTopicSession) {
        TraceLog.exitWithException(
            "com.sybase.jms.client.TopicConnectionImpl.createTopicSession", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceCreateTopicSession) {
      TraceLog.exitWithResult(
          "com.sybase.jms.client.TopicConnectionImpl.createTopicSession", result); //$NON-NLS-1$
    }
    return result;
  }

  /**
   * Returns a constant message with no tracing and no state. The local variable adds no behavior
   * beyond returning the literal.
   */
  public String formatCannotSetClientIdAlreadySet() {
    String result = "Cannot set clientID because it has already been set"; //$NON-NLS-1$

    return result;
  }

  /**
   * Fixed text, independent of connection state. Because string literals are interned, each call
   * returns the same String instance.
   */
  public String formatCannotSetClientIdConnActive() {
    String result = "Cannot set clientID because the connection is active"; //$NON-NLS-1$

    return result;
  }

  /**
   * Another constant message. It cannot throw, which is why it needs none of the try and catch
   * wrapping used by the traced methods.
   */
  public String formatCannotSetClientIdInUse() {
    String result =
        "Cannot set clientID - the specified ID is already in use by another connection"; //$NON-NLS-1$

    return result;
  }

  /**
   * Constant text for a closed connection. It does no tracing even when other methods of this
   * class are traced.
   */
  public String formatConnectionClosed() {
    String result = "Connection is closed"; //$NON-NLS-1$

    return result;
  }

  /**
   * Still declares JMSException, so the catch keeps the branch that rethrows a JMSException as
   * itself. The returned ID is logged with exitWithResult before being returned.
   */
  public String getClientID() throws JMSException {
    String result;
    try {
      if (traceGetClientID) {
        TraceLog.enter("com.sybase.jms.client.TopicConnectionImpl.getClientID", //$NON-NLS-1$
            ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getClientID();
      } finally {
        if (traceGetClientID) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceGetClientID) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.getClientID", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceGetClientID) {
      TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionImpl.getClientID", result); //$NON-NLS-1$
    }
    return result;
  }

  /**
   * ConnectionFactory here is unqualified and not imported from javax.jms, so it resolves within
   * com.sybase.jms.client. With no checked exceptions declared, every failure goes through
   * ExceptionUtil.rethrow.
   */
  public ConnectionFactory getConnectionFactory() {
    ConnectionFactory result;
    try {
      if (traceGetConnectionFactory) {
        TraceLog.enter("com.sybase.jms.client.TopicConnectionImpl.getConnectionFactory", //$NON-NLS-1$
            ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getConnectionFactory();
      } finally {
        if (traceGetConnectionFactory) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceGetConnectionFactory) {
        TraceLog.exitWithException(
            "com.sybase.jms.client.TopicConnectionImpl.getConnectionFactory", ex); //$NON-NLS-1$
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceGetConnectionFactory) {
      TraceLog.exitWithResult(
          "com.sybase.jms.client.TopicConnectionImpl.getConnectionFactory", result); //$NON-NLS-1$
    }
    return result;
  }

  /**
   * The listener object returned by super is logged as the result, so the trace shows which
   * listener was registered when the call was made.
   */
  public ExceptionListener getExceptionListener() throws JMSException {
    ExceptionListener result;
    try {
      if (traceGetExceptionListener) {
        TraceLog.enter("com.sybase.jms.client.TopicConnectionImpl.getExceptionListener", //$NON-NLS-1$
            ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getExceptionListener();
      } finally {
        if (traceGetExceptionListener) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceGetExceptionListener) {
        TraceLog.exitWithException(
            "com.sybase.jms.client.TopicConnectionImpl.getExceptionListener", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceGetExceptionListener) {
      TraceLog.exitWithResult(
          "com.sybase.jms.client.TopicConnectionImpl.getExceptionListener", result); //$NON-NLS-1$
    }
    return result;
  }

  /**
   * The MessageService returned by super is logged as the result and then returned. Failures of
   * any type leave through ExceptionUtil.rethrow, since no checked exception is declared.
   */
  public MessageService getMessageService() {
    MessageService result;
    try {
      if (traceGetMessageService) {
        TraceLog.enter("com.sybase.jms.client.TopicConnectionImpl.getMessageService", //$NON-NLS-1$
            ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getMessageService();
      } finally {
        if (traceGetMessageService) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceGetMessageService) {
        TraceLog.exitWithException(
            "com.sybase.jms.client.TopicConnectionImpl.getMessageService", ex); //$NON-NLS-1$
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceGetMessageService) {
      TraceLog.exitWithResult(
          "com.sybase.jms.client.TopicConnectionImpl.getMessageService", result); //$NON-NLS-1$
    }
    return result;
  }

  /**
   * The metadata object comes from super. This wrapper only logs it when traceGetMetaData is set
   * and then returns it.
   */
  public ConnectionMetaData getMetaData() throws JMSException {
    ConnectionMetaData result;
    try {
      if (traceGetMetaData) {
        TraceLog.enter("com.sybase.jms.client.TopicConnectionImpl.getMetaData", //$NON-NLS-1$
            ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getMetaData();
      } finally {
        if (traceGetMetaData) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceGetMetaData) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.getMetaData", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceGetMetaData) {
      TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionImpl.getMetaData", result); //$NON-NLS-1$
    }
    return result;
  }

  /**
   * Related to createNoLocalID only through the superclass. This wrapper adds no ordering check
   * between the two calls.
   */
  public String getNoLocalID() {
    String result;
    try {
      if (traceGetNoLocalID) {
        TraceLog.enter("com.sybase.jms.client.TopicConnectionImpl.getNoLocalID", //$NON-NLS-1$
            ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getNoLocalID();
      } finally {
        if (traceGetNoLocalID) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceGetNoLocalID) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.getNoLocalID", ex); //$NON-NLS-1$
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceGetNoLocalID) {
      TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionImpl.getNoLocalID", result); //$NON-NLS-1$
    }
    return result;
  }

  /**
   * The boolean is boxed with new Boolean only for exitWithResult, and only when traceInServer is
   * set. The primitive value is what the caller receives.
   */
  public boolean inServer() {
    boolean result;
    try {
      if (traceInServer) {
        TraceLog.enter("com.sybase.jms.client.TopicConnectionImpl.inServer", //$NON-NLS-1$
            ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.inServer();
      } finally {
        if (traceInServer) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceInServer) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.inServer", ex); //$NON-NLS-1$
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceInServer) {
      TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionImpl.inServer", //$NON-NLS-1$
          new Boolean(result));
    }
    return result;
  }

  /**
   * All three init arguments are logged, with inServer boxed. Because traceInit is a static final
   * set at class load, it is already valid when init runs on a newly created object.
   */
  public void init(ConnectionFactory connectionFactory, MessageService messageService,
      boolean inServer) throws JMSException {
    try {
      if (traceInit) {
        TraceLog
            .enter("com.sybase.jms.client.TopicConnectionImpl.init", //$NON-NLS-1$
                new Object[] {connectionFactory, messageService, new Boolean(inServer)});
        TraceLog.setIndent(2);
      }
      try {
        super.init(connectionFactory, messageService, inServer);
      } finally {
        if (traceInit) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceInit) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.init", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceInit) {
      TraceLog.exit("com.sybase.jms.client.TopicConnectionImpl.init"); //$NON-NLS-1$
    }
  }

  /**
   * Like inServer, the primitive result is boxed only for the trace record. An exception from
   * super still goes through the logging catch before reaching the caller.
   */
  public boolean isClosed() {
    boolean result;
    try {
      if (traceIsClosed) {
        TraceLog.enter("com.sybase.jms.client.TopicConnectionImpl.isClosed", //$NON-NLS-1$
            ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.isClosed();
      } finally {
        if (traceIsClosed) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceIsClosed) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.isClosed", ex); //$NON-NLS-1$
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceIsClosed) {
      TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionImpl.isClosed", //$NON-NLS-1$
          new Boolean(result));
    }
    return result;
  }

  /**
   * destinationName is logged as given. The MessageKey produced by super is logged and then
   * returned, so each traced call pairs a name with the key issued for it.
   */
  public MessageKey nextKey(String destinationName) throws JMSException {
    MessageKey result;
    try {
      if (traceNextKey) {
        TraceLog
            .enter("com.sybase.jms.client.TopicConnectionImpl.nextKey", //$NON-NLS-1$
                new Object[] {destinationName});
        TraceLog.setIndent(2);
      }
      try {
        result = super.nextKey(destinationName);
      } finally {
        if (traceNextKey) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceNextKey) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.nextKey", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceNextKey) {
      TraceLog
          .exitWithResult("com.sybase.jms.client.TopicConnectionImpl.nextKey", result); //$NON-NLS-1$
    }
    return result;
  }

  /**
   * Receives the SessionImpl being closed. Like addSession it declares no checked exception, so
   * failures pass only through ExceptionUtil.rethrow.
   */
  public void notifyClose(SessionImpl session) {
    try {
      if (traceNotifyClose) {
        TraceLog
            .enter("com.sybase.jms.client.TopicConnectionImpl.notifyClose", //$NON-NLS-1$
                new Object[] {session});
        TraceLog.setIndent(2);
      }
      try {
        super.notifyClose(session);
      } finally {
        if (traceNotifyClose) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceNotifyClose) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.notifyClose", ex); //$NON-NLS-1$
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceNotifyClose) {
      TraceLog.exit("com.sybase.jms.client.TopicConnectionImpl.notifyClose"); //$NON-NLS-1$
    }
  }

  /**
   * The incoming JMSException e is logged as an argument. Anything super throws is caught
   * separately as ex, which may be a different exception from e, and is logged and rethrown.
   */
  public void onException(JMSException e) throws JMSException {
    try {
      if (traceOnException) {
        TraceLog
            .enter("com.sybase.jms.client.TopicConnectionImpl.onException", //$NON-NLS-1$
                new Object[] {e});
        TraceLog.setIndent(2);
      }
      try {
        super.onException(e);
      } finally {
        if (traceOnException) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceOnException) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.onException", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceOnException) {
      TraceLog.exit("com.sybase.jms.client.TopicConnectionImpl.onException"); //$NON-NLS-1$
    }
  }

  /**
   * Only clientID is logged. Any rejection comes from the superclass and reaches the caller as the
   * same JMSException, after being recorded by exitWithException.
   */
  public void setClientID(String clientID) throws JMSException {
    try {
      if (traceSetClientID) {
        TraceLog
            .enter("com.sybase.jms.client.TopicConnectionImpl.setClientID", //$NON-NLS-1$
                new Object[] {clientID});
        TraceLog.setIndent(2);
      }
      try {
        super.setClientID(clientID);
      } finally {
        if (traceSetClientID) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceSetClientID) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.setClientID", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceSetClientID) {
      TraceLog.exit("com.sybase.jms.client.TopicConnectionImpl.setClientID"); //$NON-NLS-1$
    }
  }

  /**
   * The listener argument is logged on entry and handed to super unchanged. A void success logs a
   * plain exit.
   */
  public void setExceptionListener(ExceptionListener listener) throws JMSException {
    try {
      if (traceSetExceptionListener) {
        TraceLog
            .enter("com.sybase.jms.client.TopicConnectionImpl.setExceptionListener", //$NON-NLS-1$
                new Object[] {listener});
        TraceLog.setIndent(2);
      }
      try {
        super.setExceptionListener(listener);
      } finally {
        if (traceSetExceptionListener) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceSetExceptionListener) {
        TraceLog.exitWithException(
            "com.sybase.jms.client.TopicConnectionImpl.setExceptionListener", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceSetExceptionListener) {
      TraceLog.exit("com.sybase.jms.client.TopicConnectionImpl.setExceptionListener"); //$NON-NLS-1$
    }
  }

  /**
   * Same wrapper shape as stop, with its own flag, so start and stop can be traced independently.
   */
  public void start() throws JMSException {
    try {
      if (traceStart) {
        TraceLog.enter("com.sybase.jms.client.TopicConnectionImpl.start", //$NON-NLS-1$
            ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        super.start();
      } finally {
        if (traceStart) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceStart) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.start", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceStart) {
      TraceLog.exit("com.sybase.jms.client.TopicConnectionImpl.start"); //$NON-NLS-1$
    }
  }

  /**
   * The last traced method. Like start, it logs with no arguments and rethrows a JMSException
   * unchanged.
   */
  public void stop() throws JMSException {
    try {
      if (traceStop) {
        TraceLog.enter("com.sybase.jms.client.TopicConnectionImpl.stop", //$NON-NLS-1$
            ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        super.stop();
      } finally {
        if (traceStop) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable ex) {
      if (traceStop) {
        TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionImpl.stop", ex); //$NON-NLS-1$
      }
      if (ex instanceof JMSException) {
        throw (JMSException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }

    if (traceStop) {
      TraceLog.exit("com.sybase.jms.client.TopicConnectionImpl.stop"); //$NON-NLS-1$
    }
  }

  /**
   * One flag per traced method, each static final and assigned only in the static initializer. A
   * flag's value is fixed once the class is loaded, so changes to trace settings after that point
   * do not affect it.
   */
  private static final boolean traceAddSession;

  private static final boolean traceClose;

  private static final boolean traceCreateConnectionConsumer;

  /**
   * Set from the same trace name as traceCreateConnectionConsumer, so the two flags always hold
   * equal values.
   */
  private static final boolean traceCreateConnectionConsumerTopic;

  private static final boolean traceCreateDurableConnectionConsumer;

  private static final boolean traceCreateNoLocalID;

  private static final boolean traceCreateSession;

  private static final boolean traceCreateTopicSession;

  private static final boolean traceGetClientID;

  private static final boolean traceGetConnectionFactory;

  private static final boolean traceGetExceptionListener;

  private static final boolean traceGetMessageService;

  private static final boolean traceGetMetaData;

  private static final boolean traceGetNoLocalID;

  private static final boolean traceInServer;

  private static final boolean traceInit;

  private static final boolean traceIsClosed;

  private static final boolean traceNextKey;

  private static final boolean traceNotifyClose;

  private static final boolean traceOnException;

  private static final boolean traceSetClientID;

  private static final boolean traceSetExceptionListener;

  private static final boolean traceStart;

  private static final boolean traceStop;

  static {
    // Each flag is the boolean TraceLog.trace returns for a name built from the superclass name
    // and the method name. Static initialization completes before any instance method here can
    // run, so no method ever reads an unset flag.
    traceAddSession = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.addSession"); //$NON-NLS-1$
    traceClose = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.close"); //$NON-NLS-1$
    traceCreateConnectionConsumer = TraceLog
        .trace("com.sybase.jms.client.TopicConnectionImpl.createConnectionConsumer"); //$NON-NLS-1$
    // Uses the same name as the line above; for example, if that name is enabled, both consumer
    // overloads trace.
    traceCreateConnectionConsumerTopic = TraceLog
        .trace("com.sybase.jms.client.TopicConnectionImpl.createConnectionConsumer"); //$NON-NLS-1$
    traceCreateDurableConnectionConsumer = TraceLog
        .trace("com.sybase.jms.client.TopicConnectionImpl.createDurableConnectionConsumer"); //$NON-NLS-1$
    traceCreateNoLocalID = TraceLog
        .trace("com.sybase.jms.client.TopicConnectionImpl.createNoLocalID"); //$NON-NLS-1$
    traceCreateSession = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.createSession"); //$NON-NLS-1$
    traceCreateTopicSession = TraceLog
        .trace("com.sybase.jms.client.TopicConnectionImpl.createTopicSession"); //$NON-NLS-1$
    traceGetClientID = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.getClientID"); //$NON-NLS-1$
    traceGetConnectionFactory = TraceLog
        .trace("com.sybase.jms.client.TopicConnectionImpl.getConnectionFactory"); //$NON-NLS-1$
    traceGetExceptionListener = TraceLog
        .trace("com.sybase.jms.client.TopicConnectionImpl.getExceptionListener"); //$NON-NLS-1$
    traceGetMessageService = TraceLog
        .trace("com.sybase.jms.client.TopicConnectionImpl.getMessageService"); //$NON-NLS-1$
    traceGetMetaData = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.getMetaData"); //$NON-NLS-1$
    traceGetNoLocalID = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.getNoLocalID"); //$NON-NLS-1$
    traceInServer = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.inServer"); //$NON-NLS-1$
    traceInit = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.init"); //$NON-NLS-1$
    traceIsClosed = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.isClosed"); //$NON-NLS-1$
    traceNextKey = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.nextKey"); //$NON-NLS-1$
    traceNotifyClose = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.notifyClose"); //$NON-NLS-1$
    traceOnException = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.onException"); //$NON-NLS-1$
    traceSetClientID = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.setClientID"); //$NON-NLS-1$
    traceSetExceptionListener = TraceLog
        .trace("com.sybase.jms.client.TopicConnectionImpl.setExceptionListener"); //$NON-NLS-1$
    traceStart = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.start"); //$NON-NLS-1$
    // The final flag assignment; the class holds no other static state.
    traceStop = TraceLog.trace("com.sybase.jms.client.TopicConnectionImpl.stop"); //$NON-NLS-1$
  }
}

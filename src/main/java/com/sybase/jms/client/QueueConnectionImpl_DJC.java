/*
 * Forwards every traced operation of the queue connection base class to the superclass unchanged,
 * adding TraceLog records only when that operation's flag is set. Each flag is read from TraceLog
 * once, when the class is initialized, so with tracing off a call costs just a boolean test around
 * the super call. Every traced method runs the same sequence: enter with the boxed arguments,
 * raise the indent by 2, call super, lower the indent in a finally block, then log exit or
 * exitWithResult on a normal return, or exitWithException on a throw. The indent is log state
 * shared across calls, so each +2 must be matched by a -2 for nested traced calls to line up under
 * their caller. The four format methods differ: they return fixed message text and neither trace
 * nor call super.
 */
package com.sybase.jms.client;

/**
 * Tracing wrapper around QueueConnectionImpl: each override delegates to the
 * base class and, when tracing is enabled for that method, logs entry, result
 * or exception.
 */
public final class QueueConnectionImpl_DJC extends
        com.sybase.jms.client.QueueConnectionImpl {
    /**
     * Set once during class initialization by asking TraceLog whether this base-class method name
     * is traced. Because the field is static final, a later change to the trace settings does not
     * affect a class that is already loaded. Every flag below follows the same pattern, each keyed
     * by the name its method later logs under.
     */
    static private final boolean TRACE_ADD_SESSION =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.addSession");

    static private final boolean TRACE_CLOSE =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.close");

    /**
     * This flag and the next one query the identical name string, so they always hold the same
     * value. Both createConnectionConsumer overloads are therefore switched on and off together
     * and log under one name, and only the logged argument values show which overload ran.
     */
    static private final boolean TRACE_CREATE_CONNECTION_CONSUMER_DESTINATION =
        com.sybase.djc.log.TraceLog.trace(
               "com.sybase.jms.client.QueueConnectionImpl.createConnectionConsumer");

    static private final boolean TRACE_CREATE_CONNECTION_CONSUMER_QUEUE =
        com.sybase.djc.log.TraceLog.trace(
               "com.sybase.jms.client.QueueConnectionImpl.createConnectionConsumer");

    /**
     * Keyed by the durable consumer method name, so this flag is set apart from the two
     * non-durable consumer flags.
     */
    static private final boolean TRACE_CREATE_DURABLE_CONNECTION_CONSUMER =
        com.sybase.djc.log.TraceLog.trace(
              "com.sybase.jms.client.QueueConnectionImpl.createDurableConnectionConsumer");

    static private final boolean TRACE_CREATE_NO_LOCAL_ID =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.createNoLocalID");

    static private final boolean TRACE_CREATE_QUEUE_SESSION =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.createQueueSession");

    static private final boolean TRACE_CREATE_SESSION =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.createSession");

    static private final boolean TRACE_GET_CLIENT_ID =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.getClientID");

    static private final boolean TRACE_GET_CONNECTION_FACTORY =
        com.sybase.djc.log.TraceLog.trace(
               "com.sybase.jms.client.QueueConnectionImpl.getConnectionFactory");

    static private final boolean TRACE_GET_EXCEPTION_LISTENER =
        com.sybase.djc.log.TraceLog.trace(
             "com.sybase.jms.client.QueueConnectionImpl.getExceptionListener");

    static private final boolean TRACE_GET_MESSAGE_SERVICE =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.getMessageService");

    static private final boolean TRACE_GET_META_DATA =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.getMetaData");

    static private final boolean TRACE_GET_NO_LOCAL_ID =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.getNoLocalID");

    /**
     * Guards tracing of inServer, whose boolean result must be boxed before it can be logged.
     */
    static private final boolean TRACE_IN_SERVER =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.inServer");

    static private final boolean TRACE_INIT =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.init");

    static private final boolean TRACE_IS_CLOSED =
        com.sybase.djc.log.TraceLog.trace(
               "com.sybase.jms.client.QueueConnectionImpl.isClosed");

    static private final boolean TRACE_NEXT_KEY =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.nextKey");

    static private final boolean TRACE_NOTIFY_CLOSE =
        com.sybase.djc.log.TraceLog.trace(
               "com.sybase.jms.client.QueueConnectionImpl.notifyClose");

    static private final boolean TRACE_ON_EXCEPTION =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.onException");

    static private final boolean TRACE_SET_CLIENT_ID =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.setClientID");

    static private final boolean TRACE_SET_EXCEPTION_LISTENER =
        com.sybase.djc.log.TraceLog.trace(
             "com.sybase.jms.client.QueueConnectionImpl.setExceptionListener");

    static private final boolean TRACE_START =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.start");

    static private final boolean TRACE_STOP =
        com.sybase.djc.log.TraceLog.trace(
                "com.sybase.jms.client.QueueConnectionImpl.stop");

    /**
     * Has no throws clause, so the catch block has no JMSException branch: every Throwable from
     * super is logged and then passed through ExceptionUtil.rethrow.
     */
    public void addSession(com.sybase.jms.client.SessionImpl session)
    {
        // see base class
       try {
            if (TRACE_ADD_SESSION) {
                // The Object array holds the session as the single logged argument, in parameter
                // order.
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.addSession", new Object[] {session});
                // Indent by 2 so that lines written during the super call, including those of
                // nested traced methods, appear beneath this entry.
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            // This inner try exists only so the finally block can undo the indent. An exception
            // still propagates to the outer catch, which logs it.
            try {
            super.addSession(session);
            } finally {
                // Runs on both a normal return and a throw, so the indent is back at its entry
                // level before exit or exitWithException is written. Without it, one failing call
                // would shift every later trace line by 2.
                if (TRACE_ADD_SESSION) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            // Catching Throwable also covers runtime exceptions and errors, so any failure of the
            // super call is recorded before it leaves this method.
            if (TRACE_ADD_SESSION) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.addSession", throwable);
            }
            // Written as a throw statement so the compiler treats the catch block as never
            // completing normally. The caller receives whatever rethrow hands back, or whatever
            // rethrow itself throws.
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        // Reached only on a normal return, so a single call logs either exit or exitWithException,
        // never both.
        if (TRACE_ADD_SESSION) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.jms.client.QueueConnectionImpl.addSession");
        }

    }
    
    /**
     * Wrapped like addSession, but close declares JMSException, so the catch block first checks
     * for that type before falling back to ExceptionUtil.rethrow.
     */
    public void close() throws javax.jms.JMSException 
    {
        // see base class
       try {
            if (TRACE_CLOSE) {
                // Passes the shared EMPTY_OBJECT_ARRAY because close takes no parameters. Every
                // no-argument method here uses the same array, so no new array is built for them.
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.close", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            super.close();
            } finally {
                if (TRACE_CLOSE) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_CLOSE) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.close", throwable);
            }
            // A JMSException is rethrown as itself, keeping its checked type so callers can catch
            // it directly. Only other throwables go through ExceptionUtil.rethrow.
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        // close returns nothing, so plain exit is logged rather than exitWithResult.
        if (TRACE_CLOSE) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.jms.client.QueueConnectionImpl.close");
        }

    }
    
    /**
     * The overload taking a general Destination. It shares its trace flag and log name with the
     * Queue overload below, so switching one on switches on both.
     */
    public javax.jms.ConnectionConsumer createConnectionConsumer(
     javax.jms.Destination destination, String messageSelector,
     javax.jms.ServerSessionPool sessionPool, int maxMessages) throws javax.jms.JMSException
    {
        // see base class
        javax.jms.ConnectionConsumer memoizedReturnValue;
       // memoizedReturnValue starts unassigned. It is definitely assigned once control passes the
       // catch, because every path that skips the assignment ends in a throw.
       try {
            if (TRACE_CREATE_CONNECTION_CONSUMER_DESTINATION) {
                // maxMessages is boxed with new Integer because the enter argument list holds only
                // objects. The box is created only inside the flag check, so untraced calls do not
                // allocate it.
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.createConnectionConsumer", new Object[] {destination, messageSelector, sessionPool, new Integer(maxMessages)});
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            // The result is stored in a local instead of being returned from inside the try. This
            // lets it be logged by exitWithResult after the finally block has restored the indent.
            memoizedReturnValue = 
            super.createConnectionConsumer(destination, messageSelector, sessionPool, maxMessages);
            } finally {
                if (TRACE_CREATE_CONNECTION_CONSUMER_DESTINATION) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_CREATE_CONNECTION_CONSUMER_DESTINATION) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.createConnectionConsumer", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_CREATE_CONNECTION_CONSUMER_DESTINATION) {
            // exitWithResult receives the same reference that is returned, so the trace shows
            // exactly what the caller gets, including null.
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.createConnectionConsumer", memoizedReturnValue);
        }
        return memoizedReturnValue;
    }
    
    /**
     * Chosen by the compiler when the argument's static type is Queue. Apart from the parameter
     * type, it mirrors the Destination overload step for step, including the shared trace name.
     */
    public javax.jms.ConnectionConsumer createConnectionConsumer(
     javax.jms.Queue queue, String messageSelector,
     javax.jms.ServerSessionPool sessionPool, int maxMessages) throws javax.jms.JMSException
    {
        // see base class
        javax.jms.ConnectionConsumer memoizedReturnValue;
       try {
            if (TRACE_CREATE_CONNECTION_CONSUMER_QUEUE) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.createConnectionConsumer", new Object[] {queue, messageSelector, sessionPool, new Integer(maxMessages)});
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.createConnectionConsumer(queue, messageSelector, sessionPool, maxMessages);
            } finally {
                if (TRACE_CREATE_CONNECTION_CONSUMER_QUEUE) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_CREATE_CONNECTION_CONSUMER_QUEUE) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.createConnectionConsumer", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_CREATE_CONNECTION_CONSUMER_QUEUE) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.createConnectionConsumer", memoizedReturnValue);
        }
        return memoizedReturnValue;
    }
    
    /**
     * Takes a Topic and a subscription name. All five arguments go to super unchanged and are
     * logged in declaration order, with maxMessages boxed for the argument array.
     */
    public javax.jms.ConnectionConsumer createDurableConnectionConsumer(
     javax.jms.Topic topic, String subscriptionName, String messageSelector,
     javax.jms.ServerSessionPool sessionPool, int maxMessages) throws javax.jms.JMSException
    {
        // see base class
        javax.jms.ConnectionConsumer memoizedReturnValue;
       try {
            if (TRACE_CREATE_DURABLE_CONNECTION_CONSUMER) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.createDurableConnectionConsumer", new Object[] {topic, subscriptionName, messageSelector, sessionPool, new Integer(maxMessages)});
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.createDurableConnectionConsumer(topic, subscriptionName, messageSelector, sessionPool, maxMessages);
            } finally {
                if (TRACE_CREATE_DURABLE_CONNECTION_CONSUMER) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_CREATE_DURABLE_CONNECTION_CONSUMER) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.createDurableConnectionConsumer", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_CREATE_DURABLE_CONNECTION_CONSUMER) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.createDurableConnectionConsumer", memoizedReturnValue);
        }
        return memoizedReturnValue;
    }
    
    /**
     * Has no arguments and no result, so its trace shows only entry followed by either exit or the
     * exception.
     */
    public void createNoLocalID() throws javax.jms.JMSException
    {
        // see base class
       try {
            if (TRACE_CREATE_NO_LOCAL_ID) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.createNoLocalID", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            super.createNoLocalID();
            } finally {
                if (TRACE_CREATE_NO_LOCAL_ID) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_CREATE_NO_LOCAL_ID) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.createNoLocalID", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_CREATE_NO_LOCAL_ID) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.jms.client.QueueConnectionImpl.createNoLocalID");
        }

    }
    
    /**
     * Both primitive parameters are boxed for the entry record, transacted as a Boolean and
     * acknowledgeMode as an Integer. The returned QueueSession is then logged through
     * exitWithResult.
     */
    public javax.jms.QueueSession createQueueSession(boolean transacted, int acknowledgeMode)
     throws javax.jms.JMSException
    {
        // see base class
        javax.jms.QueueSession memoizedReturnValue;
       try {
            if (TRACE_CREATE_QUEUE_SESSION) {
                // Argument order in the logged array matches the parameter order. For example, a
                // call with false and 1 is recorded as the list false, 1.
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.createQueueSession", new Object[] {new Boolean(transacted), new Integer(acknowledgeMode)});
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.createQueueSession(transacted, acknowledgeMode);
            } finally {
                if (TRACE_CREATE_QUEUE_SESSION) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_CREATE_QUEUE_SESSION) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.createQueueSession", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_CREATE_QUEUE_SESSION) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.createQueueSession", memoizedReturnValue);
        }
        return memoizedReturnValue;
    }
    
    /**
     * Same shape as createQueueSession but returns the general Session type and has its own flag,
     * so the two can be traced independently.
     */
    public javax.jms.Session createSession(boolean transacted, int acknowledgeMode) throws javax.jms.JMSException
    {
        // see base class
        javax.jms.Session memoizedReturnValue;
       try {
            if (TRACE_CREATE_SESSION) {
                // Boxing happens only when tracing is on; the super call always receives the
                // original primitives.
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.createSession", new Object[] {new Boolean(transacted), new Integer(acknowledgeMode)});
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.createSession(transacted, acknowledgeMode);
            } finally {
                if (TRACE_CREATE_SESSION) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_CREATE_SESSION) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.createSession", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_CREATE_SESSION) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.createSession", memoizedReturnValue);
        }
        return memoizedReturnValue;
    }
    
    /**
     * Returns fixed text without calling super or touching TraceLog, so these message builders
     * never produce trace entries. The final local is returned directly, giving the same string on
     * every call.
     */
    public String formatCannotSetClientIdAlreadySet()
    {
        // see base class
           final String memoizedReturnValue = "Cannot set clientID because it has already been set";
            return memoizedReturnValue;
    }
    
    /**
     * Fixed message for a client ID change while the connection is active. Like the other format
     * methods, it has no flag and no super call.
     */
    public String formatCannotSetClientIdConnActive()
    {
        // see base class
           final String memoizedReturnValue = "Cannot set clientID because the connection is active";
            return memoizedReturnValue;
    }
    
    /**
     * Fixed message text that takes no parameters, so it cannot name the conflicting ID.
     */
    public String formatCannotSetClientIdInUse()
    {
        // see base class
           final String memoizedReturnValue = "Cannot set clientID - the specified ID is already in use by another connection";
            return memoizedReturnValue;
    }
    
    /**
     * Fixed message text. Because it is a constant string, this method never returns null and
     * never throws.
     */
    public String formatConnectionClosed()
    {
        // see base class
           final String memoizedReturnValue = "Connection is closed";
            return memoizedReturnValue;
    }
    
    /**
     * Returns whatever super reports, null included, and logs that same value. A JMSException from
     * super keeps its declared type through the catch block.
     */
    public String getClientID() throws javax.jms.JMSException
    {
        // see base class
        String memoizedReturnValue;
       try {
            if (TRACE_GET_CLIENT_ID) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.getClientID", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.getClientID();
            } finally {
                if (TRACE_GET_CLIENT_ID) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_GET_CLIENT_ID) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.getClientID", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_GET_CLIENT_ID) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.getClientID", memoizedReturnValue);
        }
        return memoizedReturnValue;
    }
    
    /**
     * Declares no checked exceptions, so the catch block skips the JMSException test and sends
     * every failure through ExceptionUtil.rethrow.
     */
    public com.sybase.jms.client.ConnectionFactory getConnectionFactory()
    {
        // see base class
        com.sybase.jms.client.ConnectionFactory memoizedReturnValue;
       try {
            if (TRACE_GET_CONNECTION_FACTORY) {
                // No arguments, so the shared empty array stands in for the argument list in the
                // entry record.
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.getConnectionFactory", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.getConnectionFactory();
            } finally {
                if (TRACE_GET_CONNECTION_FACTORY) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_GET_CONNECTION_FACTORY) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.getConnectionFactory", throwable);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_GET_CONNECTION_FACTORY) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.getConnectionFactory", memoizedReturnValue);
        }
        return memoizedReturnValue;
    }
    
    /**
     * Logs the listener reference returned by super, which may be whatever was last stored through
     * setExceptionListener in the base class.
     */
    public javax.jms.ExceptionListener getExceptionListener() throws javax.jms.JMSException
    {
        // see base class
        javax.jms.ExceptionListener memoizedReturnValue;
       try {
            if (TRACE_GET_EXCEPTION_LISTENER) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.getExceptionListener", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.getExceptionListener();
            } finally {
                if (TRACE_GET_EXCEPTION_LISTENER) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_GET_EXCEPTION_LISTENER) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.getExceptionListener", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_GET_EXCEPTION_LISTENER) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.getExceptionListener", memoizedReturnValue);
        }
        return memoizedReturnValue;
    }
    
    /**
     * Like getConnectionFactory, it has no throws clause and only the rethrow branch in its catch
     * block.
     */
    public com.sybase.jms.client.MessageService getMessageService()
    {
        // see base class
        com.sybase.jms.client.MessageService memoizedReturnValue;
       try {
            if (TRACE_GET_MESSAGE_SERVICE) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.getMessageService", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.getMessageService();
            } finally {
                if (TRACE_GET_MESSAGE_SERVICE) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_GET_MESSAGE_SERVICE) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.getMessageService", throwable);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_GET_MESSAGE_SERVICE) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.getMessageService", memoizedReturnValue);
        }
        return memoizedReturnValue;
    }
    
    /**
     * Declares JMSException, so a checked failure from super reaches the caller unchanged after
     * exitWithException is logged.
     */
    public javax.jms.ConnectionMetaData getMetaData() throws javax.jms.JMSException
    {
        // see base class
        javax.jms.ConnectionMetaData memoizedReturnValue;
       try {
            if (TRACE_GET_META_DATA) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.getMetaData", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.getMetaData();
            } finally {
                if (TRACE_GET_META_DATA) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_GET_META_DATA) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.getMetaData", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_GET_META_DATA) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.getMetaData", memoizedReturnValue);
        }
        return memoizedReturnValue;
    }
    
    /**
     * Unlike createNoLocalID, this getter declares no exception, so its catch block has only the
     * rethrow path.
     */
    public String getNoLocalID()
    {
        // see base class
        String memoizedReturnValue;
       try {
            if (TRACE_GET_NO_LOCAL_ID) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.getNoLocalID", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.getNoLocalID();
            } finally {
                if (TRACE_GET_NO_LOCAL_ID) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_GET_NO_LOCAL_ID) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.getNoLocalID", throwable);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_GET_NO_LOCAL_ID) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.getNoLocalID", memoizedReturnValue);
        }
        return memoizedReturnValue;
    }
    
    /**
     * The boolean result is kept as a primitive and boxed only for logging, so tracing cannot
     * alter the value returned.
     */
    public boolean inServer()
    {
        // see base class
        boolean memoizedReturnValue;
       try {
            if (TRACE_IN_SERVER) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.inServer", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.inServer();
            } finally {
                if (TRACE_IN_SERVER) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_IN_SERVER) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.inServer", throwable);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_IN_SERVER) {
            // new Boolean creates a fresh wrapper for each traced call, built only inside the flag
            // check, so untraced calls allocate nothing.
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.inServer", new Boolean(memoizedReturnValue));
        }
        return memoizedReturnValue;
    }
    
    /**
     * Logs all three arguments, with serverMode boxed, then forwards them to super in the same
     * order. Since init returns nothing, a successful call ends with plain exit.
     */
    public void init(com.sybase.jms.client.ConnectionFactory connectionFactory, com.sybase.jms.client.MessageService messageService,
     boolean serverMode) throws javax.jms.JMSException
    {
        // see base class
       try {
            if (TRACE_INIT) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.init", new Object[] {connectionFactory, messageService, new Boolean(serverMode)});
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            super.init(connectionFactory, messageService, serverMode);
            } finally {
                if (TRACE_INIT) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_INIT) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.init", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_INIT) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.jms.client.QueueConnectionImpl.init");
        }

    }
    
    /**
     * Mirrors inServer: a primitive result, boxed only for exitWithResult.
     */
    public boolean isClosed()
    {
        // see base class
        boolean memoizedReturnValue;
       try {
            if (TRACE_IS_CLOSED) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.isClosed", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.isClosed();
            } finally {
                if (TRACE_IS_CLOSED) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_IS_CLOSED) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.isClosed", throwable);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_IS_CLOSED) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.isClosed", new Boolean(memoizedReturnValue));
        }
        return memoizedReturnValue;
    }
    
    /**
     * The single qualifier argument is logged as passed, null included. The MessageKey from super
     * is logged and returned unchanged.
     */
    public com.sybase.jms.client.MessageKey nextKey(String qualifier) throws javax.jms.JMSException
    {
        // see base class
        com.sybase.jms.client.MessageKey memoizedReturnValue;
       try {
            if (TRACE_NEXT_KEY) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.nextKey", new Object[] {qualifier});
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            memoizedReturnValue = 
            super.nextKey(qualifier);
            } finally {
                if (TRACE_NEXT_KEY) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_NEXT_KEY) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.nextKey", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_NEXT_KEY) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionImpl.nextKey", memoizedReturnValue);
        }
        return memoizedReturnValue;
    }
    
    /**
     * Takes a SessionImpl, like addSession, and, like it, declares no exceptions, so failures are
     * logged and sent through ExceptionUtil.rethrow only.
     */
    public void notifyClose(com.sybase.jms.client.SessionImpl session)
    {
        // see base class
       try {
            if (TRACE_NOTIFY_CLOSE) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.notifyClose", new Object[] {session});
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            super.notifyClose(session);
            } finally {
                if (TRACE_NOTIFY_CLOSE) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_NOTIFY_CLOSE) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.notifyClose", throwable);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_NOTIFY_CLOSE) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.jms.client.QueueConnectionImpl.notifyClose");
        }

    }
    
    /**
     * The incoming JMSException appears in the entry record as an argument. Any exception super
     * throws is logged separately through exitWithException, so the two can be told apart by where
     * they show up in the log.
     */
    public void onException(javax.jms.JMSException exception) throws javax.jms.JMSException
    {
        // see base class
       try {
            if (TRACE_ON_EXCEPTION) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.onException", new Object[] {exception});
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            super.onException(exception);
            } finally {
                if (TRACE_ON_EXCEPTION) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_ON_EXCEPTION) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.onException", throwable);
            }
            // This branch tests the exception thrown by super, not the exception parameter.
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_ON_EXCEPTION) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.jms.client.QueueConnectionImpl.onException");
        }

    }
    
    /**
     * The clientID string is logged before super validates it, so the trace shows attempted values
     * even when super rejects them.
     */
    public void setClientID(String clientID) throws javax.jms.JMSException
    {
        // see base class
       try {
            if (TRACE_SET_CLIENT_ID) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.setClientID", new Object[] {clientID});
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            super.setClientID(clientID);
            } finally {
                if (TRACE_SET_CLIENT_ID) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_SET_CLIENT_ID) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.setClientID", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_SET_CLIENT_ID) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.jms.client.QueueConnectionImpl.setClientID");
        }

    }
    
    /**
     * The listener is logged as passed, null included, then handed to super unchanged.
     */
    public void setExceptionListener(javax.jms.ExceptionListener listener) throws javax.jms.JMSException
    {
        // see base class
       try {
            if (TRACE_SET_EXCEPTION_LISTENER) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.setExceptionListener", new Object[] {listener});
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            super.setExceptionListener(listener);
            } finally {
                if (TRACE_SET_EXCEPTION_LISTENER) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_SET_EXCEPTION_LISTENER) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.setExceptionListener", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_SET_EXCEPTION_LISTENER) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.jms.client.QueueConnectionImpl.setExceptionListener");
        }

    }
    
    /**
     * No arguments. A JMSException from super propagates with its type after the indent is
     * restored and the failure is logged.
     */
    public void start() throws javax.jms.JMSException
    {
        // see base class
       try {
            if (TRACE_START) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.start", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            super.start();
            } finally {
                if (TRACE_START) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_START) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.start", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_START) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.jms.client.QueueConnectionImpl.start");
        }

    }
    
    /**
     * Wrapped the same way as start with its own flag, so start and stop can be traced separately.
     */
    public void stop() throws javax.jms.JMSException
    {
        // see base class
       try {
            if (TRACE_STOP) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.QueueConnectionImpl.stop", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            
            try {
            super.stop();
            } finally {
                if (TRACE_STOP) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final Throwable throwable)
        {
            if (TRACE_STOP) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionImpl.stop", throwable);
            }
            if (throwable instanceof javax.jms.JMSException)
                throw (javax.jms.JMSException) throwable;
            throw com.sybase.djc.util.ExceptionUtil.rethrow(throwable);
        }
    
        if (TRACE_STOP) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.jms.client.QueueConnectionImpl.stop");
        }

    }
    
    
}

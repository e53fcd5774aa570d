/*
 * Adds optional trace logging around the consumer operations inherited from MessageConsumerImpl,
 * and supplies fixed English text for its diagnostic-message hooks. Each traced method checks a
 * static flag that TraceLog.trace set for a method-specific key. When the flag is on, the method
 * logs entry with its arguments, indents by 2, shows the instance, calls the superclass, restores
 * the indent in a finally block, then logs the exit, the result or the exception. When the flag is
 * off, only the superclass call and the exception handling remain. The format methods build their
 * text with FormatBuffer, inserting the configured queue or topic name and, where given, a discard
 * count.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.TraceLog;

/**
 * Declared final, so these wrappers are the last override of each method. Every override delegates
 * to super, except the format methods, which return their own text and make no super call.
 */
public final class MessageConsumerImpl_DJC extends MessageConsumerImpl {

    /**
     * Each flag is static final, so TraceLog.trace is asked once, when the class is initialized. A
     * trace setting changed after that does not reach this class until it is loaded again.
     */
    private static final boolean traceClose =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.close");

    private static final boolean traceConnectionIsClosed =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.connectionIsClosed");

    private static final boolean traceGetConfigQueue =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.getConfigQueue");

    private static final boolean traceGetConfigTopic =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.getConfigTopic");

    private static final boolean traceGetMessageListener =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.getMessageListener");

    private static final boolean traceGetMessageSelector =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.getMessageSelector");

    private static final boolean traceGetSession =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.getSession");

    private static final boolean traceHasRetainedLock =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.hasRetainedLock");

    private static final boolean traceInit =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.init");

    private static final boolean traceInterrupt =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.interrupt");

    private static final boolean traceReceive =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.receive");

    /**
     * Uses the same key as traceReceive, so both receive overloads are switched on together and
     * log under the same method name; only the logged arguments tell them apart.
     */
    private static final boolean traceReceiveWithTimeout =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.receive");

    private static final boolean traceReceiveNoWait =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.receiveNoWait");

    private static final boolean traceSetDeferAcknowledge =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.setDeferAcknowledge");

    private static final boolean traceSetMessageListener =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.setMessageListener");

    private static final boolean traceSetRetainLock =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.setRetainLock");

    private static final boolean traceSetRetainedLock =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.setRetainedLock");

    private static final boolean traceTransientException =
        TraceLog.trace ("com.sybase.jms.client.MessageConsumerImpl.transientException");

    /**
     * The constructor does nothing itself; the owner session, type, queue and noLocal reach the
     * superclass only through init.
     */
    public MessageConsumerImpl_DJC () {
    }

    @java.lang.Override
    public void close () throws javax.jms.JMSException {
        // The outer try covers both the trace calls and the super call, so an exception from
        // either is logged once and rethrown by the catch below.
        try {
            if (traceClose) {
                // A method with no parameters passes the shared empty array rather than allocating
                // a new one on each traced call.
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.close", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);

                // The +2 indent offsets any trace lines written during the super call. The finally
                // block undoes it on both normal and exceptional return, so the indent level stays
                // balanced across calls.
                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                super.close ();
            }
            finally {
                if (traceClose) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            // On the exceptional path, exitWithException replaces the normal exit record, so each
            // traced call writes exactly one exit line.
            if (traceClose) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.close", ex);
            }

            // A JMSException is rethrown unchanged because close declares it. Any other Throwable
            // is passed to ExceptionUtil.rethrow, and the value that call returns is what is
            // thrown.
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        // This is reached only when super.close returned normally, because every path through the
        // catch block ends in a throw.
        if (traceClose) {
            TraceLog.exit ("com.sybase.jms.client.MessageConsumerImpl.close");
        }
    }

    @java.lang.Override
    public boolean connectionIsClosed () {
        // result is assigned only inside the try. The compiler accepts its use after the catch
        // because the catch block always throws.
        boolean result;

        try {
            if (traceConnectionIsClosed) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.connectionIsClosed", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                result = super.connectionIsClosed ();
            }
            finally {
                if (traceConnectionIsClosed) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceConnectionIsClosed) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.connectionIsClosed", ex);
            }

            // connectionIsClosed declares no checked exception, so there is no JMSException
            // branch; every Throwable goes through ExceptionUtil.rethrow.
            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceConnectionIsClosed) {
            // The boolean is boxed with new Boolean because exitWithResult takes an object.
            TraceLog.exitWithResult ("com.sybase.jms.client.MessageConsumerImpl.connectionIsClosed", new java.lang.Boolean (result));
        }

        return result;
    }

    @java.lang.Override
    public java.lang.String formatClusterFailover () {
        java.lang.String result;

        // The text is fixed and does not depend on any state of the consumer, so every call
        // returns an equal string.
        result = "Some non-persistent messages may have been lost due to cluster failover.";

        return result;
    }

    @java.lang.Override
    public java.lang.String formatConsumerClosed () {
        java.lang.String result;

        // The text is fixed, with no consumer or destination name in it.
        result = "Consumer is closed";

        return result;
    }

    @java.lang.Override
    public java.lang.String formatDisableTransientExceptions () {
        java.lang.String result;

        // The text is fixed and names the disableTransientExceptions factory property and
        // Connection.setExceptionListener as the two options it describes to the reader.
        result = "This exception can be disabled by setting the disableTransientExceptions connection factory property to true. Or you can use the setExceptionListener method on javax.jms.Connection to register a listener that will handle the exceptions.";

        return result;
    }

    @java.lang.Override
    public java.lang.String formatQueueConnectionTimeout (java.lang.String configQueue) {
        // A fresh buffer is made on each call, so concurrent calls share no builder state.
        com.sybase.djc.util.FormatBuffer buffer;
        java.lang.String result;

        buffer = new com.sybase.djc.util.FormatBuffer ();

        buffer.append ("Some non-persistent messages may have been discarded due to connection timeout. This can possibly be avoided in future by increasing the timeout interval or by allowing non-persistent messages to be stored in the database. Please check the following message queue properties for ");
        // configQueue is passed to buffer.format rather than buffer.append, so it appears in
        // whatever form FormatBuffer.format gives it; a null name goes to that method as it is.
        // With configQueue "q1" the result ends with the formatted "q1" followed by " on the
        // server: idleConnectionTimeout, storeTransientMessages.".
        buffer.format (configQueue);
        buffer.append (" on the server: idleConnectionTimeout, storeTransientMessages.");

        result = buffer.toString ();

        return result;
    }

    @java.lang.Override
    public java.lang.String formatQueueDiscardCount (long discardCount, java.lang.String configQueue) {
        com.sybase.djc.util.FormatBuffer buffer;
        java.lang.String result;

        buffer = new com.sybase.djc.util.FormatBuffer ();

        buffer.append ("Some non-persistent messages were discarded due to buffer overflow (discard count = ");
        // The count sits between fixed text. For a discardCount of 12, the result begins "Some
        // non-persistent messages were discarded due to buffer overflow (discard count = " and
        // continues with the formatted 12, then "). This can possibly be avoided...".
        buffer.format (discardCount);
        buffer.append ("). This can possibly be avoided in future by increasing the buffer size or by allowing non-persistent messages to be stored in the database. Please check the following message queue properties for ");
        // The queue name is inserted after the count, so the two values appear in parameter order,
        // and the two property names follow it.
        buffer.format (configQueue);
        buffer.append (" on the server: maximumMessagesInMemory, storeTransientMessages.");

        result = buffer.toString ();

        return result;
    }

    @java.lang.Override
    public java.lang.String formatServerRestart () {
        java.lang.String result;

        // The text is fixed, like the cluster failover text, and differs from it only in the
        // stated cause.
        result = "Some non-persistent messages may have been lost due to server restart.";

        return result;
    }

    /**
     * The text matches formatQueueConnectionTimeout except that it says "message topic" and
     * inserts configTopic.
     */
    @java.lang.Override
    public java.lang.String formatTopicConnectionTimeout (java.lang.String configTopic) {
        com.sybase.djc.util.FormatBuffer buffer;
        java.lang.String result;

        buffer = new com.sybase.djc.util.FormatBuffer ();

        // Only the words "message topic properties" differ from the queue version, so a wording
        // change to one of the two messages usually needs the same change in the other.
        buffer.append ("Some non-persistent messages may have been discarded due to connection timeout. This can possibly be avoided in future by increasing the timeout interval or by allowing non-persistent messages to be stored in the database. Please check the following message topic properties for ");
        buffer.format (configTopic);
        buffer.append (" on the server: idleConnectionTimeout, storeTransientMessages.");

        result = buffer.toString ();

        return result;
    }

    /**
     * The text mirrors formatQueueDiscardCount: the count, then the topic name, are inserted
     * through buffer.format between fixed pieces.
     */
    @java.lang.Override
    public java.lang.String formatTopicDiscardCount (long discardCount, java.lang.String configTopic) {
        com.sybase.djc.util.FormatBuffer buffer;
        java.lang.String result;

        buffer = new com.sybase.djc.util.FormatBuffer ();

        buffer.append ("Some non-persistent messages were discarded due to buffer overflow (discard count = ");
        buffer.format (discardCount);
        buffer.append ("). This can possibly be avoided in future by increasing the buffer size or by allowing non-persistent messages to be stored in the database. Please check the following message topic properties for ");
        buffer.format (configTopic);
        buffer.append (" on the server: maximumMessagesInMemory, storeTransientMessages.");

        result = buffer.toString ();

        return result;
    }

    /**
     * This override only traces; the returned name, possibly null, comes from the superclass
     * unchanged and is also passed to exitWithResult.
     */
    @java.lang.Override
    public java.lang.String getConfigQueue () {
        java.lang.String result;

        try {
            if (traceGetConfigQueue) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.getConfigQueue", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                result = super.getConfigQueue ();
            }
            finally {
                if (traceGetConfigQueue) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceGetConfigQueue) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.getConfigQueue", ex);
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceGetConfigQueue) {
            // The String result is logged as it is, with no boxing needed.
            TraceLog.exitWithResult ("com.sybase.jms.client.MessageConsumerImpl.getConfigQueue", result);
        }

        return result;
    }

    /**
     * The same tracing pattern is applied to the topic name from the superclass; the value is
     * returned unchanged.
     */
    @java.lang.Override
    public java.lang.String getConfigTopic () {
        java.lang.String result;

        try {
            if (traceGetConfigTopic) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.getConfigTopic", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                result = super.getConfigTopic ();
            }
            finally {
                if (traceGetConfigTopic) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceGetConfigTopic) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.getConfigTopic", ex);
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceGetConfigTopic) {
            TraceLog.exitWithResult ("com.sybase.jms.client.MessageConsumerImpl.getConfigTopic", result);
        }

        return result;
    }

    /**
     * This declares JMSException, so the catch passes that exception through unchanged and wraps
     * nothing.
     */
    @java.lang.Override
    public javax.jms.MessageListener getMessageListener () throws javax.jms.JMSException {
        javax.jms.MessageListener result;

        try {
            if (traceGetMessageListener) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.getMessageListener", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                result = super.getMessageListener ();
            }
            finally {
                if (traceGetMessageListener) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceGetMessageListener) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.getMessageListener", ex);
            }

            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceGetMessageListener) {
            // The listener object itself is handed to the trace log; how it is shown depends on
            // TraceLog.
            TraceLog.exitWithResult ("com.sybase.jms.client.MessageConsumerImpl.getMessageListener", result);
        }

        return result;
    }

    /**
     * The selector string from the superclass is returned unchanged; the tracing adds no checks of
     * its own.
     */
    @java.lang.Override
    public java.lang.String getMessageSelector () throws javax.jms.JMSException {
        java.lang.String result;

        try {
            if (traceGetMessageSelector) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.getMessageSelector", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                result = super.getMessageSelector ();
            }
            finally {
                if (traceGetMessageSelector) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceGetMessageSelector) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.getMessageSelector", ex);
            }

            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceGetMessageSelector) {
            TraceLog.exitWithResult ("com.sybase.jms.client.MessageConsumerImpl.getMessageSelector", result);
        }

        return result;
    }

    /**
     * This declares no checked exception, so every failure goes through ExceptionUtil.rethrow.
     */
    @java.lang.Override
    public com.sybase.jms.client.SessionImpl getSession () {
        com.sybase.jms.client.SessionImpl result;

        try {
            if (traceGetSession) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.getSession", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                result = super.getSession ();
            }
            finally {
                if (traceGetSession) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceGetSession) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.getSession", ex);
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceGetSession) {
            TraceLog.exitWithResult ("com.sybase.jms.client.MessageConsumerImpl.getSession", result);
        }

        return result;
    }

    /**
     * The boolean from super.hasRetainedLock is boxed only for the trace record; callers still get
     * the primitive value.
     */
    @java.lang.Override
    public boolean hasRetainedLock () {
        boolean result;

        try {
            if (traceHasRetainedLock) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.hasRetainedLock", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                result = super.hasRetainedLock ();
            }
            finally {
                if (traceHasRetainedLock) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceHasRetainedLock) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.hasRetainedLock", ex);
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceHasRetainedLock) {
            TraceLog.exitWithResult ("com.sybase.jms.client.MessageConsumerImpl.hasRetainedLock", new java.lang.Boolean (result));
        }

        return result;
    }

    /**
     * This forwards all four arguments unchanged to the superclass in the same order.
     */
    @java.lang.Override
    public void init (com.sybase.jms.client.SessionImpl owner, java.lang.String type, java.lang.String queue, boolean noLocal) throws javax.jms.JMSException {
        try {
            if (traceInit) {
                // The arguments are logged in parameter order; noLocal is boxed so that it fits
                // the Object array, and nulls for owner, type or queue are placed in the array as
                // they are.
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.init", new java.lang.Object[] {
                    owner,
                    type,
                    queue,
                    new java.lang.Boolean (noLocal),
                });

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                super.init (owner, type, queue, noLocal);
            }
            finally {
                if (traceInit) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceInit) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.init", ex);
            }

            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceInit) {
            TraceLog.exit ("com.sybase.jms.client.MessageConsumerImpl.init");
        }
    }

    /**
     * This has a void result and declares no checked exception, so a normal return logs a plain
     * exit record and every failure goes through ExceptionUtil.rethrow.
     */
    @java.lang.Override
    public void interrupt () {
        try {
            if (traceInterrupt) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.interrupt", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                super.interrupt ();
            }
            finally {
                if (traceInterrupt) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceInterrupt) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.interrupt", ex);
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceInterrupt) {
            TraceLog.exit ("com.sybase.jms.client.MessageConsumerImpl.interrupt");
        }
    }

    /**
     * This returns the message from super.receive unchanged and logs it as the result. While
     * receive runs, the +2 indent stays in effect.
     */
    @java.lang.Override
    public javax.jms.Message receive () throws javax.jms.JMSException {
        javax.jms.Message result;

        try {
            if (traceReceive) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.receive", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                result = super.receive ();
            }
            finally {
                if (traceReceive) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceReceive) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.receive", ex);
            }

            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceReceive) {
            TraceLog.exitWithResult ("com.sybase.jms.client.MessageConsumerImpl.receive", result);
        }

        return result;
    }

    /**
     * The timeout is passed unchanged to super.receive, so the meaning of zero, negative or very
     * large values is left entirely to the superclass.
     */
    @java.lang.Override
    public javax.jms.Message receive (long timeout) throws javax.jms.JMSException {
        javax.jms.Message result;

        try {
            if (traceReceiveWithTimeout) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.receive", new java.lang.Object[] {
                    new java.lang.Long (timeout),
                });

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                result = super.receive (timeout);
            }
            finally {
                if (traceReceiveWithTimeout) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceReceiveWithTimeout) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.receive", ex);
            }

            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceReceiveWithTimeout) {
            TraceLog.exitWithResult ("com.sybase.jms.client.MessageConsumerImpl.receive", result);
        }

        return result;
    }

    /**
     * The same pattern as receive is used; the message or null from the superclass is logged with
     * exitWithResult and returned.
     */
    @java.lang.Override
    public javax.jms.Message receiveNoWait () throws javax.jms.JMSException {
        javax.jms.Message result;

        try {
            if (traceReceiveNoWait) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.receiveNoWait", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                result = super.receiveNoWait ();
            }
            finally {
                if (traceReceiveNoWait) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceReceiveNoWait) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.receiveNoWait", ex);
            }

            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceReceiveNoWait) {
            TraceLog.exitWithResult ("com.sybase.jms.client.MessageConsumerImpl.receiveNoWait", result);
        }

        return result;
    }

    /**
     * The flag is boxed only for the trace record; the primitive value goes to
     * super.setDeferAcknowledge.
     */
    @java.lang.Override
    public void setDeferAcknowledge (boolean value) {
        try {
            if (traceSetDeferAcknowledge) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.setDeferAcknowledge", new java.lang.Object[] {
                    new java.lang.Boolean (value),
                });

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                super.setDeferAcknowledge (value);
            }
            finally {
                if (traceSetDeferAcknowledge) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceSetDeferAcknowledge) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.setDeferAcknowledge", ex);
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceSetDeferAcknowledge) {
            TraceLog.exit ("com.sybase.jms.client.MessageConsumerImpl.setDeferAcknowledge");
        }
    }

    /**
     * The listener is logged and forwarded as it is, null included; any rule about when a listener
     * may be set is enforced by the superclass.
     */
    @java.lang.Override
    public void setMessageListener (javax.jms.MessageListener listener) throws javax.jms.JMSException {
        try {
            if (traceSetMessageListener) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.setMessageListener", new java.lang.Object[] {
                    listener,
                });

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                super.setMessageListener (listener);
            }
            finally {
                if (traceSetMessageListener) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceSetMessageListener) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.setMessageListener", ex);
            }

            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceSetMessageListener) {
            TraceLog.exit ("com.sybase.jms.client.MessageConsumerImpl.setMessageListener");
        }
    }

    /**
     * Tracing is keyed by setRetainLock, separately from setRetainedLock below, so each can be
     * switched on alone.
     */
    @java.lang.Override
    public void setRetainLock (boolean value) {
        try {
            if (traceSetRetainLock) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.setRetainLock", new java.lang.Object[] {
                    new java.lang.Boolean (value),
                });

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                super.setRetainLock (value);
            }
            finally {
                if (traceSetRetainLock) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceSetRetainLock) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.setRetainLock", ex);
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceSetRetainLock) {
            TraceLog.exit ("com.sybase.jms.client.MessageConsumerImpl.setRetainLock");
        }
    }

    /**
     * This forwards value to super.setRetainedLock. Its trace flag is independent of setRetainLock
     * and hasRetainedLock.
     */
    @java.lang.Override
    public void setRetainedLock (boolean value) {
        try {
            if (traceSetRetainedLock) {
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.setRetainedLock", new java.lang.Object[] {
                    new java.lang.Boolean (value),
                });

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                super.setRetainedLock (value);
            }
            finally {
                if (traceSetRetainedLock) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceSetRetainedLock) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.setRetainedLock", ex);
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceSetRetainedLock) {
            TraceLog.exit ("com.sybase.jms.client.MessageConsumerImpl.setRetainedLock");
        }
    }

    /**
     * This declares JMSException, so an exception raised by super.transientException reaches the
     * caller as the same object.
     */
    @java.lang.Override
    public void transientException (java.lang.String exceptionMessage) throws javax.jms.JMSException {
        try {
            if (traceTransientException) {
                // The message string is logged before the superclass runs, so it shows up in the
                // trace even when the call then throws.
                TraceLog.enter ("com.sybase.jms.client.MessageConsumerImpl.transientException", new java.lang.Object[] {
                    exceptionMessage,
                });

                TraceLog.setIndent (2);
                TraceLog.showInstance (this);
            }

            try {
                super.transientException (exceptionMessage);
            }
            finally {
                if (traceTransientException) {
                    TraceLog.setIndent (-2);
                }
            }
        }
        catch (java.lang.Throwable ex) {
            if (traceTransientException) {
                TraceLog.exitWithException ("com.sybase.jms.client.MessageConsumerImpl.transientException", ex);
            }

            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }

            throw com.sybase.djc.util.ExceptionUtil.rethrow (ex);
        }

        if (traceTransientException) {
            TraceLog.exit ("com.sybase.jms.client.MessageConsumerImpl.transientException");
        }
    }
}

/*
 * Wraps connection operations of ConnectionImpl with optional call tracing, while the superclass
 * does the real work. Each wrapper checks a static flag that TraceLog sets once when the class
 * loads. When the flag is set, the wrapper logs entry with the arguments and indents nested trace
 * output by two. It then calls super, restores the indent in a finally block, and logs either the
 * result or the exception. A JMSException is rethrown unchanged and any other Throwable goes
 * through ExceptionUtil.rethrow, so callers see the superclass's declared exceptions. Four format
 * methods return fixed English error messages and are not traced.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

/**
 * Final, so these wrappers are the outermost layer. Each traced method calls its super counterpart
 * exactly once and adds only logging and exception passing.
 */
final public class ConnectionImpl_DJC extends ConnectionImpl
{
    /**
     * Every trace flag is static final, so TraceLog.trace is asked once per name during class
     * initialization. Later changes to trace settings do not turn tracing on or off for these
     * wrappers. The names carry the ConnectionImpl prefix, so trace settings address the
     * superclass method names rather than this class.
     */
    private static final boolean traceAddSession =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.addSession");

    private static final boolean traceClose =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.close");

    private static final boolean traceCreateConnectionConsumer =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.createConnectionConsumer");

    private static final boolean traceCreateDurableConnectionConsumer =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.createDurableConnectionConsumer");

    private static final boolean traceCreateNoLocalID =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.createNoLocalID");

    /**
     * Gates createSession tracing. The boxing of the transacted flag and acknowledge mode for the
     * trace line happens only when this is true.
     */
    private static final boolean traceCreateSession =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.createSession");

    private static final boolean traceGetClientID =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.getClientID");

    private static final boolean traceGetConnectionFactory =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.getConnectionFactory");

    private static final boolean traceGetExceptionListener =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.getExceptionListener");

    private static final boolean traceGetMessageService =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.getMessageService");

    private static final boolean traceGetMetaData =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.getMetaData");

    private static final boolean traceGetNoLocalID =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.getNoLocalID");

    /**
     * Gates tracing of inServer. That method boxes its boolean result only when this flag is set.
     */
    private static final boolean traceInServer =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.inServer");

    private static final boolean traceInit =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.init");

    private static final boolean traceIsClosed =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.isClosed");

    /**
     * Gates tracing of nextKey. nextKey logs both the producer id it receives and the MessageKey
     * it returns.
     */
    private static final boolean traceNextKey =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.nextKey");

    private static final boolean traceNotifyClose =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.notifyClose");

    private static final boolean traceOnException =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.onException");

    private static final boolean traceSetClientID =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.setClientID");

    private static final boolean traceSetExceptionListener =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.setExceptionListener");

    private static final boolean traceStart =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.start");

    private static final boolean traceStop =
        TraceLog.trace("com.sybase.jms.client.ConnectionImpl.stop");

    /**
     * Traced pass-through to super.addSession. With no throws clause, every failure from the
     * superclass or from tracing takes the ExceptionUtil.rethrow path.
     */
    public void addSession(SessionImpl session)
    {
        try {
            if (traceAddSession) {
                // The session is logged as the only argument. A null session reaches the
                // superclass unchanged, because this wrapper does no checking of its own.
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.addSession", new Object[]{session});
                // Indenting by two makes trace lines produced inside the superclass call nest
                // under this entry line.
                TraceLog.setIndent(2);
            }
            try {
                super.addSession(session);
            }
            finally {
                // The indent is undone in finally so the trace depth stays balanced whether super
                // returns or throws. The inner finally runs before the outer catch, so an
                // exception exit line prints at the caller's depth.
                if (traceAddSession) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceAddSession) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.addSession", ex);
            }
            // Writing throw in front of rethrow tells the compiler this branch ends here. Without
            // it, the method would appear able to fall through to the normal exit trace after a
            // failure.
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceAddSession) {
            TraceLog.exit("com.sybase.jms.client.ConnectionImpl.addSession");
        }
    }

    /**
     * Traced close. Tracing wraps only the superclass call; it is not skipped or changed when the
     * connection is already closed.
     */
    public void close() throws javax.jms.JMSException
    {
        try {
            if (traceClose) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                super.close();
            }
            finally {
                if (traceClose) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceClose) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.close", ex);
            }
            // A checked JMSException is rethrown as the same object so callers can catch it as
            // declared. Only other Throwables, such as runtime exceptions or errors, are handed to
            // ExceptionUtil.rethrow.
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        // The exit line is logged only after a normal return. The catch block always throws, so a
        // failed call never reaches here and the trace shows exactly one exit line per entry.
        if (traceClose) {
            TraceLog.exit("com.sybase.jms.client.ConnectionImpl.close");
        }
    }

    public javax.jms.ConnectionConsumer createConnectionConsumer(javax.jms.Destination destination, String messageSelector, javax.jms.ServerSessionPool sessionPool, int maxMessages) throws javax.jms.JMSException
    {
        // result is declared without a value. Java still accepts the later read because the try
        // assigns it and every path out of the catch throws.
        javax.jms.ConnectionConsumer result;
        try {
            if (traceCreateConnectionConsumer) {
                // maxMessages is boxed into an Integer only for the trace argument array; the
                // superclass still receives the primitive int. Null destination, selector or pool
                // values are logged and forwarded as they are.
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.createConnectionConsumer", new Object[]{destination, messageSelector, sessionPool, new Integer(maxMessages)});
                TraceLog.setIndent(2);
            }
            try {
                result = super.createConnectionConsumer(destination, messageSelector, sessionPool, maxMessages);
            }
            finally {
                if (traceCreateConnectionConsumer) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceCreateConnectionConsumer) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.createConnectionConsumer", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceCreateConnectionConsumer) {
            // The returned consumer is logged before being handed back, so the exit trace shows
            // the same object the caller receives.
            TraceLog.exitWithResult("com.sybase.jms.client.ConnectionImpl.createConnectionConsumer", result);
        }
        return result;
    }

    /**
     * Same wrapping as createConnectionConsumer. The topic and subscription name are added to the
     * traced arguments in the order they are passed to super.
     */
    public javax.jms.ConnectionConsumer createDurableConnectionConsumer(javax.jms.Topic topic, String subscriptionName, String messageSelector, javax.jms.ServerSessionPool sessionPool, int maxMessages) throws javax.jms.JMSException
    {
        javax.jms.ConnectionConsumer result;
        try {
            if (traceCreateDurableConnectionConsumer) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.createDurableConnectionConsumer", new Object[]{topic, subscriptionName, messageSelector, sessionPool, new Integer(maxMessages)});
                TraceLog.setIndent(2);
            }
            try {
                result = super.createDurableConnectionConsumer(topic, subscriptionName, messageSelector, sessionPool, maxMessages);
            }
            finally {
                if (traceCreateDurableConnectionConsumer) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceCreateDurableConnectionConsumer) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.createDurableConnectionConsumer", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceCreateDurableConnectionConsumer) {
            TraceLog.exitWithResult("com.sybase.jms.client.ConnectionImpl.createDurableConnectionConsumer", result);
        }
        return result;
    }

    /**
     * Void traced wrapper. It logs a plain exit rather than a result, and lets a JMSException from
     * super reach the caller unchanged.
     */
    public void createNoLocalID() throws javax.jms.JMSException
    {
        try {
            if (traceCreateNoLocalID) {
                // Reuses ArrayUtil's empty array rather than building a new Object array on each
                // traced call with no arguments.
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.createNoLocalID", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                super.createNoLocalID();
            }
            finally {
                if (traceCreateNoLocalID) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceCreateNoLocalID) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.createNoLocalID", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceCreateNoLocalID) {
            TraceLog.exit("com.sybase.jms.client.ConnectionImpl.createNoLocalID");
        }
    }

    /**
     * Both primitive arguments are boxed for the trace only, and super.createSession receives the
     * originals. The Session it returns is logged and then returned unchanged.
     */
    public javax.jms.Session createSession(boolean transacted, int acknowledgeMode) throws javax.jms.JMSException
    {
        javax.jms.Session result;
        try {
            if (traceCreateSession) {
                // Argument order in the trace array matches the parameter order, transacted first
                // and acknowledge mode second, so a traced call such as true, 1 reads in signature
                // order.
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.createSession", new Object[]{new Boolean(transacted), new Integer(acknowledgeMode)});
                TraceLog.setIndent(2);
            }
            try {
                result = super.createSession(transacted, acknowledgeMode);
            }
            finally {
                if (traceCreateSession) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceCreateSession) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.createSession", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceCreateSession) {
            TraceLog.exitWithResult("com.sybase.jms.client.ConnectionImpl.createSession", result);
        }
        return result;
    }

    /**
     * Returns fixed English message text. The four format methods take no arguments and have no
     * trace flag, so unlike the delegating methods they are not wrapped.
     */
    public String formatCannotSetClientIdAlreadySet()
    {
        String result;
        result = "Cannot set clientID because it has already been set";
        return result;
    }

    /**
     * Fixed message for refusing a client ID change while the connection is active.
     */
    public String formatCannotSetClientIdConnActive()
    {
        String result;
        result = "Cannot set clientID because the connection is active";
        return result;
    }

    /**
     * Fixed message for refusing a client ID that another connection already holds.
     */
    public String formatCannotSetClientIdInUse()
    {
        String result;
        result = "Cannot set clientID - the specified ID is already in use by another connection";
        return result;
    }

    /**
     * Fixed message for an operation attempted on a closed connection.
     */
    public String formatConnectionClosed()
    {
        String result;
        result = "Connection is closed";
        return result;
    }

    /**
     * Traced getter whose returned client ID string appears in the exit trace line.
     */
    public String getClientID() throws javax.jms.JMSException
    {
        String result;
        try {
            if (traceGetClientID) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.getClientID", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getClientID();
            }
            finally {
                if (traceGetClientID) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceGetClientID) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.getClientID", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetClientID) {
            TraceLog.exitWithResult("com.sybase.jms.client.ConnectionImpl.getClientID", result);
        }
        return result;
    }

    /**
     * No throws clause, so there is no JMSException branch. The unqualified ConnectionFactory
     * resolves to the type in this package, because nothing from javax.jms is imported.
     */
    public ConnectionFactory getConnectionFactory()
    {
        ConnectionFactory result;
        try {
            if (traceGetConnectionFactory) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.getConnectionFactory", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getConnectionFactory();
            }
            finally {
                if (traceGetConnectionFactory) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceGetConnectionFactory) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.getConnectionFactory", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetConnectionFactory) {
            TraceLog.exitWithResult("com.sybase.jms.client.ConnectionImpl.getConnectionFactory", result);
        }
        return result;
    }

    /**
     * Traced getter for the registered listener. A JMSException from super passes through as the
     * same object.
     */
    public javax.jms.ExceptionListener getExceptionListener() throws javax.jms.JMSException
    {
        javax.jms.ExceptionListener result;
        try {
            if (traceGetExceptionListener) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.getExceptionListener", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getExceptionListener();
            }
            finally {
                if (traceGetExceptionListener) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceGetExceptionListener) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.getExceptionListener", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetExceptionListener) {
            TraceLog.exitWithResult("com.sybase.jms.client.ConnectionImpl.getExceptionListener", result);
        }
        return result;
    }

    /**
     * MessageService is also an unqualified same-package type. With no checked exceptions
     * declared, failures go only through ExceptionUtil.rethrow.
     */
    public MessageService getMessageService()
    {
        MessageService result;
        try {
            if (traceGetMessageService) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.getMessageService", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getMessageService();
            }
            finally {
                if (traceGetMessageService) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceGetMessageService) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.getMessageService", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetMessageService) {
            TraceLog.exitWithResult("com.sybase.jms.client.ConnectionImpl.getMessageService", result);
        }
        return result;
    }

    /**
     * Traced pass-through returning the superclass's ConnectionMetaData. The object is logged on
     * exit exactly as returned.
     */
    public javax.jms.ConnectionMetaData getMetaData() throws javax.jms.JMSException
    {
        javax.jms.ConnectionMetaData result;
        try {
            if (traceGetMetaData) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.getMetaData", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getMetaData();
            }
            finally {
                if (traceGetMetaData) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceGetMetaData) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.getMetaData", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetMetaData) {
            TraceLog.exitWithResult("com.sybase.jms.client.ConnectionImpl.getMetaData", result);
        }
        return result;
    }

    /**
     * Unlike createNoLocalID, this getter declares no checked exception, so only the rethrow path
     * exists for failures.
     */
    public String getNoLocalID()
    {
        String result;
        try {
            if (traceGetNoLocalID) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.getNoLocalID", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getNoLocalID();
            }
            finally {
                if (traceGetNoLocalID) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceGetNoLocalID) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.getNoLocalID", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetNoLocalID) {
            TraceLog.exitWithResult("com.sybase.jms.client.ConnectionImpl.getNoLocalID", result);
        }
        return result;
    }

    /**
     * The boolean result is boxed with new Boolean only for the exit trace; the caller gets the
     * primitive back.
     */
    public boolean inServer()
    {
        boolean result;
        try {
            if (traceInServer) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.inServer", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result = super.inServer();
            }
            finally {
                if (traceInServer) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceInServer) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.inServer", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceInServer) {
            // Boxing happens after the call and only under the flag, so untraced calls allocate
            // nothing here.
            TraceLog.exitWithResult("com.sybase.jms.client.ConnectionImpl.inServer", new Boolean(result));
        }
        return result;
    }

    /**
     * Logs the factory, message service and XA flag before super.init runs. isXA is boxed for the
     * trace only, and the superclass gets the primitive.
     */
    public void init(ConnectionFactory factory, MessageService messageService, boolean isXA) throws javax.jms.JMSException
    {
        try {
            if (traceInit) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.init", new Object[]{factory, messageService, new Boolean(isXA)});
                TraceLog.setIndent(2);
            }
            try {
                super.init(factory, messageService, isXA);
            }
            finally {
                if (traceInit) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceInit) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.init", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceInit) {
            TraceLog.exit("com.sybase.jms.client.ConnectionImpl.init");
        }
    }

    /**
     * Same shape as inServer. The boolean is read from super and boxed only for the exit trace.
     */
    public boolean isClosed()
    {
        boolean result;
        try {
            if (traceIsClosed) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.isClosed", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result = super.isClosed();
            }
            finally {
                if (traceIsClosed) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceIsClosed) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.isClosed", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceIsClosed) {
            TraceLog.exitWithResult("com.sybase.jms.client.ConnectionImpl.isClosed", new Boolean(result));
        }
        return result;
    }

    /**
     * producerId is logged on entry and passed through unchanged. The MessageKey from super is
     * logged on exit, pairing each key in the trace with the id that produced it.
     */
    public MessageKey nextKey(String producerId) throws javax.jms.JMSException
    {
        MessageKey result;
        try {
            if (traceNextKey) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.nextKey", new Object[]{producerId});
                TraceLog.setIndent(2);
            }
            try {
                result = super.nextKey(producerId);
            }
            finally {
                if (traceNextKey) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceNextKey) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.nextKey", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceNextKey) {
            TraceLog.exitWithResult("com.sybase.jms.client.ConnectionImpl.nextKey", result);
        }
        return result;
    }

    /**
     * Called with a SessionImpl, the same parameter type addSession takes. Like addSession, it
     * declares no checked exception, so any failure goes through ExceptionUtil.rethrow.
     */
    public void notifyClose(SessionImpl session)
    {
        try {
            if (traceNotifyClose) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.notifyClose", new Object[]{session});
                TraceLog.setIndent(2);
            }
            try {
                super.notifyClose(session);
            }
            finally {
                if (traceNotifyClose) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceNotifyClose) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.notifyClose", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceNotifyClose) {
            TraceLog.exit("com.sybase.jms.client.ConnectionImpl.notifyClose");
        }
    }

    /**
     * The catch parameter is named ex2 because Java forbids a catch parameter that redeclares the
     * method parameter ex.
     */
    public void onException(javax.jms.JMSException ex) throws javax.jms.JMSException
    {
        try {
            if (traceOnException) {
                // The incoming exception is traced as an argument. If super.onException itself
                // throws, the exit line reports that new Throwable, which need not be the
                // argument.
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.onException", new Object[]{ex});
                TraceLog.setIndent(2);
            }
            try {
                super.onException(ex);
            }
            finally {
                if (traceOnException) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex2) {
            if (traceOnException) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.onException", ex2);
            }
            // A JMSException raised while handling the argument is rethrown unchanged, keeping the
            // declared checked type for callers.
            if (ex2 instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex2;
            }
            throw ExceptionUtil.rethrow(ex2);
        }
        if (traceOnException) {
            TraceLog.exit("com.sybase.jms.client.ConnectionImpl.onException");
        }
    }

    /**
     * Traced setter. Any JMSException the superclass raises, whichever of the fixed client ID
     * messages it carries, reaches the caller unchanged.
     */
    public void setClientID(String clientID) throws javax.jms.JMSException
    {
        try {
            if (traceSetClientID) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.setClientID", new Object[]{clientID});
                TraceLog.setIndent(2);
            }
            try {
                super.setClientID(clientID);
            }
            finally {
                if (traceSetClientID) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceSetClientID) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.setClientID", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceSetClientID) {
            TraceLog.exit("com.sybase.jms.client.ConnectionImpl.setClientID");
        }
    }

    /**
     * The listener, including a null one, is logged and forwarded as given; this wrapper does no
     * validation.
     */
    public void setExceptionListener(javax.jms.ExceptionListener eListener) throws javax.jms.JMSException
    {
        try {
            if (traceSetExceptionListener) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.setExceptionListener", new Object[]{eListener});
                TraceLog.setIndent(2);
            }
            try {
                super.setExceptionListener(eListener);
            }
            finally {
                if (traceSetExceptionListener) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceSetExceptionListener) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.setExceptionListener", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceSetExceptionListener) {
            TraceLog.exit("com.sybase.jms.client.ConnectionImpl.setExceptionListener");
        }
    }

    /**
     * Traced start. The entry, the nested superclass trace and the exit appear in that order, with
     * the indent restored before the exit line.
     */
    public void start() throws javax.jms.JMSException
    {
        try {
            if (traceStart) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.start", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                super.start();
            }
            finally {
                if (traceStart) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceStart) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.start", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceStart) {
            TraceLog.exit("com.sybase.jms.client.ConnectionImpl.start");
        }
    }

    /**
     * Traced stop, mirroring start. A JMSException is rethrown as is and other Throwables go
     * through ExceptionUtil.rethrow.
     */
    public void stop() throws javax.jms.JMSException
    {
        try {
            if (traceStop) {
                TraceLog.enter("com.sybase.jms.client.ConnectionImpl.stop", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                super.stop();
            }
            finally {
                if (traceStop) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex) {
            if (traceStop) {
                TraceLog.exitWithException("com.sybase.jms.client.ConnectionImpl.stop", ex);
            }
            if (ex instanceof javax.jms.JMSException) {
                throw (javax.jms.JMSException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceStop) {
            TraceLog.exit("com.sybase.jms.client.ConnectionImpl.stop");
        }
    }


}

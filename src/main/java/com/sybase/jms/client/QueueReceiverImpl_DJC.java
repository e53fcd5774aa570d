/*
 * Wraps public QueueReceiverImpl operations in optional entry and exit tracing, while the real
 * work is done by the superclass through super calls. Each traced method checks its own static
 * boolean, which is read once from TraceLog.trace when the class loads. When that flag is false,
 * the method does nothing beyond the super call and the exception handling. When it is true, the
 * method logs entry with its arguments and the instance, raises the trace indent by 2 around the
 * super call, lowers it again in a finally block, and then logs the result, a plain exit or the
 * exception. The format methods build user-facing warning text and do no tracing.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FormatBuffer;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;

/**
 * Final subclass whose overrides match the superclass signatures one for one. Code that holds a
 * QueueReceiverImpl reference to an instance of this class therefore goes through these traced
 * overrides without any change at the call site.
 */
final public class QueueReceiverImpl_DJC extends QueueReceiverImpl
{
    /**
     * Traces close when traceClose is set. The plain exit line is written only after the try/catch
     * completes normally, so a failed close logs exitWithException and never exit.
     */
    public void close() throws JMSException
    {
        try
        {
            // The entry logging sits inside the outer try, so a failure thrown by the TraceLog
            // calls themselves is also caught, logged and rethrown by the catch below.
            if (traceClose)
            {
                // close takes no arguments, so the shared empty array from ArrayUtil serves as the
                // argument list for the entry line.
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                // Called after setIndent(2), so anything it writes uses the raised indent under
                // the entry line.
                TraceLog.showInstance(this);
            }

            try
            {
                super.close();
            }

            finally
            {
                // Reverses the setIndent(2) from entry even when super.close throws. The indent is
                // therefore back at the caller's level before exitWithException runs in the outer
                // catch.
                if (traceClose)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }

        catch (Throwable exception)
        {
            // Catches Throwable so that errors and unchecked exceptions are logged too, not only
            // JMSException.
            if (traceClose)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.close", exception);
            }

            // JMSException is checked and declared by close, so it is rethrown with its own type.
            // Anything else is passed to ExceptionUtil.rethrow.
            if (exception instanceof JMSException)
            {
                throw (JMSException)exception;
            }

            // The leading throw ends this path for the compiler, so control cannot fall through to
            // the exit logging below after a failure.
            throw ExceptionUtil.rethrow(exception);
        }

        // Reached only when super.close returned normally and no TraceLog call in the try failed.
        if (traceClose)
        {
            TraceLog.exit("com.sybase.jms.client.QueueReceiverImpl.close");
        }
    }

    /**
     * Returns the superclass answer unchanged, with tracing only observing it. The method declares
     * no checked exceptions, so its catch has no JMSException branch and every failure goes
     * through ExceptionUtil.rethrow.
     */
    public boolean connectionIsClosed()
    {
        try
        {
            if (traceConnectionIsClosed)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.connectionIsClosed", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            // Declared outside the inner try so it can be read after the finally block. Definite
            // assignment holds because the only way past that try is a normal return from
            // super.connectionIsClosed.
            boolean result;

            try
            {
                result = super.connectionIsClosed();
            }

            finally
            {
                if (traceConnectionIsClosed)
                {
                    TraceLog.setIndent(-2);
                }
            }

            // The result is logged after the finally has restored the indent, so the exit line
            // sits at the same level as its matching enter line.
            if (traceConnectionIsClosed)
            {
                // new Boolean boxes the primitive so TraceLog receives an object. It runs only
                // when tracing is on, so the untraced path does no boxing here.
                TraceLog.exitWithResult("com.sybase.jms.client.QueueReceiverImpl.connectionIsClosed", new Boolean(result));
            }

            return result;
        }

        catch (Throwable exception)
        {
            if (traceConnectionIsClosed)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.connectionIsClosed", exception);
            }

            // As in close, the throw keyword ends this path for the compiler, so no return value
            // is needed after the catch.
            throw ExceptionUtil.rethrow(exception);
        }
    }

    /**
     * Fixed warning text with no parameters and no tracing. Unlike the delegating methods, none of
     * the format methods touches TraceLog or the superclass.
     */
    public String formatClusterFailover()
    {
        String result = "Some non-persistent messages may have been lost due to cluster failover.";
        return result;
    }

    /**
     * Constant text, built fresh from a literal on each call.
     */
    public String formatConsumerClosed()
    {
        String result = "Consumer is closed";
        return result;
    }

    /**
     * The returned sentence names two ways for a user to stop these warnings: the connection
     * factory property, or an exception listener registered on the connection.
     */
    public String formatDisableTransientExceptions()
    {
        String result = "This exception can be disabled by setting the disableTransientExceptions connection factory property to true. Or you can use the setExceptionListener method on javax.jms.Connection to register a listener that will handle the exceptions.";
        return result;
    }

    /**
     * Builds the queue timeout warning in three pieces: the fixed lead text, the configQueue value
     * inserted through FormatBuffer.format, and then the list of property names to check. How a
     * null configQueue is rendered depends on FormatBuffer.
     */
    public String formatQueueConnectionTimeout(String configQueue)
    {
        FormatBuffer buffer = new FormatBuffer();
        buffer.append("Some non-persistent messages may have been discarded due to connection timeout. This can possibly be avoided in future by increasing the timeout interval or by allowing non-persistent messages to be stored in the database. Please check the following message queue properties for ");
        buffer.format(configQueue);
        buffer.append(" on the server: idleConnectionTimeout, storeTransientMessages.");
        String result = buffer.toString();
        return result;
    }

    /**
     * Same shape as the queue timeout message, with the count added. For a count of 3 and a queue
     * name, the text gives the overflow sentence, then the formatted 3 just before the closing
     * parenthesis, then the queue name just before the property list.
     */
    public String formatQueueDiscardCount(long count, String configQueue)
    {
        FormatBuffer buffer = new FormatBuffer();
        buffer.append("Some non-persistent messages were discarded due to buffer overflow (discard count = ");
        // The long count goes through FormatBuffer.format rather than append, the same way the
        // queue name does below.
        buffer.format(count);
        buffer.append("). This can possibly be avoided in future by increasing the buffer size or by allowing non-persistent messages to be stored in the database. Please check the following message queue properties for ");
        buffer.format(configQueue);
        buffer.append(" on the server: maximumMessagesInMemory, storeTransientMessages.");
        String result = buffer.toString();
        return result;
    }

    /**
     * Constant wording like formatClusterFailover, differing only in the cause it names.
     */
    public String formatServerRestart()
    {
        String result = "Some non-persistent messages may have been lost due to server restart.";
        return result;
    }

    /**
     * Identical to formatQueueConnectionTimeout except that it speaks of topic properties and
     * takes the topic name. Keep the two in step when editing the wording.
     */
    public String formatTopicConnectionTimeout(String configTopic)
    {
        FormatBuffer buffer = new FormatBuffer();
        buffer.append("Some non-persistent messages may have been discarded due to connection timeout. This can possibly be avoided in future by increasing the timeout interval or by allowing non-persistent messages to be stored in the database. Please check the following message topic properties for ");
        buffer.format(configTopic);
        buffer.append(" on the server: idleConnectionTimeout, storeTransientMessages.");
        String result = buffer.toString();
        return result;
    }

    /**
     * Topic counterpart of formatQueueDiscardCount, with the count and the name placed in the same
     * positions.
     */
    public String formatTopicDiscardCount(long count, String configTopic)
    {
        FormatBuffer buffer = new FormatBuffer();
        buffer.append("Some non-persistent messages were discarded due to buffer overflow (discard count = ");
        buffer.format(count);
        buffer.append("). This can possibly be avoided in future by increasing the buffer size or by allowing non-persistent messages to be stored in the database. Please check the following message topic properties for ");
        buffer.format(configTopic);
        buffer.append(" on the server: maximumMessagesInMemory, storeTransientMessages.");
        String result = buffer.toString();
        return result;
    }

    /**
     * Passes super.getConfigQueue through and logs the String result when tracing is on. No
     * checked exceptions are declared, so every failure goes to ExceptionUtil.rethrow.
     */
    public String getConfigQueue()
    {
        try
        {
            if (traceGetConfigQueue)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.getConfigQueue", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            String result;

            try
            {
                result = super.getConfigQueue();
            }

            finally
            {
                if (traceGetConfigQueue)
                {
                    TraceLog.setIndent(-2);
                }
            }

            if (traceGetConfigQueue)
            {
                TraceLog.exitWithResult("com.sybase.jms.client.QueueReceiverImpl.getConfigQueue", result);
            }

            return result;
        }

        catch (Throwable exception)
        {
            if (traceGetConfigQueue)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.getConfigQueue", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }
    }

    /**
     * Mirror of getConfigQueue for the topic name, switched by its own trace flag.
     */
    public String getConfigTopic()
    {
        try
        {
            if (traceGetConfigTopic)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.getConfigTopic", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            String result;

            try
            {
                result = super.getConfigTopic();
            }

            finally
            {
                if (traceGetConfigTopic)
                {
                    TraceLog.setIndent(-2);
                }
            }

            if (traceGetConfigTopic)
            {
                TraceLog.exitWithResult("com.sybase.jms.client.QueueReceiverImpl.getConfigTopic", result);
            }

            return result;
        }

        catch (Throwable exception)
        {
            if (traceGetConfigTopic)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.getConfigTopic", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }
    }

    /**
     * Declares JMSException, so the catch keeps that type for the caller. Whatever listener the
     * superclass returns, including null, is handed to exitWithResult as is.
     */
    public MessageListener getMessageListener() throws JMSException
    {
        try
        {
            if (traceGetMessageListener)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.getMessageListener", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            MessageListener result;

            try
            {
                result = super.getMessageListener();
            }

            finally
            {
                if (traceGetMessageListener)
                {
                    TraceLog.setIndent(-2);
                }
            }

            if (traceGetMessageListener)
            {
                TraceLog.exitWithResult("com.sybase.jms.client.QueueReceiverImpl.getMessageListener", result);
            }

            return result;
        }

        catch (Throwable exception)
        {
            if (traceGetMessageListener)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.getMessageListener", exception);
            }

            if (exception instanceof JMSException)
            {
                throw (JMSException)exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }
    }

    /**
     * Returns the selector from the superclass unchanged, traced in the same way as
     * getMessageListener.
     */
    public String getMessageSelector() throws JMSException
    {
        try
        {
            if (traceGetMessageSelector)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.getMessageSelector", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            String result;

            try
            {
                result = super.getMessageSelector();
            }

            finally
            {
                if (traceGetMessageSelector)
                {
                    TraceLog.setIndent(-2);
                }
            }

            if (traceGetMessageSelector)
            {
                TraceLog.exitWithResult("com.sybase.jms.client.QueueReceiverImpl.getMessageSelector", result);
            }

            return result;
        }

        catch (Throwable exception)
        {
            if (traceGetMessageSelector)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.getMessageSelector", exception);
            }

            if (exception instanceof JMSException)
            {
                throw (JMSException)exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }
    }

    /**
     * Returns the Queue object from super.getQueue and may propagate JMSException. Contrast
     * getQueueName below, which returns a String and declares no checked exception.
     */
    public Queue getQueue() throws JMSException
    {
        try
        {
            if (traceGetQueue)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.getQueue", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            Queue result;

            try
            {
                result = super.getQueue();
            }

            finally
            {
                if (traceGetQueue)
                {
                    TraceLog.setIndent(-2);
                }
            }

            if (traceGetQueue)
            {
                TraceLog.exitWithResult("com.sybase.jms.client.QueueReceiverImpl.getQueue", result);
            }

            return result;
        }

        catch (Throwable exception)
        {
            if (traceGetQueue)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.getQueue", exception);
            }

            if (exception instanceof JMSException)
            {
                throw (JMSException)exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }
    }

    /**
     * Undeclared checked exceptions cannot escape this method, so its catch has only the
     * ExceptionUtil.rethrow path.
     */
    public String getQueueName()
    {
        try
        {
            if (traceGetQueueName)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.getQueueName", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            String result;

            try
            {
                result = super.getQueueName();
            }

            finally
            {
                if (traceGetQueueName)
                {
                    TraceLog.setIndent(-2);
                }
            }

            if (traceGetQueueName)
            {
                TraceLog.exitWithResult("com.sybase.jms.client.QueueReceiverImpl.getQueueName", result);
            }

            return result;
        }

        catch (Throwable exception)
        {
            if (traceGetQueueName)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.getQueueName", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }
    }

    /**
     * Returns the SessionImpl from the superclass, and tracing logs that session object itself as
     * the result.
     */
    public SessionImpl getSession()
    {
        try
        {
            if (traceGetSession)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.getSession", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            SessionImpl result;

            try
            {
                result = super.getSession();
            }

            finally
            {
                if (traceGetSession)
                {
                    TraceLog.setIndent(-2);
                }
            }

            if (traceGetSession)
            {
                TraceLog.exitWithResult("com.sybase.jms.client.QueueReceiverImpl.getSession", result);
            }

            return result;
        }

        catch (Throwable exception)
        {
            if (traceGetSession)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.getSession", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }
    }

    /**
     * Boolean result, boxed for the trace the same way as in connectionIsClosed, with its own
     * trace switch.
     */
    public boolean hasRetainedLock()
    {
        try
        {
            if (traceHasRetainedLock)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.hasRetainedLock", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            boolean result;

            try
            {
                result = super.hasRetainedLock();
            }

            finally
            {
                if (traceHasRetainedLock)
                {
                    TraceLog.setIndent(-2);
                }
            }

            if (traceHasRetainedLock)
            {
                // Boxing happens only inside this traced branch, so a disabled trace costs just
                // the flag check.
                TraceLog.exitWithResult("com.sybase.jms.client.QueueReceiverImpl.hasRetainedLock", new Boolean(result));
            }

            return result;
        }

        catch (Throwable exception)
        {
            if (traceHasRetainedLock)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.hasRetainedLock", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }
    }

    /**
     * Four-argument init that takes the queue by name. It is traced under the key init, the same
     * key the Queue overload below uses, so one trace setting turns on both.
     */
    public void init(SessionImpl session, String queueName, String messageSelector, boolean propertiesDefined) throws JMSException
    {
        try
        {
            if (traceInit)
            {
                // The arguments go to TraceLog in declaration order, with propertiesDefined boxed.
                // The session and the strings are passed as the objects themselves.
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.init", new Object[]{session, queueName, messageSelector, new Boolean(propertiesDefined)});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            try
            {
                super.init(session, queueName, messageSelector, propertiesDefined);
            }

            finally
            {
                if (traceInit)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }

        catch (Throwable exception)
        {
            if (traceInit)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.init", exception);
            }

            if (exception instanceof JMSException)
            {
                throw (JMSException)exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        // The plain exit is logged only on success. On failure, exitWithException has already been
        // written and the exception has been rethrown.
        if (traceInit)
        {
            TraceLog.exit("com.sybase.jms.client.QueueReceiverImpl.init");
        }
    }

    /**
     * Overload that takes a Queue object. Its log lines use the same method name as the other
     * init, so in the trace the two overloads are told apart only by their argument lists.
     */
    public void init(SessionImpl session, Queue queue, String messageSelector) throws JMSException
    {
        try
        {
            if (traceInitQueue)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.init", new Object[]{session, queue, messageSelector});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            try
            {
                super.init(session, queue, messageSelector);
            }

            finally
            {
                if (traceInitQueue)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }

        catch (Throwable exception)
        {
            if (traceInitQueue)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.init", exception);
            }

            if (exception instanceof JMSException)
            {
                throw (JMSException)exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceInitQueue)
        {
            TraceLog.exit("com.sybase.jms.client.QueueReceiverImpl.init");
        }
    }

    /**
     * Traced delegate with no arguments and no result. It declares no checked exceptions, so every
     * failure leaves through ExceptionUtil.rethrow.
     */
    public void interrupt()
    {
        try
        {
            if (traceInterrupt)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.interrupt", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            try
            {
                super.interrupt();
            }

            finally
            {
                if (traceInterrupt)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }

        catch (Throwable exception)
        {
            if (traceInterrupt)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.interrupt", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceInterrupt)
        {
            TraceLog.exit("com.sybase.jms.client.QueueReceiverImpl.interrupt");
        }
    }

    /**
     * Traced as an entry line, then the Message that super.receive returns. A JMSException from
     * super reaches the caller with its type after exitWithException is logged.
     */
    public Message receive() throws JMSException
    {
        try
        {
            if (traceReceive)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.receive", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            Message result;

            try
            {
                result = super.receive();
            }

            finally
            {
                if (traceReceive)
                {
                    TraceLog.setIndent(-2);
                }
            }

            if (traceReceive)
            {
                TraceLog.exitWithResult("com.sybase.jms.client.QueueReceiverImpl.receive", result);
            }

            return result;
        }

        catch (Throwable exception)
        {
            if (traceReceive)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.receive", exception);
            }

            if (exception instanceof JMSException)
            {
                throw (JMSException)exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }
    }

    /**
     * The timeout is boxed as a Long so the entry line shows it. The log lines carry the same
     * method name as receive(), so only the argument list distinguishes this overload.
     */
    public Message receive(long timeout) throws JMSException
    {
        try
        {
            if (traceReceiveWithTimeout)
            {
                // The Long is created only when tracing is on, so an untraced call with a timeout
                // allocates nothing for logging.
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.receive", new Object[]{new Long(timeout)});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            Message result;

            try
            {
                result = super.receive(timeout);
            }

            finally
            {
                if (traceReceiveWithTimeout)
                {
                    TraceLog.setIndent(-2);
                }
            }

            if (traceReceiveWithTimeout)
            {
                TraceLog.exitWithResult("com.sybase.jms.client.QueueReceiverImpl.receive", result);
            }

            return result;
        }

        catch (Throwable exception)
        {
            if (traceReceiveWithTimeout)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.receive", exception);
            }

            if (exception instanceof JMSException)
            {
                throw (JMSException)exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }
    }

    /**
     * No-wait variant, traced under its own name receiveNoWait and therefore switched
     * independently of the two receive overloads.
     */
    public Message receiveNoWait() throws JMSException
    {
        try
        {
            if (traceReceiveNoWait)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.receiveNoWait", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            Message result;

            try
            {
                result = super.receiveNoWait();
            }

            finally
            {
                if (traceReceiveNoWait)
                {
                    TraceLog.setIndent(-2);
                }
            }

            if (traceReceiveNoWait)
            {
                TraceLog.exitWithResult("com.sybase.jms.client.QueueReceiverImpl.receiveNoWait", result);
            }

            return result;
        }

        catch (Throwable exception)
        {
            if (traceReceiveNoWait)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.receiveNoWait", exception);
            }

            if (exception instanceof JMSException)
            {
                throw (JMSException)exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }
    }

    /**
     * Passes the flag to the superclass. The boxed value appears in the entry line, so a trace
     * shows each call that changes the setting.
     */
    public void setDeferAcknowledge(boolean deferAcknowledge)
    {
        try
        {
            if (traceSetDeferAcknowledge)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.setDeferAcknowledge", new Object[]{new Boolean(deferAcknowledge)});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            try
            {
                super.setDeferAcknowledge(deferAcknowledge);
            }

            finally
            {
                if (traceSetDeferAcknowledge)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }

        catch (Throwable exception)
        {
            if (traceSetDeferAcknowledge)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.setDeferAcknowledge", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceSetDeferAcknowledge)
        {
            TraceLog.exit("com.sybase.jms.client.QueueReceiverImpl.setDeferAcknowledge");
        }
    }

    /**
     * The listener object is logged as the entry argument. A JMSException from super propagates
     * with its type, and other failures go through ExceptionUtil.rethrow.
     */
    public void setMessageListener(MessageListener listener) throws JMSException
    {
        try
        {
            if (traceSetMessageListener)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.setMessageListener", new Object[]{listener});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            try
            {
                super.setMessageListener(listener);
            }

            finally
            {
                if (traceSetMessageListener)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }

        catch (Throwable exception)
        {
            if (traceSetMessageListener)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.setMessageListener", exception);
            }

            if (exception instanceof JMSException)
            {
                throw (JMSException)exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceSetMessageListener)
        {
            TraceLog.exit("com.sybase.jms.client.QueueReceiverImpl.setMessageListener");
        }
    }

    /**
     * Traced setter for retainLock. It is separate from setRetainedLock below, with a different
     * name and its own trace key, so the two must not be confused when enabling tracing.
     */
    public void setRetainLock(boolean retainLock)
    {
        try
        {
            if (traceSetRetainLock)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.setRetainLock", new Object[]{new Boolean(retainLock)});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            try
            {
                super.setRetainLock(retainLock);
            }

            finally
            {
                if (traceSetRetainLock)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }

        catch (Throwable exception)
        {
            if (traceSetRetainLock)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.setRetainLock", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceSetRetainLock)
        {
            TraceLog.exit("com.sybase.jms.client.QueueReceiverImpl.setRetainLock");
        }
    }

    /**
     * Traced setter for retainedLock. Like setRetainLock, it boxes its boolean only for the entry
     * line and declares no checked exception.
     */
    public void setRetainedLock(boolean retainedLock)
    {
        try
        {
            if (traceSetRetainedLock)
            {
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.setRetainedLock", new Object[]{new Boolean(retainedLock)});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            try
            {
                super.setRetainedLock(retainedLock);
            }

            finally
            {
                if (traceSetRetainedLock)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }

        catch (Throwable exception)
        {
            if (traceSetRetainedLock)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.setRetainedLock", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceSetRetainedLock)
        {
            TraceLog.exit("com.sybase.jms.client.QueueReceiverImpl.setRetainedLock");
        }
    }

    /**
     * Hands the message text to the superclass, which may throw JMSException. That exception
     * reaches the caller with its type after exitWithException is logged, and the plain exit line
     * appears only when super returns normally.
     */
    public void transientException(String message) throws JMSException
    {
        try
        {
            if (traceTransientException)
            {
                // The message string is the only logged argument, so the trace shows the text
                // passed in before the superclass acts on it.
                TraceLog.enter("com.sybase.jms.client.QueueReceiverImpl.transientException", new Object[]{message});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }

            try
            {
                super.transientException(message);
            }

            finally
            {
                if (traceTransientException)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }

        catch (Throwable exception)
        {
            if (traceTransientException)
            {
                TraceLog.exitWithException("com.sybase.jms.client.QueueReceiverImpl.transientException", exception);
            }

            if (exception instanceof JMSException)
            {
                throw (JMSException)exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceTransientException)
        {
            TraceLog.exit("com.sybase.jms.client.QueueReceiverImpl.transientException");
        }
    }

    /**
     * Each flag is fixed once, when the class initializes, by asking TraceLog whether its method
     * name is traced. Because the flags are static final, later changes to the trace configuration
     * cannot alter them in an already loaded class.
     */
    private static final boolean traceClose = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.close");
    private static final boolean traceConnectionIsClosed = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.connectionIsClosed");
    private static final boolean traceGetConfigQueue = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.getConfigQueue");
    private static final boolean traceGetConfigTopic = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.getConfigTopic");
    private static final boolean traceGetMessageListener = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.getMessageListener");
    private static final boolean traceGetMessageSelector = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.getMessageSelector");
    private static final boolean traceGetQueue = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.getQueue");
    private static final boolean traceGetQueueName = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.getQueueName");
    private static final boolean traceGetSession = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.getSession");
    private static final boolean traceHasRetainedLock = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.hasRetainedLock");
    /**
     * traceInit and traceInitQueue pass the same name to TraceLog.trace, so both init overloads
     * are configured by one name.
     */
    private static final boolean traceInit = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.init");
    private static final boolean traceInitQueue = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.init");
    private static final boolean traceInterrupt = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.interrupt");
    private static final boolean traceReceive = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.receive");
    /**
     * Likewise, traceReceive and traceReceiveWithTimeout pass the same name, receive, so both
     * receive overloads follow one setting.
     */
    private static final boolean traceReceiveWithTimeout = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.receive");
    /**
     * receiveNoWait has a distinct name, so it can be traced without turning on either receive
     * overload.
     */
    private static final boolean traceReceiveNoWait = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.receiveNoWait");
    private static final boolean traceSetDeferAcknowledge = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.setDeferAcknowledge");
    private static final boolean traceSetMessageListener = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.setMessageListener");
    private static final boolean traceSetRetainLock = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.setRetainLock");
    private static final boolean traceSetRetainedLock = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.setRetainedLock");
    private static final boolean traceTransientException = TraceLog.trace("com.sybase.jms.client.QueueReceiverImpl.transientException");
}

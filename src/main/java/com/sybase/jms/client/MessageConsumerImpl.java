/*
 * Creates JMS message consumers that read from a server-side queue; a topic consumer reads from a
 * subscription queue that subscribe creates. The static getInstance methods normalise the
 * selector, get an instance from the Component and call init, which registers it with the session;
 * close undoes the subscription, temporary reference counts and registration. receive(long) loops
 * under the session's consumer read lock, skipping noLocal and expired messages and comparing four
 * server counters on each message with the last values seen, to report possible loss of
 * non-persistent messages. The volatile _closed flag and the listener thread are rechecked on
 * every pass.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.expression.Parser;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.LockClosedException;
import com.sybase.djc.util.LockTimeoutException;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemClock;

import javax.jms.Destination;
import javax.jms.InvalidDestinationException;
import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.Topic;

/**
 * Base implementation of a JMS message consumer.
 * A consumer reads messages from a queue; consumers of a topic read from
 * a subscription queue created for that topic.
 */

public abstract class MessageConsumerImpl implements MessageConsumer, Component.InstanceName
{
    /**
     * Instances come from this Component rather than a constructor, since the class is abstract;
     * getInstance casts the result back to MessageConsumerImpl.
     */
    public static final Component component = new Component(MessageConsumerImpl.class);

    /**
     * return message consumer
     **/

    public static MessageConsumerImpl getInstance(SessionImpl session, Destination dest, String messageSelector, boolean noLocal)
        throws JMSException
    {
        // An empty selector is treated the same as no selector, so later code only has to test for
        // null.
        if (messageSelector != null && messageSelector.length() == 0)
        {
            messageSelector = null;
        }

        // A null destination is rejected before any consumer is created, with the text null as the
        // exception message.
        if (dest == null)
            throw new InvalidDestinationException("null");
        if (dest instanceof Queue)
        {
            String queueName = ((Queue) dest).getQueueName();
            // The consumer is created first, so a temporary queue's reference count is incremented
            // only after init has succeeded.
            MessageConsumerImpl consumer = getInstance(session, queueName, messageSelector, noLocal);
            if (dest instanceof TemporaryQueueRef)
            {
                TemporaryQueueRef tempRef = (TemporaryQueueRef) dest;
                consumer._temporaryRef = tempRef;
                tempRef.incrementRefCount();
            }
            return consumer;
        }
        if (dest instanceof Topic)
        {
            String topicName = ((Topic) dest).getTopicName();
            // Topics are read through a subscription queue: a null subscription name makes
            // subscribe build a temporary name starting with ts~, and the selector is given to the
            // subscription rather than the consumer.
            String queueName = subscribe(session, topicName, null, messageSelector);
            // The consumer gets a null selector because filtering already happens at the
            // subscription; _topicName is set only after init returns, so it is still null while
            // init runs.
            MessageConsumerImpl consumer = getInstance(session, queueName, null, noLocal);
            consumer._topicName = topicName;
            if (dest instanceof TemporaryTopicRef)
            {
                TemporaryTopicRef tempRef = (TemporaryTopicRef) dest;
                consumer._temporaryRef = tempRef;
                tempRef.incrementRefCount();
            }
            return consumer;
        }
        // A destination that is neither a Queue nor a Topic is rejected with its class name.
        throw new InvalidDestinationException("class " + dest.getClass().getName());
    }

    public static MessageConsumerImpl getInstance(SessionImpl session, String queueName, String messageSelector, boolean noLocal)
        throws JMSException
    {
        // This overload can be called directly with a raw queue name, so it repeats the
        // empty-selector normalisation.
        if (messageSelector != null && messageSelector.length() == 0)
        {
            messageSelector = null;
        }

        // init validates the selector and registers with the session; if it throws, no consumer is
        // returned.
        MessageConsumerImpl consumer = (MessageConsumerImpl) component.getInstance();
        consumer.init(session, queueName, messageSelector, noLocal);
        return consumer;
    }

    public String getInstanceName()
    {
        // The queue name serves as the instance name, which for a topic consumer is the
        // subscription queue, not the topic.
        return _queueName;
    }

    public String toString()
    {
        return ("MessageConsumer:" + _queueName);
    }

    /**
     * Sentinel timeout used by receiveNoWait; receive(long) maps it to a zero wait, so only one
     * pass runs.
     */
    protected static long NO_WAIT = -1;

    protected String _queueName;
    protected SessionImpl _session;
    protected String _topicName;

    protected MessageListener _messageListener;
    protected String _messageSelector;
    protected boolean _noLocal;
    protected volatile boolean _closed = false;
    /**
     * Last server counters seen on a received message; -1 means nothing has been received yet, so
     * the first message sets them without reporting anything.
     */
    protected long _lastDiscardCount = -1;
    protected long _lastOwnerProcess = -1;
    protected long _lastTimeoutIndex = -1;
    protected int _lastPartitionCycle = -1;

    /**
     * Set only when the destination is a temporary queue or topic reference; close decrements its
     * reference count.
     */
    protected Destination _temporaryRef;

    /**
     * Runs asynchronous delivery to a listener; receive returns null once this thread reports
     * stopping.
     */
    protected MessageListenerThread _messageListenerThread;

    /**
     * Passed to the session on every receive call.
     */
    protected boolean _deferAcknowledge;
    /**
     * When set, receive keeps the consumer read lock after returning a message.
     */
    protected boolean _retainLock;
    /**
     * Records that receive kept the read lock; receive only ever sets it, and setRetainedLock can
     * clear it.
     */
    protected boolean _retainedLock;

    /**
     * Close the consumer.
     **/

    public void close() throws JMSException
    {
        // A second call returns at once, so close runs its teardown only once.
        if (_closed)
            return;

        // The listener thread is shut down before the consumer is marked closed.
        if (_messageListenerThread != null)
        {
            _messageListenerThread.shutdown();
            _messageListenerThread = null;
        }

        _closed = true;

        // Unsubscribe temporary subscriptions.
        if (_queueName.startsWith("ts~"))
        {
            // Only ts~ queues, the temporary subscriptions that subscribe makes for a topic
            // consumer without a subscription name, are removed; ds~ queues are left in place. A
            // runtime failure is rethrown as a JMSException after _closed has already been set.
            try
            {
                _session.getMessageService().unsubscribe(_queueName);
            }
            catch (RuntimeException ex)
            {
                throw new JMSException(ExceptionUtil.causedBy(ex));
            }
        }

        // Indicate that the temporary queue or topic
        // is no longer being used.
        if (_temporaryRef != null)
        {
            // The count is decremented on the same type getInstance incremented; any reference
            // that is not a TemporaryQueueRef is cast to TemporaryTopicRef.
            if (_temporaryRef instanceof TemporaryQueueRef)
            {
                TemporaryQueueRef tq =
                    (TemporaryQueueRef) _temporaryRef;

                tq.decrementRefCount();
            }
            else
            {
                TemporaryTopicRef tt =
                    (TemporaryTopicRef) _temporaryRef;

                tt.decrementRefCount();
            }
        }

        // The session is told last, and interrupt then asks the message service to stop any
        // receive still blocked on this queue; that receive sees _closed and returns null.
        _session.notifyClose(this);
        interrupt();
    }


    public synchronized MessageListener getMessageListener() throws JMSException
    {
        // Fails for a closed consumer or session; with no listener thread the result is null.
        checkIfClosed();
        if (_messageListenerThread == null)
            return null;
        return _messageListenerThread.getListener();
    }

    public String getMessageSelector() throws JMSException
    {
        checkIfClosed();
        return _messageSelector;
    }

    /**
     * Receive a message, blocking indefinitely if necessary.
     *
     * @return next message or null if consumer is stopped or closed.
     */

    public Message receive() throws JMSException
    {
        // Each inner call can return null without a message, for example on a lock timeout or
        // closed lock, so it is repeated until the consumer closes, the session is closing or a
        // listener thread reports stopping.
        do
        {
            if (_closed)
            {
                // A consumer already closed on entry is an error, while one closed during the wait
                // only ends the call with null.
                throw new javax.jms.IllegalStateException(formatConsumerClosed());
            }
            if (_closed || _session.isClosing())
            {
                return null;
            }
            // Long.MAX_VALUE makes the deadline overflow, and receive(long) clamps it to
            // Long.MAX_VALUE, so this call has no deadline.
            Message message = receive(Long.MAX_VALUE);
            if (message != null)
            {
                return message;
            }
            if (_closed)
            {
                return null;
            }
        }
        while (_messageListenerThread == null || !_messageListenerThread.stopping());
        return null;
    }

    /**
     * Receive a message, blocking for at most the given amount of
     * time.
     *
     * @param timeout Maximum number of milliseconds to wait.
     * @return next message or null if consumer is stopped or closed or timeout expires.
     */

    public Message receive(long timeout) throws JMSException
    {
        if (_closed)
        {
            throw new javax.jms.IllegalStateException(formatConsumerClosed());
        }
        // A timeout of 0 means wait without limit and NO_WAIT becomes a zero wait; any other
        // negative value gives a deadline already past, so only the first pass runs.
        if (timeout == 0)
        {
            timeout = Long.MAX_VALUE;
        }
        else if (timeout == NO_WAIT)
        {
            timeout = 0;
        }
        // Example: now 1000 and timeout 5000 give waitUntil 6000; with timeout Long.MAX_VALUE the
        // sum overflows to a negative number and is clamped to Long.MAX_VALUE.
        long waitUntil = SystemClock.now() + timeout;
        if (waitUntil < 0)
        {
            waitUntil = Long.MAX_VALUE;
        }

        _session.getMessageService();
        // pass counts attempts; the first pass always runs even when the deadline has passed, so a
        // zero wait still makes one receive attempt.
        int pass = 1;
        while (true)
        {
            if (_closed)
                return null;
            // Ends delivery once the listener thread is shutting down.
            if (_messageListenerThread != null && _messageListenerThread.stopping())
                return null;

            long timeNow = SystemClock.now();
            // Allow at least one pass; wait at most one minute at a time.
            if (pass > 1 && timeNow >= waitUntil)
                return null;
            // Each wait is capped at 60000 ms so the closed and stopping checks rerun at least
            // once a minute; for example 150000 ms remaining gives a 60000 ms wait.
            long waitFor = Math.min(60000, Math.max(0, waitUntil - timeNow));
            boolean acquiredLock = false;
            boolean shouldRetainLock = false;
            try
            {
                // A lock wait that runs out raises LockTimeoutException, which ends the call with
                // null; acquiredLock is set only after success, so finally releases only a lock
                // that is held.
                _session.getConsumerLock().acquireReadLock(waitFor);
                acquiredLock = true;
                // The remaining time is recomputed because waiting for the lock may have used part
                // of it.
                timeNow = SystemClock.now();
                if (pass > 1 && timeNow >= waitUntil)
                    return null;
                waitFor = Math.min(60000, Math.max(0, waitUntil - timeNow));
                // The session performs the server receive with the queue, selector and remaining
                // wait; _deferAcknowledge is passed through unchanged.
                MessageImpl message = _session.receive(_queueName, _messageSelector, waitFor, _deferAcknowledge);
                if (message != null)
                {
                    // Messages whose noLocal ID equals this connection's are acknowledged and
                    // dropped; continue still runs the finally block, which releases the lock, and
                    // pass is incremented here because continue skips the increment at the end of
                    // the loop.
                    if (_noLocal)
                    {
                        String sessionNoLocalID = _session.getConnection().getNoLocalID();
                        String messageNoLocalID = message.getJMSNoLocalID();
                        if (messageNoLocalID != null && sessionNoLocalID != null && messageNoLocalID.equals(sessionNoLocalID))
                        {
                            _session.acknowledgeNow(message);
                            ++pass;
                            continue;
                        }
                    }

                    // Fill in a missing destination.
                    if (message.getJMSDestination() == null)
                    {
                        // A topic consumer labels the message with its topic rather than the
                        // subscription queue it was read from.
                        if (_topicName != null)
                        {
                            message.setJMSDestination(new com.sybase.jms.client.TopicRef(_topicName));
                        }
                        else
                        {
                            message.setJMSDestination(new com.sybase.jms.client.QueueRef(_queueName));
                        }
                    }

                    // Expired messages are acknowledged and skipped.
                    long expiration = message.getJMSExpiration();
                    // An expiration of zero means the message never expires.
                    if (expiration != 0 && expiration <= SystemClock.now())
                    {
                        _session.acknowledgeNow(message);
                        ++pass;
                        continue;
                    }

                    long dc = message.getDiscardCount();
                    long op = message.getOwnerProcess();
                    long ti = message.getTimeoutIndex();
                    int pc = message.getPartitionCycle();

                    // first time through initialize
                    if (_lastDiscardCount == -1)
                    {
                        // On the first message each counter is taken as it is, so the comparisons
                        // below find no change.
                        _lastDiscardCount = dc;
                    }
                    if (_lastOwnerProcess == -1)
                    {
                        _lastOwnerProcess = op;
                    }
                    if (_lastTimeoutIndex == -1)
                    {
                        _lastTimeoutIndex = ti;
                    }
                    if (_lastPartitionCycle == -1)
                    {
                        _lastPartitionCycle = pc;
                    }

                    // server restart (cluster failover) changes owner process
                    if (op != _lastOwnerProcess)
                    {
                        // Changes are checked in the order owner process, partition cycle, timeout
                        // index, discard count, and only the first changed one is reported; for
                        // example if both op and dc change, only cluster failover is reported,
                        // though all four values are stored below.
                        _lastOwnerProcess = op;
                        // recover is called before the exception is raised; if transientException
                        // throws, the message is not returned and finally releases the lock
                        // because shouldRetainLock is still false.
                        _session.recover(message);
                        transientException(formatClusterFailover());
                    }

                    // partition cycle changes after server restart
                    else if (pc != _lastPartitionCycle)
                    {
                        _lastPartitionCycle = pc;
                        _session.recover(message);
                        transientException(formatServerRestart());
                    }

                    // timeout index changes after connection timeout
                    else if (ti != _lastTimeoutIndex)
                    {
                        _lastTimeoutIndex = ti;
                        _session.recover(message);
                        // Queue or topic wording depends on whether the consumer was made for a
                        // topic, so getConfigTopic is reached only when _topicName is set.
                        if (_topicName != null)
                        {
                            transientException(formatTopicConnectionTimeout(getConfigTopic()));
                        }
                        else
                        {
                            transientException(formatQueueConnectionTimeout(getConfigQueue()));
                        }
                    }

                    // discard count increases after buffer overrun
                    else if (dc != _lastDiscardCount)
                    {
                        _lastDiscardCount = dc;
                        _session.recover(message);
                        if (_topicName != null)
                        {
                            transientException(formatTopicDiscardCount(dc, getConfigTopic()));
                        }
                        else
                        {
                            transientException(formatQueueDiscardCount(dc, getConfigQueue()));
                        }
                    }

                    // All four values are recorded, so a change reported once is not reported
                    // again for the next message.
                    _lastDiscardCount = dc;
                    _lastOwnerProcess = op;
                    _lastTimeoutIndex = ti;
                    _lastPartitionCycle = pc;

                    // Binds the message to this session and makes its properties and body
                    // read-only before it is handed out.
                    message.setSession(_session);
                    message.setReadOnlyProperties();
                    message.setReadOnlyBody();
                    // Only a successful return lets shouldRetainLock follow _retainLock; every
                    // other exit releases the read lock.
                    shouldRetainLock = _retainLock;
                    return message;
                }
                else if (timeout == 0)
                {
                    // After the timeout mapping, timeout is 0 only for NO_WAIT, so a no-wait
                    // receive gives up after one empty attempt while other timeouts loop until
                    // waitUntil.
                    return null;
                }
            }
            catch (LockClosedException ex)
            {
                // A closed lock ends the receive with null instead of an exception.
                return null;
            }
            catch (LockTimeoutException ex)
            {
                return null;
            }
            finally
            {
                if (acquiredLock)
                {
                    // With retention the read lock stays held after return, and _retainedLock
                    // records that.
                    if (shouldRetainLock)
                    {
                        _retainedLock = true;
                    }
                    else
                    {
                        _session.getConsumerLock().releaseReadLock();
                    }
                }
            }
            ++pass;
        }
    }


    /**
     * Receive a message without blocking.
     *
     * @return immediately available message or null.
     */

    public Message receiveNoWait() throws JMSException
    {
        // One attempt with a zero wait, returning null when nothing is delivered.
        return receive(NO_WAIT);
    }

    /**
     * Set a message listener for this consumer.
     * Messages are delivered asynchronously to the listener by a listener thread.
     * Setting the listener that is already registered has no effect; any other
     * value shuts down the current listener thread, and a non-null listener
     * starts a new one.
     *
     * @param listener Message listener for handling asynchronous delivery of messages.
     */

    public synchronized void setMessageListener(MessageListener listener) throws JMSException
    {
        checkIfClosed();
        if (_messageListenerThread != null)
        {
            if (_messageListenerThread.getListener() == listener)
                return;
            _messageListenerThread.shutdown();
            _messageListenerThread = null;
        }
        if (listener != null)
        {
            // The new thread gets this consumer and starts at once; receive and close reach it
            // through _messageListenerThread.
            _messageListenerThread = new MessageListenerThread(this, listener);
            _messageListenerThread.start();
        }
    }

    /**
     * Initialize the consumer instance by
     * setting fields and adding to session.
     */

    protected void init(SessionImpl session, String queueName, String messageSelector, boolean noLocal)
        throws JMSException
    {
        // Selector syntax is checked before any field is set, so an invalid selector leaves the
        // instance unregistered.
        checkSelector(messageSelector);
        _session = session;
        _queueName = queueName;
        _messageSelector = messageSelector;
        _noLocal = noLocal;

        // Generate _noLocalID.
        if (_noLocal)
        {
            // The noLocal ID is created on the connection, and receive compares each message's ID
            // with getNoLocalID.
            _session.getConnection().createNoLocalID();
        }

        // Register with the session.
        _session.addConsumer(this);
    }

    protected void checkIfClosed() throws javax.jms.JMSException
    {
        // The consumer's own state is checked first, then the session's own check runs.
        if (_closed)
        {
            throw new javax.jms.IllegalStateException(formatConsumerClosed());
        }
        _session.checkIfClosed();
    }

    protected static void checkSelector(String messageSelector)
        throws javax.jms.JMSException
    {
        // Null and empty selectors are accepted without parsing.
        if (messageSelector == null || messageSelector.length() == 0)
            return;

        Parser parser = Parser.getInstance();

        try
        {
            // Ensure correct syntax:
            parser.parse(messageSelector, Parser.JMS_SELECTOR);
        }
        catch (Exception ex)
        {
            // Any parse failure, checked or unchecked, becomes an InvalidSelectorException
            // carrying the original exception's text.
            throw new InvalidSelectorException(ex.toString());
        }
    }

    protected boolean connectionIsClosed()
    {
        return _session.getConnection().isClosed();
    }

    // Returns the queue name.
    protected static String subscribe(SessionImpl session, String topicName,
                                      String subscriptionName, String messageSelector)
        throws JMSException
    {
        try
        {
            // The selector is validated before any server call, so a bad selector creates no
            // subscription.
            checkSelector(messageSelector);
            MessageService ms = session.getMessageService();
            String subID;
            String queueName;
            if (subscriptionName == null)
            {
                // Without a subscription name the queue is a temporary ts~ queue whose name joins
                // the key's qid, pid and uid, as in ts~Q~P.U; close removes these.
                subID = null;
                MessageKey key = ms.getSessionKey(2, topicName);
                queueName = "ts~" + key.qid + "~" + key.pid + "." + key.uid;
            }
            else
            {
                // Find existing subscription.
                subID = JavaIdentifier.mangle(subscriptionName) + "." +
                        JavaIdentifier.mangle(session.getClientID());
                // For a named subscription the ID joins the mangled subscription name and the
                // mangled client ID with a dot, and an existing queue for that ID is reused; only
                // when none is found is a new ds~ name built the same way.
                queueName = ms.findQueue(subID);
                if (queueName == null || queueName.length() == 0)
                {
                    MessageKey key = ms.getSessionKey(2, topicName);
                    queueName = "ds~" + key.qid + "~" + key.pid + "." + key.uid;
                }
            }
            // subscribe is sent for both new and reused queues, with the selector and the
            // subscription ID, which is null for a temporary subscription.
            ms.subscribe(queueName, topicName, subID, messageSelector);
            return queueName;
        }
        catch (JMSException ex)
        {
            // JMSExceptions pass through unchanged; runtime failures are wrapped with their cause.
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw new JMSException(ExceptionUtil.causedBy(ex));
        }
    }

    protected abstract String formatConsumerClosed();

    protected abstract String formatDisableTransientExceptions();

    protected abstract String formatQueueDiscardCount(long count, String configQueue);

    protected abstract String formatTopicDiscardCount(long count, String configTopic);

    protected abstract String formatQueueConnectionTimeout(String configQueue);

    protected abstract String formatTopicConnectionTimeout(String configTopic);

    protected abstract String formatClusterFailover();

    protected abstract String formatServerRestart();

    protected String getConfigQueue()
    {
        // For names starting with mq~, afterFirst and beforeFirst on tilde take the segment
        // between the first and second tilde, so mq~Orders~5 gives Orders. An empty segment, as in
        // mq~~5, yields the javax.jms.TemporaryQueue class name; any other name is returned whole.
        if (_queueName.startsWith("mq~"))
        {
            String cq = StringUtil.beforeFirst("~", StringUtil.afterFirst("~", _queueName));
            if (cq.length() == 0)
            {
                cq = TemporaryQueue.class.getName();
            }
            return cq;
        }
        return _queueName;
    }

    protected String getConfigTopic()
    {
        // Same extraction as getConfigQueue using the mt~ prefix; _topicName must be non-null,
        // which receive ensures by calling this only for topic consumers.
        if (_topicName.startsWith("mt~"))
        {
            String ct = StringUtil.beforeFirst("~", StringUtil.afterFirst("~", _topicName));
            if (ct.length() == 0)
            {
                ct = TemporaryTopic.class.getName();
            }
            return ct;
        }
        return _topicName;
    }

    /**
     * Return the session to which this consumer belongs.
     *
     * @return value for session.
     */
    protected SessionImpl getSession()
    {
        return _session;
    }

    /**
     * Signal the MessageService that a pending receive on this consumer's
     * queue should be stopped. This may be called from a different thread
     * than the one executing receive.
     */
    protected void interrupt()
    {
        try
        {
            // Uses the connection's message service with the queue name; any failure is logged
            // rather than thrown, so close still completes.
            _session.getConnection().getMessageService().stopReceive(_queueName);
        }
        catch (Exception ex)
        {
            ExceptionLog.getInstance().log(ex, "com.sybase.jms.client.MessageConsumerImpl.interrupt");
        }
    }

    protected boolean hasRetainedLock()
    {
        return _retainedLock;
    }

    protected void setDeferAcknowledge(boolean defer)
    {
        _deferAcknowledge = defer;
    }

    protected void setRetainLock(boolean retain)
    {
        // Read by receive only when it returns a message.
        _retainLock = retain;
    }

    protected void setRetainedLock(boolean retained)
    {
        _retainedLock = retained;
    }

    protected void transientException(String message) throws JMSException
    {
        // When the connection factory disables transient exceptions, the loss report is dropped
        // and receive goes on to return the message.
        boolean disableTransientExceptions = _session.getConnectionFactory().getDisableTransientExceptions();
        if (disableTransientExceptions)
            return;

        // The hint about disabling these exceptions is appended after a space.
        message += " ";
        message += formatDisableTransientExceptions();

        JMSException ex = new JMSException(message);
        try
        {
            // The exception is passed to the connection's onException and receive then continues;
            // if onException throws, the original exception rather than the one from onException
            // is thrown to the receive caller.
            _session.getConnection().onException(ex);
        }
        catch (JMSException ex2)
        {
            throw ex;
        }
    }
}

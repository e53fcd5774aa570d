/*
 * Wraps most overridden calls of TopicSubscriberImpl in optional entry and exit tracing through
 * TraceLog, while the real work stays in the superclass. One static boolean per traced method,
 * fixed when the class is loaded, decides whether that method logs; when it is false the method
 * only delegates and passes any exception on. A traced call logs its entry with its arguments,
 * raises the indent by two, shows the instance, calls super, restores the indent in a finally
 * block, then logs either the result or the exception. The format methods at the end build warning
 * texts and are not traced.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FormatBuffer;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Topic;

/**
 * <code>TopicSubscriberImpl_DJC</code> provides diagnostic tracing of client JMS API calls.
 * It extends {@link TopicSubscriberImpl}.
 * <p>
 * Each traced method logs its entry, arguments, result or exception when tracing
 * is enabled for it, and delegates to the superclass. The <code>format...</code>
 * methods return fixed message texts.
 */
public final class TopicSubscriberImpl_DJC extends TopicSubscriberImpl {

    /**
     * Each flag is computed once, during class initialization, by asking TraceLog whether tracing
     * is on for the named method. Because the flags are static final, a trace setting changed
     * after the class has loaded does not reach these methods. With a flag false the matching
     * method pays only for the boolean tests.
     */
    private static final boolean traceClose              = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.close");
    private static final boolean traceConnectionIsClosed = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.connectionIsClosed");
    private static final boolean traceGetConfigQueue     = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.getConfigQueue");
    private static final boolean traceGetConfigTopic     = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.getConfigTopic");
    private static final boolean traceGetMessageListener = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.getMessageListener");
    private static final boolean traceGetMessageSelector = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.getMessageSelector");
    private static final boolean traceGetNoLocal         = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.getNoLocal");
    private static final boolean traceGetSession         = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.getSession");
    private static final boolean traceGetTopic           = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.getTopic");
    private static final boolean traceGetTopicName       = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.getTopicName");
    private static final boolean traceHasRetainedLock    = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.hasRetainedLock");
    private static final boolean traceInit               = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.init");
    /**
     * Looks up the same name as traceInit, so both init overloads are switched on or off together
     * and log under one name.
     */
    private static final boolean traceInitTopic          = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.init");
    private static final boolean traceInterrupt          = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.interrupt");
    private static final boolean traceReceive            = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.receive");
    /**
     * Reads the same setting as traceReceive, so the timed and untimed receive overloads cannot be
     * traced separately and both log as receive.
     */
    private static final boolean traceReceiveTimeout     = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.receive");
    private static final boolean traceReceiveNoWait      = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.receiveNoWait");
    private static final boolean traceSetDeferAcknowledge = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.setDeferAcknowledge");
    private static final boolean traceSetMessageListener = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.setMessageListener");
    private static final boolean traceSetRetainLock      = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.setRetainLock");
    private static final boolean traceSetRetainedLock    = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.setRetainedLock");
    private static final boolean traceTransientException = TraceLog.trace("com.sybase.jms.client.TopicSubscriberImpl.transientException");

    //
    // Traced JMS API methods
    //

    //javax.jms.TopicSubscriber
    @Override
    public Topic getTopic() throws JMSException {
        // Declared before the try so the result can be logged and returned after both try blocks.
        // The compiler accepts the later read because every catch branch ends in a throw, leaving
        // normal completion as the only path that reaches it.
        Topic __traceRC;
        try {
            // The entry is logged with the shared empty argument array because getTopic takes no
            // parameters. The indent of 2 is raised after the entry line, so trace output from the
            // superclass call nests beneath it.
            if (traceGetTopic) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.getTopic", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            // The inner try exists so the finally can undo the +2 indent whether super returns or
            // throws. Without it, one failing call would leave every later trace line shifted.
            try {
                __traceRC = super.getTopic();
            } finally {
                if (traceGetTopic) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (JMSException __traceEx) {
            if (traceGetTopic) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.getTopic", __traceEx);
            }
            throw __traceEx;
        } catch (Throwable __traceEx) {
            if (traceGetTopic) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.getTopic", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        // Reached only when super returned normally. Exit is logged after the indent has been
        // restored, so it is written at the same indent setting as the entry line.
        if (traceGetTopic) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.getTopic", __traceRC);
        }
        return __traceRC;
    }

    //javax.jms.TopicSubscriber
    @Override
    public boolean getNoLocal() throws JMSException {
        // Follows the same wrapper as getTopic. The primitive result is boxed below because
        // results are logged as objects, like the Topic returned by getTopic.
        boolean __traceRC;
        try {
            if (traceGetNoLocal) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.getNoLocal", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                __traceRC = super.getNoLocal();
            } finally {
                if (traceGetNoLocal) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (JMSException __traceEx) {
            if (traceGetNoLocal) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.getNoLocal", __traceEx);
            }
            throw __traceEx;
        } catch (Throwable __traceEx) {
            if (traceGetNoLocal) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.getNoLocal", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceGetNoLocal) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.getNoLocal", new Boolean(__traceRC));
        }
        return __traceRC;
    }

    //javax.jms.MessageConsumer
    @Override
    public void close() throws JMSException {
        // This is the void form of the wrapper. On success it logs a plain exit with no result. A
        // failing close is logged with its exception and rethrown, and no exit line is written.
        try {
            if (traceClose) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                super.close();
            } finally {
                if (traceClose) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (JMSException __traceEx) {
            if (traceClose) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.close", __traceEx);
            }
            throw __traceEx;
        } catch (Throwable __traceEx) {
            if (traceClose) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.close", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceClose) {
            TraceLog.exit("com.sybase.jms.client.TopicSubscriberImpl.close");
        }
    }

    //javax.jms.MessageConsumer
    @Override
    public Message receive() throws JMSException {
        // Wrapped like getTopic. Whatever the superclass returns, including null, is logged and
        // returned with no special case here.
        Message __traceRC;
        try {
            if (traceReceive) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.receive", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                __traceRC = super.receive();
            } finally {
                if (traceReceive) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (JMSException __traceEx) {
            if (traceReceive) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.receive", __traceEx);
            }
            throw __traceEx;
        } catch (Throwable __traceEx) {
            if (traceReceive) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.receive", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceReceive) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.receive", __traceRC);
        }
        return __traceRC;
    }

    //javax.jms.MessageConsumer
    @Override
    public Message receive(long ms) throws JMSException {
        // The timeout is boxed into a Long so it can sit in the Object argument array. A call with
        // ms = 500 logs a one-element array holding 500, which is then passed unchanged to
        // super.receive.
        Message __traceRC;
        try {
            if (traceReceiveTimeout) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.receive", new Object[]{new Long(ms)});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                __traceRC = super.receive(ms);
            } finally {
                if (traceReceiveTimeout) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (JMSException __traceEx) {
            if (traceReceiveTimeout) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.receive", __traceEx);
            }
            throw __traceEx;
        } catch (Throwable __traceEx) {
            if (traceReceiveTimeout) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.receive", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceReceiveTimeout) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.receive", __traceRC);
        }
        return __traceRC;
    }
    
    //javax.jms.MessageConsumer
    @Override
    public Message receiveNoWait() throws JMSException {
        // Same wrapper as receive(). The result of the non-blocking call is logged as returned,
        // null included.
        Message __traceRC;
        try {
            if (traceReceiveNoWait) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.receiveNoWait", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                __traceRC = super.receiveNoWait();
            } finally {
                if (traceReceiveNoWait) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (JMSException __traceEx) {
            if (traceReceiveNoWait) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.receiveNoWait", __traceEx);
            }
            throw __traceEx;
        } catch (Throwable __traceEx) {
            if (traceReceiveNoWait) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.receiveNoWait", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceReceiveNoWait) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.receiveNoWait", __traceRC);
        }
        return __traceRC;
    }

    //javax.jms.MessageConsumer
    @Override
    public MessageListener getMessageListener() throws JMSException {
        // Traces the listener lookup. The listener object itself is what exitWithResult receives.
        MessageListener __traceRC;
        try {
            if (traceGetMessageListener) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.getMessageListener", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                __traceRC = super.getMessageListener();
            } finally {
                if (traceGetMessageListener) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (JMSException __traceEx) {
            if (traceGetMessageListener) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.getMessageListener", __traceEx);
            }
            throw __traceEx;
        } catch (Throwable __traceEx) {
            if (traceGetMessageListener) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.getMessageListener", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceGetMessageListener) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.getMessageListener", __traceRC);
        }
        return __traceRC;
    }

    //javax.jms.MessageConsumer
    @Override
    public String getMessageSelector() throws JMSException {
        // Traces the selector lookup. The selector string, null or not, is logged and returned as
        // the superclass gives it.
        String __traceRC;
        try {
            if (traceGetMessageSelector) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.getMessageSelector", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                __traceRC = super.getMessageSelector();
            } finally {
                if (traceGetMessageSelector) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (JMSException __traceEx) {
            if (traceGetMessageSelector) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.getMessageSelector", __traceEx);
            }
            throw __traceEx;
        } catch (Throwable __traceEx) {
            if (traceGetMessageSelector) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.getMessageSelector", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceGetMessageSelector) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.getMessageSelector", __traceRC);
        }
        return __traceRC;
    }
    
    //javax.jms.MessageConsumer
    @Override
    public void setMessageListener(MessageListener ml) throws JMSException {
        // The listener is the single logged argument, placed in a one-element array even when it
        // is null, and is then passed to the superclass unchanged. Success ends with a plain exit
        // line because there is no result.
        try {
            if (traceSetMessageListener) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.setMessageListener", new Object[]{ml});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                super.setMessageListener(ml);
            } finally {
                if (traceSetMessageListener) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (JMSException __traceEx) {
            if (traceSetMessageListener) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.setMessageListener", __traceEx);
            }
            throw __traceEx;
        } catch (Throwable __traceEx) {
            if (traceSetMessageListener) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.setMessageListener", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceSetMessageListener) {
            TraceLog.exit("com.sybase.jms.client.TopicSubscriberImpl.setMessageListener");
        }
    }

    /**
     *
     * return configured topic name
     */
    @Override
	public String getConfigTopic() {
        // This method declares no checked exception, so there is no separate JMSException branch.
        // Every failure is logged and goes through ExceptionUtil.rethrow.
        String __traceRC;
        try {
            if (traceGetConfigTopic) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.getConfigTopic", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                __traceRC = super.getConfigTopic();
            } finally {
                if (traceGetConfigTopic) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable __traceEx) {
            if (traceGetConfigTopic) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.getConfigTopic", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceGetConfigTopic) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.getConfigTopic", __traceRC);
        }
        return __traceRC;
	}

    /**
     *
     * return configured queue name
     */
    @Override
	public String getConfigQueue() {
        // Mirrors getConfigTopic for the queue name. Only the Throwable branch exists because no
        // checked exception is declared.
        String __traceRC;
        try {
            if (traceGetConfigQueue) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.getConfigQueue", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                __traceRC = super.getConfigQueue();
            } finally {
                if (traceGetConfigQueue) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable __traceEx) {
            if (traceGetConfigQueue) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.getConfigQueue", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceGetConfigQueue) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.getConfigQueue", __traceRC);
        }
        return __traceRC;
	}

    /**
     *
     * return true if the connection is closed
     */
    @Override
    public  boolean connectionIsClosed()
    {
        // Follows the same no-checked-exception wrapper. The boolean result is boxed for the exit
        // log.
        boolean __traceRC;
        try {
            if (traceConnectionIsClosed) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.connectionIsClosed", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                __traceRC = super.connectionIsClosed();
            } finally {
                if (traceConnectionIsClosed) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable __traceEx) {
            if (traceConnectionIsClosed) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.connectionIsClosed", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceConnectionIsClosed) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.connectionIsClosed", new Boolean(__traceRC));
        }
        return __traceRC;
    }

    /**
     * Initialize the subscriber
     */
    @Override
    public void init(SessionImpl sess, String msgSel, String name, boolean noLocal)
        throws JMSException
    {
        // All four arguments are logged, with noLocal boxed into a Boolean. Because traceInit and
        // traceInitTopic read the same setting, this entry appears whenever the other init
        // overload is traced too.
        try {
            if (traceInit) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.init", new Object[]{sess, msgSel, name, new Boolean(noLocal)});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
        	// Delegates to the superclass init with the arguments in the order received. Any
        	// initialization failure leaves through the catch branches below, so no exit line is
        	// written for it.
        	super.init(sess, msgSel, name, noLocal);
            } finally {
                if (traceInit) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (JMSException __traceEx) {
            if (traceInit) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.init", __traceEx);
            }
            throw __traceEx;
        } catch (Throwable __traceEx) {
            if (traceInit) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.init", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceInit) {
            TraceLog.exit("com.sybase.jms.client.TopicSubscriberImpl.init");
        }
    }

    /**
     * Initialize the subscriber for the given topic
     */
    @Override
    public void init(SessionImpl sess, Topic dest, String msgSel, 
                             String name, boolean noLocal)
        throws JMSException
    {
        // The five-argument overload also logs the destination topic. It logs under the same
        // method name as the four-argument init, so trace lines tell the two apart only by
        // argument count.
        try {
            if (traceInitTopic) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.init", new Object[]{sess, dest, msgSel, name, new Boolean(noLocal)});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
        	// Passes the topic and the remaining arguments straight to the superclass. This
        	// wrapper does no checking of its own.
        	super.init(sess, dest, msgSel, name, noLocal);
            } finally {
                if (traceInitTopic) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (JMSException __traceEx) {
            if (traceInitTopic) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.init", __traceEx);
            }
            throw __traceEx;
        } catch (Throwable __traceEx) {
            if (traceInitTopic) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.init", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceInitTopic) {
            TraceLog.exit("com.sybase.jms.client.TopicSubscriberImpl.init");
        }
    }

    /**
     * gets topic name
     */
    @Override
	public String getTopicName() {
        // Traces the topic name lookup. There is no checked exception, so only the Throwable
        // branch exists.
        String __traceRC;
        try {
            if (traceGetTopicName) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.getTopicName", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                __traceRC = super.getTopicName();
            } finally {
                if (traceGetTopicName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable __traceEx) {
            if (traceGetTopicName) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.getTopicName", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceGetTopicName) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.getTopicName", __traceRC);
        }
        return __traceRC;
	}

    /**
     * gets parent session
     */
    @Override
    public SessionImpl getSession() {
        // Returns the superclass session object as is. The object is logged by exitWithResult
        // before it is returned.
        SessionImpl __traceRC;
        try {
            if (traceGetSession) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.getSession", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                __traceRC = super.getSession();
            } finally {
                if (traceGetSession) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable __traceEx) {
            if (traceGetSession) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.getSession", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceGetSession) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.getSession", __traceRC);
        }
        return __traceRC;
    }
    
    /**
     * Set or Clear client side defer acknowledge flag
     */
    @Override
    public void setDeferAcknowledge(boolean flag) {
        // The flag is boxed as the single logged argument. A failure is logged and handed to
        // ExceptionUtil.rethrow, and success writes a plain exit line.
        try {
            if (traceSetDeferAcknowledge) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.setDeferAcknowledge", new Object[]{new Boolean(flag)});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
		// Delegates the flag change to the superclass. The wrapper does no validation of its own.
		super.setDeferAcknowledge(flag);
            } finally {
                if (traceSetDeferAcknowledge) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable __traceEx) {
            if (traceSetDeferAcknowledge) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.setDeferAcknowledge", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceSetDeferAcknowledge) {
            TraceLog.exit("com.sybase.jms.client.TopicSubscriberImpl.setDeferAcknowledge");
        }
    }
    
    /*
    * can retain lock after dequeue 
    */
    @Override
    public void setRetainLock(boolean flag) {
        // Same shape as setDeferAcknowledge, with its own trace switch. The boxed flag is the
        // logged argument.
        try {
            if (traceSetRetainLock) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.setRetainLock", new Object[]{new Boolean(flag)});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                super.setRetainLock(flag);
            } finally {
                if (traceSetRetainLock) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable __traceEx) {
            if (traceSetRetainLock) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.setRetainLock", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceSetRetainLock) {
            TraceLog.exit("com.sybase.jms.client.TopicSubscriberImpl.setRetainLock");
        }
    }

    /**
     * Get retained lock state
     */
    @Override
    public boolean hasRetainedLock() {
        // Boolean getter wrapped like connectionIsClosed. The result is boxed only for the exit
        // log and returned as a primitive.
        boolean __traceRC;
        try {
            if (traceHasRetainedLock) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.hasRetainedLock", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                __traceRC = super.hasRetainedLock();
            } finally {
                if (traceHasRetainedLock) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable __traceEx) {
            if (traceHasRetainedLock) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.hasRetainedLock", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceHasRetainedLock) {
            TraceLog.exitWithResult("com.sybase.jms.client.TopicSubscriberImpl.hasRetainedLock", new Boolean(__traceRC));
        }
        return __traceRC;
    }

    /**
    * Set/Clear retained lock state
     */
    @Override
    public void setRetainedLock(boolean flag) {
        // Setter counterpart of hasRetainedLock. The flag is logged before it reaches the
        // superclass, so the trace shows the requested value even if the call then fails.
        try {
            if (traceSetRetainedLock) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.setRetainedLock", new Object[]{new Boolean(flag)});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                super.setRetainedLock(flag);
            } finally {
                if (traceSetRetainedLock) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable __traceEx) {
            if (traceSetRetainedLock) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.setRetainedLock", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceSetRetainedLock) {
            TraceLog.exit("com.sybase.jms.client.TopicSubscriberImpl.setRetainedLock");
        }
    }

    /**
     * Traces interrupt, which takes no arguments and declares no checked exception. Any Throwable
     * from the superclass is logged and handed to ExceptionUtil.rethrow, and normal completion
     * writes a plain exit line.
     */
    @Override
    public void interrupt() {
        try {
            if (traceInterrupt) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.interrupt", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                super.interrupt();
            } finally {
                if (traceInterrupt) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable __traceEx) {
            if (traceInterrupt) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.interrupt", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceInterrupt) {
            TraceLog.exit("com.sybase.jms.client.TopicSubscriberImpl.interrupt");
        }
    }

    /**
     * The method name string is the single logged argument. Because JMSException is declared, that
     * type is rethrown directly, while other throwables go through ExceptionUtil.rethrow as in the
     * other wrappers.
     */
    @Override
    public void transientException(String methodName) throws JMSException {
        try {
            if (traceTransientException) {
                TraceLog.enter("com.sybase.jms.client.TopicSubscriberImpl.transientException", new Object[]{methodName});
                TraceLog.setIndent(2);
                TraceLog.showInstance(this);
            }
            try {
                // Delegates with the same name it was given. Whatever the superclass does with it,
                // the trace entry above has already recorded the value.
                super.transientException(methodName);
            } finally {
                if (traceTransientException) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (JMSException __traceEx) {
            if (traceTransientException) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.transientException", __traceEx);
            }
            throw __traceEx;
        } catch (Throwable __traceEx) {
            if (traceTransientException) {
                TraceLog.exitWithException("com.sybase.jms.client.TopicSubscriberImpl.transientException", __traceEx);
            }
            throw ExceptionUtil.rethrow(__traceEx);
        }
        if (traceTransientException) {
            TraceLog.exit("com.sybase.jms.client.TopicSubscriberImpl.transientException");
        }
    }

    /**
     * Builds the buffer-overflow warning from three fixed pieces. The discard count and the topic
     * name are passed through FormatBuffer.format between them. Unlike the methods above it has no
     * tracing and no exception handling.
     */
    @Override
	public String formatTopicDiscardCount(long discardCount, String topicName)
	{
        FormatBuffer fb = new FormatBuffer();
        fb.append("Some non-persistent messages were discarded due to buffer overflow (discard count = ");
        // The count goes in straight after the equals sign. The fixed piece that follows opens
        // with the closing parenthesis.
        fb.format(discardCount);
        fb.append("). This can possibly be avoided in future by increasing the buffer size or by allowing non-persistent messages to be stored in the database. Please check the following message topic properties for ");
        fb.format(topicName);
        // The closing text names the two server-side properties the reader is pointed to. They are
        // the same two that appear in formatQueueDiscardCount.
        fb.append(" on the server: maximumMessagesInMemory, storeTransientMessages.");
        return fb.toString();
	}

    /**
     * Same text as formatTopicDiscardCount except for the word queue and the queue name. The topic
     * and queue wordings have to be edited together to stay alike.
     */
    @Override
	public String formatQueueDiscardCount(long discardCount, String queueName)
	{
        FormatBuffer fb = new FormatBuffer();
        fb.append("Some non-persistent messages were discarded due to buffer overflow (discard count = ");
        fb.format(discardCount);
        fb.append("). This can possibly be avoided in future by increasing the buffer size or by allowing non-persistent messages to be stored in the database. Please check the following message queue properties for ");
        fb.format(queueName);
        fb.append(" on the server: maximumMessagesInMemory, storeTransientMessages.");
        return fb.toString();
	}

    /**
     * Builds the connection-timeout warning around the topic name, using two fixed pieces. It does
     * not take a count, unlike the discard-count texts.
     */
    @Override
	public String formatTopicConnectionTimeout(String topicName)
	{
        FormatBuffer fb = new FormatBuffer();
        fb.append("Some non-persistent messages may have been discarded due to connection timeout. This can possibly be avoided in future by increasing the timeout interval or by allowing non-persistent messages to be stored in the database. Please check the following message topic properties for ");
        fb.format(topicName);
        // Points to idleConnectionTimeout and storeTransientMessages as the server properties to
        // check.
        fb.append(" on the server: idleConnectionTimeout, storeTransientMessages.");
        return fb.toString();
	}

    /**
     * Queue counterpart of formatTopicConnectionTimeout. It differs only in the word queue and the
     * inserted name.
     */
    @Override
	public String formatQueueConnectionTimeout(String queueName)
	{
        FormatBuffer fb = new FormatBuffer();
        fb.append("Some non-persistent messages may have been discarded due to connection timeout. This can possibly be avoided in future by increasing the timeout interval or by allowing non-persistent messages to be stored in the database. Please check the following message queue properties for ");
        fb.format(queueName);
        fb.append(" on the server: idleConnectionTimeout, storeTransientMessages.");
        return fb.toString();
	}


    /**
     * Returns one constant message with no inserted values and no buffer.
     */
    @Override
	public String formatServerRestart()
	{
        return "Some non-persistent messages may have been lost due to server restart.";
	}


    /**
     * Constant message for cluster failover, built the same way as formatServerRestart.
     */
    @Override
	public String formatClusterFailover()
	{
        return "Some non-persistent messages may have been lost due to cluster failover.";
	}

    /**
     * Returns the short constant text for a closed consumer.
     */
    @Override
	public String formatConsumerClosed()
	{
        return "Consumer is closed";
	}


    /**
     * Constant hint text naming the disableTransientExceptions property and the
     * setExceptionListener alternative, with nothing inserted.
     */
    @Override
	public String formatDisableTransientExceptions()
	{
        return "This exception can be disabled by setting the disableTransientExceptions connection factory property to true. Or you can use the setExceptionListener method on javax.jms.Connection to register a listener that will handle the exceptions.";
	}

}

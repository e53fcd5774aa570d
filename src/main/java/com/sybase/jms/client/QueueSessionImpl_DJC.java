/*
 * Adds entry and exit tracing to every QueueSessionImpl session operation without changing what
 * those operations do. Each traced method in this final subclass tests its own static $djc_trace
 * flag. When the flag is set, it logs the call name and arguments through TraceLog, raises the
 * indent by 2 and calls the superclass method. It then lowers the indent in a finally and logs a
 * plain exit, the returned value, or the Throwable that escaped before it propagates. The flags
 * are read from TraceLog.trace once, when the class initialises, so a method with tracing off only
 * tests a constant and delegates. The four format methods build message text and are not traced.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FormatBuffer;
import com.sybase.djc.util.ReadWriteLock;

import java.io.Serializable;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.StreamMessage;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicSubscriber;

public final class QueueSessionImpl_DJC extends QueueSessionImpl
{

    /**
     * Delegates to super.acknowledgeAll, with tracing gated by $djc_trace_1. Having no arguments,
     * it logs the shared ArrayUtil.EMPTY_OBJECT_ARRAY on entry instead of allocating an empty
     * array on each call.
     */
    public void acknowledgeAll()
        throws JMSException
    {
        // The outer try covers both the trace entry and the super call, so a Throwable from
        // TraceLog.enter or from the superclass reaches the catch below and is logged before
        // leaving.
        try {
            // $djc_trace_1 is static final and was fixed at class initialisation, so turning
            // tracing on or off afterwards does not change what this method logs.
            boolean bool = $djc_trace_1;
            if (bool) {
                // The logged name is the superclass's qualified method name, so trace lines read
                // as QueueSessionImpl calls even though this subclass writes them.
                String fullName = "com.sybase.jms.client.QueueSessionImpl.acknowledgeAll";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                // Entry is written before the indent rises, so it prints at the caller's level and
                // anything traced inside super prints 2 deeper.
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            // This inner try catches nothing; it exists only so its finally can lower the indent
            // again, and any exception still travels on to the outer catch.
            try {
                super.acknowledgeAll();
            } finally {
                // The finally runs before the outer catch, so the indent is already back at the
                // caller's level when exitWithException logs. Without it, each failing call would
                // leave later trace output indented 2 further.
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            // The local from the try block is out of scope here, so the same static flag is read
            // again; being final it always holds the same value as at entry.
            boolean bool = $djc_trace_1;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.acknowledgeAll";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            // JMSException is the one checked type this method declares, so it is thrown on
            // unchanged as the very object the superclass raised.
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            // Any other Throwable is handed to ExceptionUtil.rethrow and whatever that returns is
            // thrown; if rethrow throws instead, that exception propagates.
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        // Reached only after super returned normally, because every path through the catch ends in
        // a throw. A single call therefore logs either exit or exitWithException, not both.
        boolean bool = $djc_trace_1;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.acknowledgeAll";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Wraps super.acknowledgeLater under $djc_trace_2. The given message is logged as the single
     * entry argument, so the trace shows which message was queued for acknowledgement.
     */
    public void acknowledgeLater(MessageImpl message)
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_2;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.acknowledgeLater";
                // The argument array is built only inside the flag test, so calls with tracing off
                // allocate nothing beyond what super itself does.
                Object[] params =
                    new Object[] {
                        message
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // The message is passed through unchecked, so a null reaches the superclass
                // exactly as given and is also logged as a null argument.
                super.acknowledgeLater(message);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_2;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.acknowledgeLater";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            // A JMSException keeps its identity and stack trace through this cast, so callers that
            // catch JMSException see the superclass's own exception object.
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_2;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.acknowledgeLater";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Wraps super.acknowledgeNow under $djc_trace_3 with the message as the one traced argument.
     * The order of entry log, indent, call, indent restore and exit log is the same as in
     * acknowledgeAll.
     */
    public void acknowledgeNow(MessageImpl message)
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_3;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.acknowledgeNow";
                Object[] params =
                    new Object[] {
                        message
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // Any acknowledgement work happens entirely in the superclass; this wrapper adds
                // only logging around it and never swallows its failure.
                super.acknowledgeNow(message);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_3;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.acknowledgeNow";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_3;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.acknowledgeNow";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Wraps super.addCommand under $djc_trace_4. It declares no checked exception, so the catch
     * has no JMSException branch and every Throwable leaves through ExceptionUtil.rethrow.
     */
    public void addCommand(CommandType command)
    {
        try {
            boolean bool = $djc_trace_4;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.addCommand";
                Object[] params =
                    new Object[] {
                        command
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // The command object is handed to super unchanged. Its entry in the trace is the
                // same reference, not a snapshot, so the log shows it as TraceLog renders it at
                // entry time.
                super.addCommand(command);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_4;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.addCommand";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            // A method with no throws clause cannot throw a caught Throwable directly when it may
            // be checked, which is why the throw goes through rethrow's returned value.
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_4;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.addCommand";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.addConsumer under $djc_trace_5, logging the consumer as the one argument. Since
     * no checked exception is declared, failures of any type are routed through
     * ExceptionUtil.rethrow.
     */
    public void addConsumer(MessageConsumerImpl consumer)
    {
        try {
            boolean bool = $djc_trace_5;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.addConsumer";
                Object[] params =
                    new Object[] {
                        consumer
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // Registration itself is done by the superclass; whatever list or map it keeps is
                // not touched here.
                super.addConsumer(consumer);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_5;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.addConsumer";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_5;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.addConsumer";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.addProducer under $djc_trace_6 with the producer as the logged argument; its
     * error path matches addConsumer's, having no checked exception to pass through directly.
     */
    public void addProducer(MessageProducerImpl producer)
    {
        try {
            boolean bool = $djc_trace_6;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.addProducer";
                Object[] params =
                    new Object[] {
                        producer
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.addProducer(producer);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_6;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.addProducer";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_6;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.addProducer";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.checkNotQueueSession under $djc_trace_7. As a void check, its outcome appears
     * in the trace either as a plain exit or, when super rejects the call, as exitWithException
     * followed by that same JMSException reaching the caller.
     */
    public void checkNotQueueSession()
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_7;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.checkNotQueueSession";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // Whatever condition the superclass tests decides the outcome; this wrapper adds
                // no check of its own.
                super.checkNotQueueSession();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_7;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.checkNotQueueSession";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_7;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.checkNotQueueSession";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.checkNotTopicSession under $djc_trace_8 in the same way as
     * checkNotQueueSession, with no arguments on entry and a JMSException passed through
     * unchanged.
     */
    public void checkNotTopicSession()
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_8;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.checkNotTopicSession";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.checkNotTopicSession();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_8;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.checkNotTopicSession";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_8;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.checkNotTopicSession";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.checkQueue under $djc_trace_9 and logs the QueueRef being checked. A failed
     * check shows in the log as exitWithException naming this method, then reaches the caller as
     * the original JMSException.
     */
    public void checkQueue(QueueRef queue)
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_9;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.checkQueue";
                Object[] params =
                    new Object[] {
                        queue
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.checkQueue(queue);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_9;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.checkQueue";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_9;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.checkQueue";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.close under $djc_trace_10. A failure while closing is logged and the indent
     * restored, but nothing here retries, suppresses or records that the close failed.
     */
    public void close()
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_10;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.close";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // Any release of consumers, producers or other resources happens inside
                // super.close, so its own traced calls appear nested 2 deeper beneath this entry.
                super.close();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_10;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.close";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_10;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.close";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.commit under $djc_trace_11, with no arguments on entry and a plain exit when
     * the commit returns normally.
     */
    public void commit()
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_11;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.commit";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.commit();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_11;
            if (bool) {
                String fullName = "com.sybase.jms.client.QueueSessionImpl.commit";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            // A commit failure raised as JMSException reaches the caller unchanged, so transaction
            // handling above this class sees the superclass's exception, not a wrapper.
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_11;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.commit";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.createBrowser(queue) under $djc_trace_12 and, unlike the void methods, logs the
     * returned browser with exitWithResult before returning it.
     */
    public QueueBrowser createBrowser(Queue queue)
        throws JMSException
    {
        // The result is declared unassigned before the try. It counts as definitely assigned after
        // the try only because each catch path ends in a throw, which is why rethrow's value is
        // thrown rather than the call standing alone.
        QueueBrowser result;
        try {
            boolean bool = $djc_trace_12;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createBrowser";
                Object[] params =
                    new Object[] {
                        queue
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createBrowser(queue);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_12;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createBrowser";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_12;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.createBrowser";
            // The browser is logged exactly as super produced it, so a null from the superclass
            // would be logged and returned as null.
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Shares its trace name with the one-argument createBrowser but is gated by its own flag,
     * $djc_trace_13. Only the two-element argument list on entry tells the two overloads apart in
     * the log.
     */
    public QueueBrowser createBrowser(Queue queue,
                                      String messageSelector)
        throws JMSException
    {
        QueueBrowser result;
        try {
            boolean bool = $djc_trace_13;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createBrowser";
                Object[] params =
                    new Object[] {
                        queue,
                        messageSelector
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // The selector string goes to super unmodified; any parsing or validation of it,
                // and any JMSException for a bad selector, comes from the superclass.
                result = super.createBrowser(queue, messageSelector);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_13;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createBrowser";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_13;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.createBrowser";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createBytesMessage under $djc_trace_14, logging no arguments on entry and the
     * new message as the exit value.
     */
    public BytesMessage createBytesMessage()
        throws JMSException
    {
        BytesMessage result;
        try {
            boolean bool = $djc_trace_14;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createBytesMessage";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createBytesMessage();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_14;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createBytesMessage";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_14;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createBytesMessage";
            // The created message is logged after the indent has been lowered, so its exit line
            // sits at the same level as its entry line.
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createConsumer(destination) under $djc_trace_15 and logs both the destination
     * passed in and the consumer returned.
     */
    public MessageConsumer createConsumer(Destination destination)
        throws JMSException
    {
        MessageConsumer result;
        try {
            boolean bool = $djc_trace_15;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createConsumer";
                Object[] params =
                    new Object[] {
                        destination
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // The destination is typed as the general Destination, so whether a Topic is
                // accepted on this queue session is decided by the superclass, not here.
                result = super.createConsumer(destination);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_15;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createConsumer";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_15;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createConsumer";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Second createConsumer overload, gated by $djc_trace_16 and logged under the same name as the
     * other two; the destination and selector form its two-element entry record.
     */
    public MessageConsumer createConsumer(Destination destination,
                                          String messageSelector)
        throws JMSException
    {
        MessageConsumer result;
        try {
            boolean bool = $djc_trace_16;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createConsumer";
                Object[] params =
                    new Object[] {
                        destination,
                        messageSelector
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createConsumer(destination, messageSelector);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_16;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createConsumer";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_16;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createConsumer";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Third createConsumer overload, gated by $djc_trace_17. It logs three entry values, and
     * because noLocal is a primitive it is wrapped in a Boolean so it can sit in the Object array.
     */
    public MessageConsumer createConsumer(Destination destination,
                                          String messageSelector,
                                          boolean noLocal)
        throws JMSException
    {
        MessageConsumer result;
        try {
            boolean bool = $djc_trace_17;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createConsumer";
                Object[] params =
                    new Object[] {
                        destination,
                        messageSelector,
                        new Boolean(noLocal)
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // The primitive noLocal, not the boxed copy, is what super receives; the Boolean
                // exists only for the trace record.
                result = super.createConsumer(destination, messageSelector,
                                              noLocal);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_17;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createConsumer";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_17;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createConsumer";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createDurableSubscriber(topic, name) under $djc_trace_18. This wrapper does not
     * itself restrict topic operations on a queue session; the trace records whatever the
     * superclass returns or throws.
     */
    public TopicSubscriber createDurableSubscriber(Topic topic,
                                                   String name)
        throws JMSException
    {
        TopicSubscriber result;
        try {
            boolean bool = $djc_trace_18;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createDurableSubscriber";
                Object[] params =
                    new Object[] {
                        topic,
                        name
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // The subscription name is logged on entry alongside the topic, so a trace line
                // identifies which durable subscription the call targeted.
                result = super.createDurableSubscriber(topic, name);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_18;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createDurableSubscriber";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_18;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createDurableSubscriber";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Four-argument durable subscriber overload under $djc_trace_19, sharing its trace name with
     * the two-argument form. Its entry record lists topic, name, selector and a boxed noLocal in
     * call order.
     */
    public TopicSubscriber createDurableSubscriber(Topic topic,
                                                   String name,
                                                   String messageSelector,
                                                   boolean noLocal)
        throws JMSException
    {
        TopicSubscriber result;
        try {
            boolean bool = $djc_trace_19;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createDurableSubscriber";
                Object[] params =
                    new Object[] {
                        topic,
                        name,
                        messageSelector,
                        new Boolean(noLocal)
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // All four arguments are forwarded in the same order they were logged, so the
                // trace matches the call super actually received.
                result = super.createDurableSubscriber(topic, name,
                                                       messageSelector,
                                                       noLocal);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_19;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createDurableSubscriber";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_19;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createDurableSubscriber";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createMapMessage under $djc_trace_20, logging the created message on exit.
     */
    public MapMessage createMapMessage()
        throws JMSException
    {
        MapMessage result;
        try {
            boolean bool = $djc_trace_20;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createMapMessage";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createMapMessage();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_20;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createMapMessage";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_20;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createMapMessage";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createMessage under $djc_trace_21; the plain message type is returned as
     * Message and logged unchanged.
     */
    public Message createMessage()
        throws JMSException
    {
        Message result;
        try {
            boolean bool = $djc_trace_21;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createMessage";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createMessage();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_21;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createMessage";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_21;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.createMessage";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces the no-argument super.createObjectMessage under $djc_trace_22, sharing its trace name
     * with the Serializable overload.
     */
    public ObjectMessage createObjectMessage()
        throws JMSException
    {
        ObjectMessage result;
        try {
            boolean bool = $djc_trace_22;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createObjectMessage";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createObjectMessage();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_22;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createObjectMessage";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_22;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createObjectMessage";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Overload under $djc_trace_23 that logs the Serializable payload as its single entry argument
     * before super builds the message around it.
     */
    public ObjectMessage createObjectMessage(Serializable object)
        throws JMSException
    {
        ObjectMessage result;
        try {
            boolean bool = $djc_trace_23;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createObjectMessage";
                Object[] params =
                    new Object[] {
                        object
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // The payload reference is passed straight through; whether it is serialized or
                // kept as is depends on the superclass.
                result = super.createObjectMessage(object);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_23;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createObjectMessage";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_23;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createObjectMessage";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createProducer under $djc_trace_24 and logs both the destination and the
     * producer created for it.
     */
    public MessageProducer createProducer(Destination destination)
        throws JMSException
    {
        MessageProducer result;
        try {
            boolean bool = $djc_trace_24;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createProducer";
                Object[] params =
                    new Object[] {
                        destination
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createProducer(destination);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_24;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createProducer";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_24;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createProducer";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createQueue under $djc_trace_25, logging the queue name asked for and the Queue
     * returned.
     */
    public Queue createQueue(String queueName)
        throws JMSException
    {
        Queue result;
        try {
            boolean bool = $djc_trace_25;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createQueue";
                Object[] params =
                    new Object[] {
                        queueName
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // A null or unknown name is passed on unchecked, so how such a name is handled,
                // including any JMSException, is up to the superclass.
                result = super.createQueue(queueName);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_25;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createQueue";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_25;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createQueue";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createReceiver(queue) under $djc_trace_26 and returns the receiver after
     * logging it.
     */
    public QueueReceiver createReceiver(Queue queue)
        throws JMSException
    {
        QueueReceiver result;
        try {
            boolean bool = $djc_trace_26;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createReceiver";
                Object[] params =
                    new Object[] {
                        queue
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createReceiver(queue);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_26;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createReceiver";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_26;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createReceiver";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Two-argument createReceiver under $djc_trace_27, logged under the same name as the
     * one-argument form with queue and selector as its entry values.
     */
    public QueueReceiver createReceiver(Queue queue,
                                        String messageSelector)
        throws JMSException
    {
        QueueReceiver result;
        try {
            boolean bool = $djc_trace_27;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createReceiver";
                Object[] params =
                    new Object[] {
                        queue,
                        messageSelector
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createReceiver(queue, messageSelector);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_27;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createReceiver";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_27;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createReceiver";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createSender under $djc_trace_28 with the target queue on entry and the sender
     * on exit.
     */
    public QueueSender createSender(Queue queue)
        throws JMSException
    {
        QueueSender result;
        try {
            boolean bool = $djc_trace_28;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createSender";
                Object[] params =
                    new Object[] {
                        queue
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createSender(queue);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_28;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createSender";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_28;
        if (bool) {
            String fullName = "com.sybase.jms.client.QueueSessionImpl.createSender";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createStreamMessage under $djc_trace_29, with no entry arguments and the new
     * message as the exit value.
     */
    public StreamMessage createStreamMessage()
        throws JMSException
    {
        StreamMessage result;
        try {
            boolean bool = $djc_trace_29;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createStreamMessage";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createStreamMessage();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_29;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createStreamMessage";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_29;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createStreamMessage";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createTemporaryQueue under $djc_trace_30, logging the temporary queue the
     * superclass creates.
     */
    public TemporaryQueue createTemporaryQueue()
        throws JMSException
    {
        TemporaryQueue result;
        try {
            boolean bool = $djc_trace_30;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createTemporaryQueue";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createTemporaryQueue();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_30;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createTemporaryQueue";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_30;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createTemporaryQueue";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createTemporaryTopic under $djc_trace_31. The topic returned is logged on exit
     * and passed back unchanged even though this is a queue session.
     */
    public TemporaryTopic createTemporaryTopic()
        throws JMSException
    {
        TemporaryTopic result;
        try {
            boolean bool = $djc_trace_31;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createTemporaryTopic";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createTemporaryTopic();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_31;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createTemporaryTopic";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_31;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createTemporaryTopic";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces the no-argument super.createTextMessage under $djc_trace_32; its overload with a text
     * body uses a separate flag but the same trace name.
     */
    public TextMessage createTextMessage()
        throws JMSException
    {
        TextMessage result;
        try {
            boolean bool = $djc_trace_32;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createTextMessage";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createTextMessage();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_32;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createTextMessage";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_32;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createTextMessage";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Text-body createTextMessage under $djc_trace_33. The text is logged on entry, so a long body
     * appears in full in the trace if TraceLog prints strings whole.
     */
    public TextMessage createTextMessage(String text)
        throws JMSException
    {
        TextMessage result;
        try {
            boolean bool = $djc_trace_33;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createTextMessage";
                Object[] params =
                    new Object[] {
                        text
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createTextMessage(text);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_33;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createTextMessage";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_33;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createTextMessage";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.createTopic under $djc_trace_34, logging the topic name and the Topic returned.
     */
    public Topic createTopic(String topicName)
        throws JMSException
    {
        Topic result;
        try {
            boolean bool = $djc_trace_34;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createTopic";
                Object[] params =
                    new Object[] {
                        topicName
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.createTopic(topicName);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_34;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.createTopic";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_34;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.createTopic";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.currentThreadHasTransactionContext under $djc_trace_35. It declares no checked
     * exception, so its failures leave through ExceptionUtil.rethrow.
     */
    public boolean currentThreadHasTransactionContext()
    {
        boolean result;
        try {
            boolean bool = $djc_trace_35;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.currentThreadHasTransactionContext";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.currentThreadHasTransactionContext();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_35;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.currentThreadHasTransactionContext";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_35;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.currentThreadHasTransactionContext";
            // The primitive result is boxed only for the trace call; the method still returns the
            // unboxed value super produced.
            TraceLog.exitWithResult(fullName, new Boolean(result));
        }
        return result;
    }

    /**
     * Returns a fixed message for a receiver whose temporary queue belongs to another connection.
     * It is not traced and always yields the same text.
     */
    public String formatAnotherConnTempQueue()
    {
        String result =
          "Cannot create receiver. TemporaryQueue belongs to another connection.";
        return result;
    }

    /**
     * Builds the invalid-mode message in a new FormatBuffer on each call, so concurrent calls
     * share no buffer. For acknowledgeMode 7 the text is the fixed prefix followed by whatever
     * FormatBuffer.format appends for 7.
     */
    public String formatInvalidAckMode(int acknowledgeMode)
    {
        FormatBuffer buffer = new FormatBuffer();
        buffer.append("Invalid acknowledgeMode = ");
        buffer.format(acknowledgeMode);
        String result = buffer.toString();
        return result;
    }

    /**
     * Returns the fixed closed-session message without tracing; the text never varies.
     */
    public String formatSessionClosed()
    {
        String result = "Session is closed";
        return result;
    }

    /**
     * Returns the fixed subscription-timeout message without tracing; the text points the reader
     * to the server log.
     */
    public String formatSubscriptionTimeout()
    {
        String result =
          "The topic subscription has timed out. Please check the server log file for more information.";
        return result;
    }

    /**
     * Traces super.getAcknowledgeMode under $djc_trace_36 and returns the mode unchanged.
     */
    public int getAcknowledgeMode()
        throws JMSException
    {
        int result;
        try {
            boolean bool = $djc_trace_36;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getAcknowledgeMode";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getAcknowledgeMode();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_36;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getAcknowledgeMode";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_36;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.getAcknowledgeMode";
            // The int is boxed in an Integer only so it can be logged; callers receive the
            // primitive.
            TraceLog.exitWithResult(fullName, new Integer(result));
        }
        return result;
    }

    /**
     * Traces super.getClientID under $djc_trace_37, logging the returned string, which may be null
     * if the superclass returns null.
     */
    public String getClientID()
        throws JMSException
    {
        String result;
        try {
            boolean bool = $djc_trace_37;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getClientID";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getClientID();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_37;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getClientID";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_37;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.getClientID";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.getCommands under $djc_trace_38. It returns the very array super returned,
     * making no copy here, so a caller that changes it changes whatever super handed out.
     */
    public CommandType[] getCommands()
    {
        CommandType[] result;
        try {
            boolean bool = $djc_trace_38;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getCommands";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getCommands();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_38;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getCommands";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_38;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.getCommands";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.getConnection under $djc_trace_39, returning the owning connection as the
     * superclass reports it.
     */
    public ConnectionImpl getConnection()
    {
        ConnectionImpl result;
        try {
            boolean bool = $djc_trace_39;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getConnection";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getConnection();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_39;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getConnection";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_39;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.getConnection";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.getConnectionFactory under $djc_trace_40 with no entry arguments and the
     * factory as the exit value.
     */
    public ConnectionFactory getConnectionFactory()
    {
        ConnectionFactory result;
        try {
            boolean bool = $djc_trace_40;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getConnectionFactory";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getConnectionFactory();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_40;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getConnectionFactory";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_40;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.getConnectionFactory";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.getConsumerLock under $djc_trace_41. Only obtaining the lock object is logged;
     * later acquire or release calls on it are not traced here.
     */
    public ReadWriteLock getConsumerLock()
    {
        ReadWriteLock result;
        try {
            boolean bool = $djc_trace_41;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getConsumerLock";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getConsumerLock();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_41;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getConsumerLock";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_41;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.getConsumerLock";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.getLazyAcks under $djc_trace_42, passing back the array from super without
     * copying it.
     */
    public CommandType[] getLazyAcks()
    {
        CommandType[] result;
        try {
            boolean bool = $djc_trace_42;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getLazyAcks";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getLazyAcks();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_42;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getLazyAcks";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_42;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.getLazyAcks";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.getListenerLock under $djc_trace_43. As with getConsumerLock, the wrapper logs
     * only the hand-over of the lock, not its use.
     */
    public ReadWriteLock getListenerLock()
    {
        ReadWriteLock result;
        try {
            boolean bool = $djc_trace_43;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getListenerLock";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getListenerLock();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_43;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getListenerLock";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_43;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.getListenerLock";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.getMessageListener under $djc_trace_44; declaring JMSException, it passes that
     * type straight through on failure.
     */
    public MessageListener getMessageListener()
        throws JMSException
    {
        MessageListener result;
        try {
            boolean bool = $djc_trace_44;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getMessageListener";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getMessageListener();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_44;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getMessageListener";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_44;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.getMessageListener";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.getMessageService under $djc_trace_45. It declares no checked exception, so any
     * failure is thrown via ExceptionUtil.rethrow.
     */
    public MessageService getMessageService()
    {
        MessageService result;
        try {
            boolean bool = $djc_trace_45;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getMessageService";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getMessageService();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_45;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getMessageService";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_45;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.getMessageService";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.getTransacted under $djc_trace_46, boxing the flag for the exit record and
     * returning the primitive.
     */
    public boolean getTransacted()
        throws JMSException
    {
        boolean result;
        try {
            boolean bool = $djc_trace_46;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getTransacted";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getTransacted();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_46;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.getTransacted";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_46;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.getTransacted";
            TraceLog.exitWithResult(fullName, new Boolean(result));
        }
        return result;
    }

    /**
     * Traces super.init under $djc_trace_47. The connection, a boxed transacted flag and a boxed
     * acknowledgeMode are logged, so the trace shows the configuration a session started with.
     */
    public void init(ConnectionImpl connection,
                     boolean transacted,
                     int acknowledgeMode)
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_47;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.init";
                Object[] params =
                    new Object[] {
                        connection,
                        new Boolean(transacted),
                        new Integer(acknowledgeMode)
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // Initialisation runs entirely in the superclass; an invalid combination, such as
                // a mode it rejects, surfaces as its JMSException after being logged here.
                super.init(connection, transacted, acknowledgeMode);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_47;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.init";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_47;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.init";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.interrupt under $djc_trace_48. It declares no checked exception, so any failure
     * leaves through ExceptionUtil.rethrow.
     */
    public void interrupt()
    {
        try {
            boolean bool = $djc_trace_48;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.interrupt";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.interrupt();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_48;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.interrupt";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_48;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.interrupt";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.isClosed under $djc_trace_49, boxing the boolean for the log and returning it
     * as a primitive.
     */
    public boolean isClosed()
    {
        boolean result;
        try {
            boolean bool = $djc_trace_49;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.isClosed";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.isClosed();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_49;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.isClosed";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_49;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.isClosed";
            TraceLog.exitWithResult(fullName, new Boolean(result));
        }
        return result;
    }

    /**
     * Traces super.isClosing under $djc_trace_50. It follows the same boxing and error path as
     * isClosed, since both declare no checked exception.
     */
    public boolean isClosing()
    {
        boolean result;
        try {
            boolean bool = $djc_trace_50;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.isClosing";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.isClosing();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_50;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.isClosing";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_50;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.isClosing";
            TraceLog.exitWithResult(fullName, new Boolean(result));
        }
        return result;
    }

    /**
     * Traces super.nextKey under $djc_trace_51, logging the consumer id asked for and the
     * MessageKey super returns for it.
     */
    public MessageKey nextKey(String consumerId)
        throws JMSException
    {
        MessageKey result;
        try {
            boolean bool = $djc_trace_51;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.nextKey";
                Object[] params =
                    new Object[] {
                        consumerId
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.nextKey(consumerId);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_51;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.nextKey";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_51;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.nextKey";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces super.notifyClose for a consumer under $djc_trace_52. It shares the notifyClose trace
     * name with the producer overload, so only the logged argument shows which kind closed.
     */
    public void notifyClose(MessageConsumerImpl consumer)
    {
        try {
            boolean bool = $djc_trace_52;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.notifyClose";
                Object[] params =
                    new Object[] {
                        consumer
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // Called by a closing consumer on its session; any failure is logged and rethrown,
                // so the consumer's own close sees it.
                super.notifyClose(consumer);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_52;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.notifyClose";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_52;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.notifyClose";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Producer overload of notifyClose, gated separately by $djc_trace_53 but logging the same
     * method name as the consumer overload.
     */
    public void notifyClose(MessageProducerImpl producer)
    {
        try {
            boolean bool = $djc_trace_53;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.notifyClose";
                Object[] params =
                    new Object[] {
                        producer
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.notifyClose(producer);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_53;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.notifyClose";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_53;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.notifyClose";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces the three-argument super.receive under $djc_trace_54. The timeout is boxed as a Long
     * for the entry record, and the received message, possibly null, is logged on exit.
     */
    public MessageImpl receive(String consumerId,
                               String messageSelector,
                               long timeout)
        throws JMSException
    {
        MessageImpl result;
        try {
            boolean bool = $djc_trace_54;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.receive";
                Object[] params =
                    new Object[] {
                        consumerId,
                        messageSelector,
                        new Long(timeout)
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // The entry line is written before this call starts, so a receive that waits shows
                // an entry with no matching exit until super returns or throws.
                result = super.receive(consumerId, messageSelector, timeout);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_54;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.receive";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_54;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.receive";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Four-argument receive under $djc_trace_55, sharing the receive trace name. It logs a boxed
     * timeout and noLocal alongside the consumer id and selector.
     */
    public MessageImpl receive(String consumerId,
                               String messageSelector,
                               long timeout,
                               boolean noLocal)
        throws JMSException
    {
        MessageImpl result;
        try {
            boolean bool = $djc_trace_55;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.receive";
                Object[] params =
                    new Object[] {
                        consumerId,
                        messageSelector,
                        new Long(timeout),
                        new Boolean(noLocal)
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                result = super.receive(consumerId, messageSelector, timeout,
                                       noLocal);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_55;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.receive";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_55;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.receive";
            TraceLog.exitWithResult(fullName, result);
        }
        return result;
    }

    /**
     * Traces the no-argument super.recover under $djc_trace_56; its overload for a single message
     * uses another flag under the same trace name.
     */
    public void recover()
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_56;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.recover";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.recover();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_56;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.recover";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_56;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.recover";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.recover(message) under $djc_trace_57, logging the message being recovered on
     * entry.
     */
    public void recover(MessageImpl message)
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_57;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.recover";
                Object[] params =
                    new Object[] {
                        message
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.recover(message);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_57;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.recover";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_57;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.recover";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.recoverBatch under $djc_trace_58 with no arguments; its own steps appear nested
     * beneath this entry when they are traced.
     */
    public void recoverBatch()
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_58;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.recoverBatch";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.recoverBatch();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_58;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.recoverBatch";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_58;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.recoverBatch";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.refreshAcknowledgeCommand under $djc_trace_59. It declares no checked
     * exception, so every failure goes through ExceptionUtil.rethrow.
     */
    public void refreshAcknowledgeCommand(AcknowledgeCommand command)
    {
        try {
            boolean bool = $djc_trace_59;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.refreshAcknowledgeCommand";
                Object[] params =
                    new Object[] {
                        command
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.refreshAcknowledgeCommand(command);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_59;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.refreshAcknowledgeCommand";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_59;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.refreshAcknowledgeCommand";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.rollback under $djc_trace_60. A rollback failure is logged and then reaches the
     * caller as the same JMSException.
     */
    public void rollback()
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_60;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.rollback";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.rollback();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_60;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.rollback";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_60;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.rollback";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces the no-argument super.run under $djc_trace_61. Since it declares no checked
     * exception, anything escaping it is logged and thrown via ExceptionUtil.rethrow.
     */
    public void run()
    {
        try {
            boolean bool = $djc_trace_61;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.run";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // Work done inside super.run is logged 2 deeper, so when it runs traced commands
                // their lines nest under this entry.
                super.run();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_61;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.run";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_61;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.run";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.run(commands) under $djc_trace_62. The CommandType array is placed as one
     * element of a new Object array, so TraceLog receives one argument that is the whole array
     * rather than the commands spread out as separate arguments.
     */
    public void run(CommandType[] commands)
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_62;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.run";
                Object[] params =
                    new Object[] {
                        commands
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                // The array is forwarded as is, so a null or empty array reaches super unchanged
                // and super decides what that means.
                super.run(commands);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_62;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.run";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_62;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.run";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.setAcknowledgeMode under $djc_trace_63, boxing the mode as an Integer for the
     * entry record. Having no checked exception, it rethrows failures via ExceptionUtil.
     */
    public void setAcknowledgeMode(int acknowledgeMode)
    {
        try {
            boolean bool = $djc_trace_63;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.setAcknowledgeMode";
                Object[] params =
                    new Object[] {
                        new Integer(acknowledgeMode)
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.setAcknowledgeMode(acknowledgeMode);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_63;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.setAcknowledgeMode";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_63;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.setAcknowledgeMode";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.setMessageListener under $djc_trace_64, logging the listener, which may be
     * null, on entry.
     */
    public void setMessageListener(MessageListener listener)
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_64;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.setMessageListener";
                Object[] params =
                    new Object[] {
                        listener
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.setMessageListener(listener);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_64;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.setMessageListener";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_64;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.setMessageListener";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.start under $djc_trace_65, with no entry arguments and a plain exit.
     */
    public void start()
    {
        try {
            boolean bool = $djc_trace_65;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.start";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.start();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_65;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.start";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_65;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.start";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.stop under $djc_trace_66. Its shape matches start, and any failure leaves
     * through ExceptionUtil.rethrow.
     */
    public void stop()
    {
        try {
            boolean bool = $djc_trace_66;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.stop";
                Object[] params =
                    ArrayUtil.EMPTY_OBJECT_ARRAY;
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.stop();
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_66;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.stop";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_66;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.stop";
            TraceLog.exit(fullName);
        }
    }

    /**
     * Traces super.unsubscribe under $djc_trace_67, logging the subscription name; a JMSException
     * from super reaches the caller unchanged.
     */
    public void unsubscribe(String name)
        throws JMSException
    {
        try {
            boolean bool = $djc_trace_67;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.unsubscribe";
                Object[] params =
                    new Object[] {
                        name
                    };
                TraceLog.enter(fullName, params);
                TraceLog.setIndent(2);
            }
            try {
                super.unsubscribe(name);
            } finally {
                if (bool) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable $djc_exc) {
            boolean bool = $djc_trace_67;
            if (bool) {
                String fullName =
                    "com.sybase.jms.client.QueueSessionImpl.unsubscribe";
                TraceLog.exitWithException(fullName, $djc_exc);
            }
            if ($djc_exc instanceof JMSException) throw (JMSException) $djc_exc;
            throw ExceptionUtil.rethrow ($djc_exc);
        }
        boolean bool = $djc_trace_67;
        if (bool) {
            String fullName =
                "com.sybase.jms.client.QueueSessionImpl.unsubscribe";
            TraceLog.exit(fullName);
        }
    }
    /**
     * Tracing switch for acknowledgeAll, fixed once from TraceLog.trace at class initialisation
     * and shared by every instance.
     */
    private static final boolean $djc_trace_1 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.acknowledgeAll");

    /**
     * Tracing switch for acknowledgeLater, asked for by that method's qualified name.
     */
    private static final boolean $djc_trace_2 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.acknowledgeLater");

    /**
     * Tracing switch for acknowledgeNow.
     */
    private static final boolean $djc_trace_3 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.acknowledgeNow");

    /**
     * Tracing switch for addCommand.
     */
    private static final boolean $djc_trace_4 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.addCommand");

    /**
     * Tracing switch for addConsumer.
     */
    private static final boolean $djc_trace_5 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.addConsumer");

    /**
     * Tracing switch for addProducer.
     */
    private static final boolean $djc_trace_6 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.addProducer");

    /**
     * Tracing switch for checkNotQueueSession.
     */
    private static final boolean $djc_trace_7 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.checkNotQueueSession");

    /**
     * Tracing switch for checkNotTopicSession.
     */
    private static final boolean $djc_trace_8 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.checkNotTopicSession");

    /**
     * Tracing switch for checkQueue.
     */
    private static final boolean $djc_trace_9 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.checkQueue");

    /**
     * Tracing switch for close.
     */
    private static final boolean $djc_trace_10 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.close");

    /**
     * Tracing switch for commit.
     */
    private static final boolean $djc_trace_11 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.commit");

    /**
     * Tracing switch for the one-argument createBrowser.
     */
    private static final boolean $djc_trace_12 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createBrowser");

    /**
     * Tracing switch for the two-argument createBrowser; it queries the same name as
     * $djc_trace_12, so both overloads follow whatever TraceLog.trace answers for that name.
     */
    private static final boolean $djc_trace_13 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createBrowser");

    /**
     * Tracing switch for createBytesMessage.
     */
    private static final boolean $djc_trace_14 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createBytesMessage");

    /**
     * Tracing switch for the one-argument createConsumer.
     */
    private static final boolean $djc_trace_15 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createConsumer");

    /**
     * Tracing switch for the two-argument createConsumer, queried under the shared createConsumer
     * name.
     */
    private static final boolean $djc_trace_16 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createConsumer");

    /**
     * Tracing switch for the three-argument createConsumer, also under the shared createConsumer
     * name.
     */
    private static final boolean $djc_trace_17 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createConsumer");

    /**
     * Tracing switch for the two-argument createDurableSubscriber.
     */
    private static final boolean $djc_trace_18 =
        TraceLog.
          trace("com.sybase.jms.client.QueueSessionImpl.createDurableSubscriber");

    /**
     * Tracing switch for the four-argument createDurableSubscriber, queried under the same name as
     * $djc_trace_18.
     */
    private static final boolean $djc_trace_19 =
        TraceLog.
          trace("com.sybase.jms.client.QueueSessionImpl.createDurableSubscriber");

    /**
     * Tracing switch for createMapMessage.
     */
    private static final boolean $djc_trace_20 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createMapMessage");

    /**
     * Tracing switch for createMessage.
     */
    private static final boolean $djc_trace_21 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createMessage");

    /**
     * Tracing switch for the no-argument createObjectMessage.
     */
    private static final boolean $djc_trace_22 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createObjectMessage");

    /**
     * Tracing switch for the Serializable createObjectMessage, sharing its queried name with
     * $djc_trace_22.
     */
    private static final boolean $djc_trace_23 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createObjectMessage");

    /**
     * Tracing switch for createProducer.
     */
    private static final boolean $djc_trace_24 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createProducer");

    /**
     * Tracing switch for createQueue.
     */
    private static final boolean $djc_trace_25 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createQueue");

    /**
     * Tracing switch for the one-argument createReceiver.
     */
    private static final boolean $djc_trace_26 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createReceiver");

    /**
     * Tracing switch for the two-argument createReceiver, queried under the shared createReceiver
     * name.
     */
    private static final boolean $djc_trace_27 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createReceiver");

    /**
     * Tracing switch for createSender.
     */
    private static final boolean $djc_trace_28 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createSender");

    /**
     * Tracing switch for createStreamMessage.
     */
    private static final boolean $djc_trace_29 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createStreamMessage");

    /**
     * Tracing switch for createTemporaryQueue.
     */
    private static final boolean $djc_trace_30 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createTemporaryQueue");

    /**
     * Tracing switch for createTemporaryTopic.
     */
    private static final boolean $djc_trace_31 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createTemporaryTopic");

    /**
     * Tracing switch for the no-argument createTextMessage.
     */
    private static final boolean $djc_trace_32 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createTextMessage");

    /**
     * Tracing switch for the text-body createTextMessage, sharing its queried name with
     * $djc_trace_32.
     */
    private static final boolean $djc_trace_33 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createTextMessage");

    /**
     * Tracing switch for createTopic.
     */
    private static final boolean $djc_trace_34 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.createTopic");

    /**
     * Tracing switch for currentThreadHasTransactionContext.
     */
    private static final boolean $djc_trace_35 =
        TraceLog.
          trace("com.sybase.jms.client.QueueSessionImpl.currentThreadHasTransactionContext");

    /**
     * Tracing switch for getAcknowledgeMode.
     */
    private static final boolean $djc_trace_36 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.getAcknowledgeMode");

    /**
     * Tracing switch for getClientID.
     */
    private static final boolean $djc_trace_37 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.getClientID");

    /**
     * Tracing switch for getCommands.
     */
    private static final boolean $djc_trace_38 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.getCommands");

    /**
     * Tracing switch for getConnection.
     */
    private static final boolean $djc_trace_39 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.getConnection");

    /**
     * Tracing switch for getConnectionFactory.
     */
    private static final boolean $djc_trace_40 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.getConnectionFactory");

    /**
     * Tracing switch for getConsumerLock.
     */
    private static final boolean $djc_trace_41 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.getConsumerLock");

    /**
     * Tracing switch for getLazyAcks.
     */
    private static final boolean $djc_trace_42 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.getLazyAcks");

    /**
     * Tracing switch for getListenerLock.
     */
    private static final boolean $djc_trace_43 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.getListenerLock");

    /**
     * Tracing switch for getMessageListener.
     */
    private static final boolean $djc_trace_44 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.getMessageListener");

    /**
     * Tracing switch for getMessageService.
     */
    private static final boolean $djc_trace_45 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.getMessageService");

    /**
     * Tracing switch for getTransacted.
     */
    private static final boolean $djc_trace_46 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.getTransacted");

    /**
     * Tracing switch for init.
     */
    private static final boolean $djc_trace_47 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.init");

    /**
     * Tracing switch for interrupt.
     */
    private static final boolean $djc_trace_48 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.interrupt");

    /**
     * Tracing switch for isClosed.
     */
    private static final boolean $djc_trace_49 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.isClosed");

    /**
     * Tracing switch for isClosing.
     */
    private static final boolean $djc_trace_50 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.isClosing");

    /**
     * Tracing switch for nextKey.
     */
    private static final boolean $djc_trace_51 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.nextKey");

    /**
     * Tracing switch for the consumer form of notifyClose.
     */
    private static final boolean $djc_trace_52 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.notifyClose");

    /**
     * Tracing switch for the producer form of notifyClose, queried under the same name as
     * $djc_trace_52.
     */
    private static final boolean $djc_trace_53 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.notifyClose");

    /**
     * Tracing switch for the three-argument receive.
     */
    private static final boolean $djc_trace_54 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.receive");

    /**
     * Tracing switch for the four-argument receive, sharing its queried name with $djc_trace_54.
     */
    private static final boolean $djc_trace_55 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.receive");

    /**
     * Tracing switch for the no-argument recover.
     */
    private static final boolean $djc_trace_56 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.recover");

    /**
     * Tracing switch for recover with a message, queried under the same recover name.
     */
    private static final boolean $djc_trace_57 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.recover");

    /**
     * Tracing switch for recoverBatch.
     */
    private static final boolean $djc_trace_58 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.recoverBatch");

    /**
     * Tracing switch for refreshAcknowledgeCommand.
     */
    private static final boolean $djc_trace_59 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.refreshAcknowledgeCommand");

    /**
     * Tracing switch for rollback.
     */
    private static final boolean $djc_trace_60 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.rollback");

    /**
     * Tracing switch for the no-argument run.
     */
    private static final boolean $djc_trace_61 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.run");

    /**
     * Tracing switch for run with a command array, sharing its queried name with $djc_trace_61.
     */
    private static final boolean $djc_trace_62 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.run");

    /**
     * Tracing switch for setAcknowledgeMode.
     */
    private static final boolean $djc_trace_63 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.setAcknowledgeMode");

    /**
     * Tracing switch for setMessageListener.
     */
    private static final boolean $djc_trace_64 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.setMessageListener");

    /**
     * Tracing switch for start.
     */
    private static final boolean $djc_trace_65 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.start");

    /**
     * Tracing switch for stop.
     */
    private static final boolean $djc_trace_66 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.stop");

    /**
     * Tracing switch for unsubscribe, the last of the 67 flags; like the others it is final, so it
     * keeps the value it received at class initialisation.
     */
    private static final boolean $djc_trace_67 =
        TraceLog.trace("com.sybase.jms.client.QueueSessionImpl.unsubscribe");
}

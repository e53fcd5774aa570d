/*
 * Adds entry and exit tracing around each public method it overrides from QueueConnectionFactory,
 * while the real work stays in the superclass. Each override tests its own static flag, read from
 * TraceLog when the class is initialized. With the flag off, the method only delegates to super.
 * With it on, the method logs the call and its arguments, raises the trace indent by two while
 * super runs, then logs the returned value, a plain exit for void methods, or the thrown
 * exception. Failures are passed on to the caller: JMSException unchanged where the method
 * declares it, and anything else through ExceptionUtil.rethrow.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.QueueConnection;

/**
 * Declared final, so these wrappers are the last overrides. Each one keeps the superclass
 * signature, so an instance can stand wherever a QueueConnectionFactory is expected.
 */
public final class QueueConnectionFactory_DJC extends QueueConnectionFactory {

    /**
     * Every flag is a static final computed once, during class initialization, by TraceLog.trace
     * with a method name as key. A later change to trace settings therefore does not alter these
     * values. When a flag is false, all trace calls it guards are skipped. The keys name
     * QueueConnectionFactory rather than this subclass, so trace configuration and output refer to
     * the superclass methods.
     */
    private static final boolean traceCreateConnection =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.createConnection");
    /**
     * Reads the same key as traceCreateConnection, so the no-argument and credential overloads of
     * createConnection are switched on and off together.
     */
    private static final boolean traceCreateConnectionWithCredentials =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.createConnection");
    private static final boolean traceCreateQueueConnection =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.createQueueConnection");
    /**
     * Shares its key with traceCreateQueueConnection, so both createQueueConnection overloads
     * trace together.
     */
    private static final boolean traceCreateQueueConnectionWithCredentials =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.createQueueConnection");
    private static final boolean traceGetBatchPersistentMessages =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.getBatchPersistentMessages");
    private static final boolean traceGetBatchTransactionCommits =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.getBatchTransactionCommits");
    /**
     * The key spells getClientID with a capital ID, as the method does, while the field name uses
     * Id; trace settings must use the key's spelling.
     */
    private static final boolean traceGetClientId =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.getClientID");
    private static final boolean traceGetCommandBatchSize =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.getCommandBatchSize");
    private static final boolean traceGetCommandBatchWait =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.getCommandBatchWait");
    private static final boolean traceGetDisableTransientExceptions =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.getDisableTransientExceptions");
    private static final boolean traceGetMessageService =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.getMessageService");
    private static final boolean traceGetReceiveBatchSize =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.getReceiveBatchSize");
    private static final boolean traceGetTemporaryQueueTemplate =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.getTemporaryQueueTemplate");
    private static final boolean traceGetTemporaryTopicTemplate =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.getTemporaryTopicTemplate");
    private static final boolean traceInit =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.init");
    private static final boolean traceReconnect =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.reconnect");
    private static final boolean traceSetBatchPersistentMessages =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.setBatchPersistentMessages");
    private static final boolean traceSetBatchTransactionCommits =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.setBatchTransactionCommits");
    private static final boolean traceSetClientId =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.setClientID");
    private static final boolean traceSetCommandBatchSize =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.setCommandBatchSize");
    private static final boolean traceSetCommandBatchWait =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.setCommandBatchWait");
    private static final boolean traceSetDisableTransientExceptions =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.setDisableTransientExceptions");
    private static final boolean traceSetReceiveBatchSize =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.setReceiveBatchSize");
    private static final boolean traceSetTemporaryQueueTemplate =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.setTemporaryQueueTemplate");
    private static final boolean traceSetTemporaryTopicTemplate =
        TraceLog.trace("com.sybase.jms.client.QueueConnectionFactory.setTemporaryTopicTemplate");

    /**
     * Returns whatever Connection super.createConnection builds. When traced, it records the call
     * with no arguments and then the returned Connection.
     */
    public Connection createConnection()
        throws JMSException {
        Connection result_DJC = null;
        try {
            // Entry is logged and the indent raised before the inner try is entered. If enter
            // itself throws, the finally below is never reached, so the indent is not lowered
            // without having been raised; the failure still reaches the catch and is logged as an
            // exit with exception.
            if (traceCreateConnection) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.createConnection",
                               ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            // The finally lowers the indent whether super returns or throws, keeping the +2 and -2
            // balanced. It runs before the catch or the exit logging, so the exit record is
            // written at the same depth as the entry record and anything super traces sits two
            // deeper.
            try {
                result_DJC = super.createConnection();
            } finally {
                if (traceCreateConnection) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            // Throwable is caught so that Errors and unchecked exceptions are traced as well, not
            // just JMSException.
            if (traceCreateConnection) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.createConnection",
                                           ex_DJC);
            }
            // JMSException is thrown as the same object so that it keeps its declared checked
            // type. Any other Throwable goes through ExceptionUtil.rethrow; throwing its result
            // tells the compiler this branch cannot fall through.
            if (ex_DJC instanceof JMSException) {
                throw (JMSException) ex_DJC;
            } else {
                throw ExceptionUtil.rethrow(ex_DJC);
            }
        }
        // Reached only when super returned normally. The null that result_DJC starts with is never
        // returned by mistake, because every failure path above throws.
        if (traceCreateConnection) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.createConnection",
                                    result_DJC);
        }
        return result_DJC;
    }

    /**
     * Same wrapper as the no-argument form, but the user name and password are forwarded to super
     * exactly as given.
     */
    public Connection createConnection(String userName_DJC,
                                       String password_DJC)
        throws JMSException {
        Connection result_DJC = null;
        try {
            // A null password is logged as null and any other password as the fixed mask. The
            // trace therefore shows whether a password was supplied, but nothing of its content or
            // length. The user name is logged in clear text.
            if (traceCreateConnectionWithCredentials) {
                // the password is masked so it never reaches the trace log
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.createConnection",
                               new Object[] {userName_DJC,
                                             password_DJC == null ? null : "********"});
                TraceLog.setIndent(2);
            }
            try {
                // Super receives the real password, not the mask; only the traced copy is hidden.
                result_DJC = super.createConnection(userName_DJC,
                                                    password_DJC);
            } finally {
                if (traceCreateConnectionWithCredentials) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceCreateConnectionWithCredentials) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.createConnection",
                                           ex_DJC);
            }
            // A JMSException from super reaches the caller unchanged, so callers can still catch
            // the checked type; tracing adds no wrapping.
            if (ex_DJC instanceof JMSException) {
                throw (JMSException) ex_DJC;
            } else {
                throw ExceptionUtil.rethrow(ex_DJC);
            }
        }
        // The created Connection is logged only after the indent has been restored by the finally
        // above.
        if (traceCreateConnectionWithCredentials) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.createConnection",
                                    result_DJC);
        }
        return result_DJC;
    }

    /**
     * Returns the QueueConnection that super.createQueueConnection builds without credentials, and
     * adds trace records around the call when its flag is set.
     */
    public QueueConnection createQueueConnection()
        throws JMSException {
        QueueConnection result_DJC = null;
        try {
            // The method takes no arguments, so the entry record carries the shared empty array.
            if (traceCreateQueueConnection) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.createQueueConnection",
                               ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                // The QueueConnection comes only from super; this wrapper neither checks nor
                // alters it.
                result_DJC = super.createQueueConnection();
            } finally {
                if (traceCreateQueueConnection) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceCreateQueueConnection) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.createQueueConnection",
                                           ex_DJC);
            }
            // Same split as createConnection: a JMSException passes straight through, and every
            // other throwable is handed to ExceptionUtil.rethrow.
            if (ex_DJC instanceof JMSException) {
                throw (JMSException) ex_DJC;
            } else {
                throw ExceptionUtil.rethrow(ex_DJC);
            }
        }
        // Logs the QueueConnection about to be returned. A null from super would be logged and
        // returned as null.
        if (traceCreateQueueConnection) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.createQueueConnection",
                                    result_DJC);
        }
        return result_DJC;
    }

    /**
     * Queue-typed counterpart of the credential form of createConnection. Both arguments reach
     * super unchanged, and only the trace entry hides the password.
     */
    public QueueConnection createQueueConnection(String userName_DJC,
                                                 String password_DJC)
        throws JMSException {
        QueueConnection result_DJC = null;
        try {
            // When tracing is on, the user name appears in the log next to the masked password.
            if (traceCreateQueueConnectionWithCredentials) {
                // the password is masked so it never reaches the trace log
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.createQueueConnection",
                               new Object[] {userName_DJC,
                                             password_DJC == null ? null : "********"});
                TraceLog.setIndent(2);
            }
            try {
                result_DJC = super.createQueueConnection(userName_DJC,
                                                         password_DJC);
            } finally {
                if (traceCreateQueueConnectionWithCredentials) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceCreateQueueConnectionWithCredentials) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.createQueueConnection",
                                           ex_DJC);
            }
            // The declared JMSException keeps its type on the way out; any other failure is
            // rethrown through ExceptionUtil.
            if (ex_DJC instanceof JMSException) {
                throw (JMSException) ex_DJC;
            } else {
                throw ExceptionUtil.rethrow(ex_DJC);
            }
        }
        if (traceCreateQueueConnectionWithCredentials) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.createQueueConnection",
                                    result_DJC);
        }
        return result_DJC;
    }

    /**
     * Returns super's batch-persistent-messages flag. This method declares no checked exception,
     * so there is no JMSException branch, and every Throwable is handed to ExceptionUtil.rethrow.
     */
    public boolean getBatchPersistentMessages() {
        boolean result_DJC = false;
        try {
            // Getters take no arguments, so entry is logged with the empty argument array.
            if (traceGetBatchPersistentMessages) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.getBatchPersistentMessages",
                               ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result_DJC = super.getBatchPersistentMessages();
            } finally {
                if (traceGetBatchPersistentMessages) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceGetBatchPersistentMessages) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.getBatchPersistentMessages",
                                           ex_DJC);
            }
            // Unlike the connection methods, nothing is tested for JMSException here.
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        // The boolean is boxed with new Boolean only for the exit record, and only when tracing is
        // on. The caller still receives the primitive.
        if (traceGetBatchPersistentMessages) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.getBatchPersistentMessages",
                                    new Boolean(result_DJC));
        }
        return result_DJC;
    }

    /**
     * Reads the batch-transaction-commits flag from super, using the same trace wrapper as
     * getBatchPersistentMessages.
     */
    public boolean getBatchTransactionCommits() {
        boolean result_DJC = false;
        try {
            if (traceGetBatchTransactionCommits) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.getBatchTransactionCommits",
                               ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result_DJC = super.getBatchTransactionCommits();
            } finally {
                if (traceGetBatchTransactionCommits) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceGetBatchTransactionCommits) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.getBatchTransactionCommits",
                                           ex_DJC);
            }
            // Any failure from super leaves through ExceptionUtil.rethrow after it has been
            // traced.
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        // The result is wrapped as a Boolean for the trace record; the return value is the unboxed
        // original.
        if (traceGetBatchTransactionCommits) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.getBatchTransactionCommits",
                                    new Boolean(result_DJC));
        }
        return result_DJC;
    }

    /**
     * Passes through the client ID string from super. A null from super is handed to the trace and
     * returned as is.
     */
    public String getClientID() {
        String result_DJC = null;
        try {
            // Controlled by traceGetClientId, whose key uses the getClientID spelling.
            if (traceGetClientId) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.getClientID",
                               ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result_DJC = super.getClientID();
            } finally {
                if (traceGetClientId) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceGetClientId) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.getClientID",
                                           ex_DJC);
            }
            // getClientID declares no checked exception, so every failure goes through
            // ExceptionUtil.rethrow.
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceGetClientId) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.getClientID",
                                    result_DJC);
        }
        return result_DJC;
    }

    /**
     * Returns super's command batch size. The trace logs it boxed as an Integer.
     */
    public int getCommandBatchSize() {
        // The initial 0 is never returned: either super's value is assigned, or the method throws.
        int result_DJC = 0;
        try {
            if (traceGetCommandBatchSize) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.getCommandBatchSize",
                               ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result_DJC = super.getCommandBatchSize();
            } finally {
                if (traceGetCommandBatchSize) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceGetCommandBatchSize) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.getCommandBatchSize",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceGetCommandBatchSize) {
            // For example, if super returns 10, the exit record receives an Integer holding 10 and
            // the caller receives the int 10.
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.getCommandBatchSize",
                                    new Integer(result_DJC));
        }
        return result_DJC;
    }

    /**
     * A long-valued getter. The value is wrapped in a Long for the exit record, and no unit is
     * applied or converted here.
     */
    public long getCommandBatchWait() {
        long result_DJC = 0L;
        try {
            if (traceGetCommandBatchWait) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.getCommandBatchWait",
                               ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                // The value comes straight from super, so any default or unit belongs to the
                // superclass.
                result_DJC = super.getCommandBatchWait();
            } finally {
                if (traceGetCommandBatchWait) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceGetCommandBatchWait) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.getCommandBatchWait",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceGetCommandBatchWait) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.getCommandBatchWait",
                                    new Long(result_DJC));
        }
        return result_DJC;
    }

    /**
     * Returns super's disable-transient-exceptions flag. Exceptions thrown by this getter itself
     * are traced and rethrown, not suppressed.
     */
    public boolean getDisableTransientExceptions() {
        boolean result_DJC = false;
        try {
            if (traceGetDisableTransientExceptions) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.getDisableTransientExceptions",
                               ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result_DJC = super.getDisableTransientExceptions();
            } finally {
                if (traceGetDisableTransientExceptions) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceGetDisableTransientExceptions) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.getDisableTransientExceptions",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        // The boolean result is boxed only when tracing is on.
        if (traceGetDisableTransientExceptions) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.getDisableTransientExceptions",
                                    new Boolean(result_DJC));
        }
        return result_DJC;
    }

    /**
     * Returns the MessageService reference from super unchanged. The trace receives the object
     * itself rather than a boxed primitive.
     */
    public MessageService getMessageService() {
        MessageService result_DJC = null;
        try {
            if (traceGetMessageService) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.getMessageService",
                               ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result_DJC = super.getMessageService();
            } finally {
                if (traceGetMessageService) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceGetMessageService) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.getMessageService",
                                           ex_DJC);
            }
            // getMessageService declares no checked exception, so failures leave through
            // ExceptionUtil.rethrow.
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceGetMessageService) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.getMessageService",
                                    result_DJC);
        }
        return result_DJC;
    }

    /**
     * Returns super's receive batch size as an int, traced as an Integer.
     */
    public int getReceiveBatchSize() {
        int result_DJC = 0;
        try {
            if (traceGetReceiveBatchSize) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.getReceiveBatchSize",
                               ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                // No range or default is applied here; the superclass alone supplies the value.
                result_DJC = super.getReceiveBatchSize();
            } finally {
                if (traceGetReceiveBatchSize) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceGetReceiveBatchSize) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.getReceiveBatchSize",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceGetReceiveBatchSize) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.getReceiveBatchSize",
                                    new Integer(result_DJC));
        }
        return result_DJC;
    }

    /**
     * Returns the temporary queue template string from super. A null from super is traced and
     * returned as null.
     */
    public String getTemporaryQueueTemplate() {
        String result_DJC = null;
        try {
            if (traceGetTemporaryQueueTemplate) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.getTemporaryQueueTemplate",
                               ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result_DJC = super.getTemporaryQueueTemplate();
            } finally {
                if (traceGetTemporaryQueueTemplate) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceGetTemporaryQueueTemplate) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.getTemporaryQueueTemplate",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        // The template string is logged exactly as super returned it.
        if (traceGetTemporaryQueueTemplate) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.getTemporaryQueueTemplate",
                                    result_DJC);
        }
        return result_DJC;
    }

    /**
     * Returns the temporary topic template string from super, with the same wrapper as the queue
     * template getter.
     */
    public String getTemporaryTopicTemplate() {
        String result_DJC = null;
        try {
            if (traceGetTemporaryTopicTemplate) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.getTemporaryTopicTemplate",
                               ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result_DJC = super.getTemporaryTopicTemplate();
            } finally {
                if (traceGetTemporaryTopicTemplate) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceGetTemporaryTopicTemplate) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.getTemporaryTopicTemplate",
                                           ex_DJC);
            }
            // Any failure from super is traced and then rethrown through ExceptionUtil.
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceGetTemporaryTopicTemplate) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.getTemporaryTopicTemplate",
                                    result_DJC);
        }
        return result_DJC;
    }

    /**
     * Forwards the NamingContext to super.init. Because the method is void, a successful traced
     * call ends with TraceLog.exit rather than a result record.
     */
    public void init(NamingContext context_DJC) {
        try {
            if (traceInit) {
                // The context object is the single traced argument, passed in a one-element array.
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.init",
                               new Object[] {context_DJC});
                TraceLog.setIndent(2);
            }
            try {
                super.init(context_DJC);
            } finally {
                if (traceInit) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            // init declares no checked exception, so failures from super.init are rethrown through
            // ExceptionUtil after being logged.
            if (traceInit) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.init",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        // The plain exit record is written only when super.init returned normally.
        if (traceInit) {
            TraceLog.exit("com.sybase.jms.client.QueueConnectionFactory.init");
        }
    }

    /**
     * Passes the credentials to super.reconnect and returns the NamingContext it yields. Like the
     * connection methods, it lets a JMSException through as a checked, unwrapped failure.
     */
    public NamingContext reconnect(String userName_DJC,
                                   String password_DJC)
        throws JMSException {
        NamingContext result_DJC = null;
        try {
            // Logs the user name in clear text and the password masked, the same way the
            // connection methods do.
            if (traceReconnect) {
                // the password is masked so it never reaches the trace log
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.reconnect",
                               new Object[] {userName_DJC,
                                             password_DJC == null ? null : "********"});
                TraceLog.setIndent(2);
            }
            try {
                // Super receives the unmasked password.
                result_DJC = super.reconnect(userName_DJC,
                                             password_DJC);
            } finally {
                if (traceReconnect) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceReconnect) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.reconnect",
                                           ex_DJC);
            }
            // A JMSException keeps its type; any other throwable goes through
            // ExceptionUtil.rethrow.
            if (ex_DJC instanceof JMSException) {
                throw (JMSException) ex_DJC;
            } else {
                throw ExceptionUtil.rethrow(ex_DJC);
            }
        }
        // The returned NamingContext is logged as the result, after the indent has been lowered.
        if (traceReconnect) {
            TraceLog.exitWithResult("com.sybase.jms.client.QueueConnectionFactory.reconnect",
                                    result_DJC);
        }
        return result_DJC;
    }

    /**
     * Forwards the flag to super. The argument is boxed for the entry record, and a successful
     * call is logged as an exit without a value.
     */
    public void setBatchPersistentMessages(boolean batchPersistentMessages_DJC) {
        try {
            if (traceSetBatchPersistentMessages) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.setBatchPersistentMessages",
                               new Object[] {new Boolean(batchPersistentMessages_DJC)});
                TraceLog.setIndent(2);
            }
            try {
                // The primitive value, not the box, is what super receives.
                super.setBatchPersistentMessages(batchPersistentMessages_DJC);
            } finally {
                if (traceSetBatchPersistentMessages) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceSetBatchPersistentMessages) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.setBatchPersistentMessages",
                                           ex_DJC);
            }
            // Setters declare no checked exception, so every failure leaves through
            // ExceptionUtil.rethrow.
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceSetBatchPersistentMessages) {
            TraceLog.exit("com.sybase.jms.client.QueueConnectionFactory.setBatchPersistentMessages");
        }
    }

    /**
     * Forwards the batch-transaction-commits flag to super, with a boxed copy in the entry record.
     */
    public void setBatchTransactionCommits(boolean batchTransactionCommits_DJC) {
        try {
            if (traceSetBatchTransactionCommits) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.setBatchTransactionCommits",
                               new Object[] {new Boolean(batchTransactionCommits_DJC)});
                TraceLog.setIndent(2);
            }
            try {
                super.setBatchTransactionCommits(batchTransactionCommits_DJC);
            } finally {
                if (traceSetBatchTransactionCommits) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceSetBatchTransactionCommits) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.setBatchTransactionCommits",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        // The exit record carries no value because the setter returns nothing.
        if (traceSetBatchTransactionCommits) {
            TraceLog.exit("com.sybase.jms.client.QueueConnectionFactory.setBatchTransactionCommits");
        }
    }

    /**
     * The client ID string is logged as given, including null, and passed unchanged to super; this
     * wrapper does no checking of its own.
     */
    public void setClientID(String clientId_DJC) {
        try {
            if (traceSetClientId) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.setClientID",
                               new Object[] {clientId_DJC});
                TraceLog.setIndent(2);
            }
            try {
                super.setClientID(clientId_DJC);
            } finally {
                if (traceSetClientId) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            // A failure from super, for example one rejecting the ID, is logged here before being
            // rethrown.
            if (traceSetClientId) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.setClientID",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceSetClientId) {
            TraceLog.exit("com.sybase.jms.client.QueueConnectionFactory.setClientID");
        }
    }

    /**
     * No range check happens here. Any int, including zero or a negative value, reaches super
     * unchanged, and super decides what to do with it.
     */
    public void setCommandBatchSize(int commandBatchSize_DJC) {
        try {
            if (traceSetCommandBatchSize) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.setCommandBatchSize",
                               new Object[] {new Integer(commandBatchSize_DJC)});
                TraceLog.setIndent(2);
            }
            try {
                super.setCommandBatchSize(commandBatchSize_DJC);
            } finally {
                if (traceSetCommandBatchSize) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceSetCommandBatchSize) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.setCommandBatchSize",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceSetCommandBatchSize) {
            TraceLog.exit("com.sybase.jms.client.QueueConnectionFactory.setCommandBatchSize");
        }
    }

    /**
     * Forwards the long wait value to super without converting or limiting it. The entry record
     * holds it boxed as a Long.
     */
    public void setCommandBatchWait(long commandBatchWait_DJC) {
        try {
            if (traceSetCommandBatchWait) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.setCommandBatchWait",
                               new Object[] {new Long(commandBatchWait_DJC)});
                TraceLog.setIndent(2);
            }
            try {
                super.setCommandBatchWait(commandBatchWait_DJC);
            } finally {
                if (traceSetCommandBatchWait) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceSetCommandBatchWait) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.setCommandBatchWait",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceSetCommandBatchWait) {
            TraceLog.exit("com.sybase.jms.client.QueueConnectionFactory.setCommandBatchWait");
        }
    }

    /**
     * Forwards the disable-transient-exceptions flag to super. Tracing only records the call; it
     * does not change how exceptions behave.
     */
    public void setDisableTransientExceptions(boolean disableTransientExceptions_DJC) {
        try {
            if (traceSetDisableTransientExceptions) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.setDisableTransientExceptions",
                               new Object[] {new Boolean(disableTransientExceptions_DJC)});
                TraceLog.setIndent(2);
            }
            try {
                super.setDisableTransientExceptions(disableTransientExceptions_DJC);
            } finally {
                if (traceSetDisableTransientExceptions) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceSetDisableTransientExceptions) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.setDisableTransientExceptions",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceSetDisableTransientExceptions) {
            TraceLog.exit("com.sybase.jms.client.QueueConnectionFactory.setDisableTransientExceptions");
        }
    }

    /**
     * Forwards the receive batch size to super unchanged. Zero and negative values are not
     * filtered here.
     */
    public void setReceiveBatchSize(int receiveBatchSize_DJC) {
        try {
            if (traceSetReceiveBatchSize) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.setReceiveBatchSize",
                               new Object[] {new Integer(receiveBatchSize_DJC)});
                TraceLog.setIndent(2);
            }
            try {
                super.setReceiveBatchSize(receiveBatchSize_DJC);
            } finally {
                if (traceSetReceiveBatchSize) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            // Exceptions raised by super while the value is stored are traced, then rethrown.
            if (traceSetReceiveBatchSize) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.setReceiveBatchSize",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceSetReceiveBatchSize) {
            TraceLog.exit("com.sybase.jms.client.QueueConnectionFactory.setReceiveBatchSize");
        }
    }

    /**
     * Passes the template string to super unchanged; this wrapper neither parses nor validates it.
     * Null is logged and forwarded as is.
     */
    public void setTemporaryQueueTemplate(String temporaryQueueTemplate_DJC) {
        try {
            if (traceSetTemporaryQueueTemplate) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.setTemporaryQueueTemplate",
                               new Object[] {temporaryQueueTemplate_DJC});
                TraceLog.setIndent(2);
            }
            try {
                super.setTemporaryQueueTemplate(temporaryQueueTemplate_DJC);
            } finally {
                if (traceSetTemporaryQueueTemplate) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceSetTemporaryQueueTemplate) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.setTemporaryQueueTemplate",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        if (traceSetTemporaryQueueTemplate) {
            TraceLog.exit("com.sybase.jms.client.QueueConnectionFactory.setTemporaryQueueTemplate");
        }
    }

    /**
     * Topic counterpart of setTemporaryQueueTemplate, with the same pass-through of the string and
     * the same trace records.
     */
    public void setTemporaryTopicTemplate(String temporaryTopicTemplate_DJC) {
        try {
            if (traceSetTemporaryTopicTemplate) {
                TraceLog.enter("com.sybase.jms.client.QueueConnectionFactory.setTemporaryTopicTemplate",
                               new Object[] {temporaryTopicTemplate_DJC});
                TraceLog.setIndent(2);
            }
            try {
                super.setTemporaryTopicTemplate(temporaryTopicTemplate_DJC);
            } finally {
                if (traceSetTemporaryTopicTemplate) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex_DJC) {
            if (traceSetTemporaryTopicTemplate) {
                TraceLog.exitWithException("com.sybase.jms.client.QueueConnectionFactory.setTemporaryTopicTemplate",
                                           ex_DJC);
            }
            throw ExceptionUtil.rethrow(ex_DJC);
        }
        // The plain exit is logged only after super returned normally and the indent was lowered.
        if (traceSetTemporaryTopicTemplate) {
            TraceLog.exit("com.sybase.jms.client.QueueConnectionFactory.setTemporaryTopicTemplate");
        }
    }

}

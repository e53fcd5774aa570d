/*
 * Adds call tracing around a TopicConnectionFactory by overriding each method here with the same
 * shape: check a per-method static flag, log entry with the arguments, shift the trace indent by
 * 2, call the super method, undo the indent in a finally block, then log the result, a plain exit,
 * or the exception. Each flag is set once at class initialization by asking TraceLog.trace whether
 * the dotted method name is traced, so a method whose flag is false only delegates. Methods that
 * declare JMSException rethrow it unchanged. Every other Throwable is routed through
 * ExceptionUtil.rethrow and thrown as a RuntimeException.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.TopicConnection;

/**
 * Final, so no subclass can override these methods and bypass their tracing. All behaviour beyond
 * logging comes from the superclass through the super calls.
 */
final public class TopicConnectionFactory_DJC extends TopicConnectionFactory {

    /**
     * Evaluated once when the class initializes. Because it is static final, later changes to the
     * trace settings cannot turn tracing on or off for this method inside this class. The key has
     * no argument types, so the two-argument createConnection asks about the same name.
     */
    private static final boolean $djc_trace_1 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.createConnection");

    /**
     * Returns whatever super.createConnection returns, and logs entry with an empty argument list.
     * A JMSException from the superclass reaches the caller unchanged.
     */
    public Connection createConnection()
            throws JMSException {

        // Left unassigned on purpose: every path through the catch block ends in a throw. The
        // compiler can therefore prove the variable is assigned by the time the exit trace and
        // return use it.
        Connection $djc_result;

        try {
            if ($djc_trace_1) {
                // A no-argument method passes the shared empty array, so the entry line shows no
                // parameters and no new array is created per call.
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.createConnection", (Object[]) ArrayUtil.EMPTY_OBJECT_ARRAY);
                // Raises the indent only after the entry line is written. The entry line stays at
                // the caller's depth, and any traced calls made inside super appear nested two
                // columns deeper.
                TraceLog.setIndent(2);
            }

            try {
                // The delegation sits in its own inner try so the finally undoes the indent
                // whether super returns or throws. Without that, one failing call would leave
                // every later trace line shifted by 2.
                $djc_result = super.createConnection();
            } finally {
                if ($djc_trace_1) {
                    // Reads the same static final flag as the opening branch, so the -2 runs
                    // exactly when the +2 ran and the indent stays balanced. If TraceLog.enter
                    // itself throws, neither adjustment happens, because this inner try has not
                    // started yet.
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            // Logged before rethrowing so the trace shows the failed exit. This also covers a
            // Throwable thrown by TraceLog.enter or setIndent, since both sit inside the outer
            // try.
            if ($djc_trace_1) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.createConnection", ex);
            // JMSException is checked and is declared by this method, so it is rethrown as the
            // same object with its type intact instead of going through the generic path.
            if (ex instanceof JMSException) {
                throw (JMSException) ex;
            }
            // Any other Throwable, including Errors, is handed to ExceptionUtil.rethrow. Its
            // return value is cast to RuntimeException and thrown. The throw keyword also tells
            // the compiler that this catch block never completes normally.
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Reached only when super returned normally. The connection object itself is passed to the
        // trace, so how it appears depends on how TraceLog renders objects.
        if ($djc_trace_1) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.createConnection", $djc_result);

        return $djc_result;
    }

    /**
     * Same trace key as the no-argument flag, so enabling that name traces both createConnection
     * overloads together.
     */
    private static final boolean $djc_trace_2 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.createConnection");

    /**
     * Same wrapper as the no-argument createConnection. Both arguments are handed to the trace log
     * in the order they were given, with the password masked.
     */
    public Connection createConnection(String userName, String password)
            throws JMSException {

        Connection $djc_result;

        try {
            if ($djc_trace_2) {
                // Masking keeps only whether a password was supplied. A password "secret" and one
                // of forty characters both log as eight asterisks, while a null password logs as
                // null, so the length never reaches the trace.
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.createConnection", new Object[] {userName, password == null ? null : "********"});
                TraceLog.setIndent(2);
            }

            try {
                // The real arguments, not the masked copy, go to super. The asterisks exist only
                // in the array given to TraceLog.enter.
                $djc_result = super.createConnection(userName, password);
            } finally {
                if ($djc_trace_2) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            // Records the failure under the shared createConnection key, so the trace output does
            // not say which overload failed. The argument list in the matching entry line is what
            // tells them apart.
            if ($djc_trace_2) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.createConnection", ex);
            // Same checked-exception passthrough as the no-argument overload, which keeps the
            // declared throws clause accurate for callers.
            if (ex instanceof JMSException) {
                throw (JMSException) ex;
            }
            // Unchecked exceptions and Errors take the ExceptionUtil.rethrow path, so the caller
            // sees at most a JMSException or an unchecked throwable.
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Logs the connection only after a normal return. A failed call produces an
        // exitWithException line instead, never both.
        if ($djc_trace_2) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.createConnection", $djc_result);

        return $djc_result;
    }

    /**
     * The key names createTopicConnection, separate from createConnection. Tracing one does not
     * turn on tracing for the other.
     */
    private static final boolean $djc_trace_3 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.createTopicConnection");

    /**
     * Returns a TopicConnection from super.createTopicConnection, with the same entry, indent and
     * exception handling as createConnection.
     */
    public TopicConnection createTopicConnection()
            throws JMSException {

        TopicConnection $djc_result;

        try {
            if ($djc_trace_3) {
                // Uses the empty argument array, since this overload takes no credentials.
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.createTopicConnection", (Object[]) ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                // The result type is TopicConnection, so no cast is needed between super and the
                // caller.
                $djc_result = super.createTopicConnection();
            } finally {
                if ($djc_trace_3) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            // Logs the throwable under the createTopicConnection key before it is rethrown below.
            if ($djc_trace_3) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.createTopicConnection", ex);
            if (ex instanceof JMSException) {
                throw (JMSException) ex;
            }
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Logs the returned TopicConnection.
        if ($djc_trace_3) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.createTopicConnection", $djc_result);

        return $djc_result;
    }

    /**
     * Shares the createTopicConnection key with the no-argument overload, so both are traced or
     * neither is.
     */
    private static final boolean $djc_trace_4 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.createTopicConnection");

    /**
     * Traced delegation to super.createTopicConnection with credentials. The user name appears in
     * the entry line whenever this method's tracing is on; the password is masked.
     */
    public TopicConnection createTopicConnection(String userName, String password)
            throws JMSException {

        TopicConnection $djc_result;

        try {
            if ($djc_trace_4) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.createTopicConnection", new Object[] {userName, password == null ? null : "********"});
                TraceLog.setIndent(2);
            }

            try {
                // Unmasked credentials go to super. The masking above affects only the trace.
                $djc_result = super.createTopicConnection(userName, password);
            } finally {
                if ($djc_trace_4) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            // The trace shows failures such as a rejected login through exitWithException before
            // the JMSException branch rethrows them.
            if ($djc_trace_4) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.createTopicConnection", ex);
            if (ex instanceof JMSException) {
                throw (JMSException) ex;
            }
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Logged only on success, after the indent has been restored by the finally above.
        if ($djc_trace_4) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.createTopicConnection", $djc_result);

        return $djc_result;
    }

    /**
     * Evaluated once at class initialization, like every flag in this class.
     */
    private static final boolean $djc_trace_5 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.getBatchPersistentMessages");

    /**
     * Declares no checked exceptions, so the catch block has no JMSException branch. Whatever
     * super throws leaves through ExceptionUtil.rethrow as an unchecked throwable.
     */
    public boolean getBatchPersistentMessages() {

        boolean $djc_result;

        try {
            if ($djc_trace_5) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.getBatchPersistentMessages", (Object[]) ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                // Passes the superclass value through unchanged. This class stores none of its
                // own.
                $djc_result = super.getBatchPersistentMessages();
            } finally {
                if ($djc_trace_5) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_5) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.getBatchPersistentMessages", ex);
            // Errors and runtime exceptions from super, or from the trace calls on entry, all take
            // this single path.
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // The primitive is boxed into a Boolean because the exit call takes an object. A true
        // result is logged as Boolean true.
        if ($djc_trace_5) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.getBatchPersistentMessages", new Boolean($djc_result));

        return $djc_result;
    }

    private static final boolean $djc_trace_6 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.getBatchTransactionCommits");

    /**
     * Same pattern as getBatchPersistentMessages: a traced pass-through of the superclass value.
     */
    public boolean getBatchTransactionCommits() {

        boolean $djc_result;

        try {
            if ($djc_trace_6) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.getBatchTransactionCommits", (Object[]) ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                // The caller receives exactly the superclass value.
                $djc_result = super.getBatchTransactionCommits();
            } finally {
                if ($djc_trace_6) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_6) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.getBatchTransactionCommits", ex);
            // The exception is logged above first, so the trace still records failures of this
            // getter.
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Boxed for the trace only. The method still returns the primitive held in the local
        // variable.
        if ($djc_trace_6) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.getBatchTransactionCommits", new Boolean($djc_result));

        return $djc_result;
    }

    private static final boolean $djc_trace_7 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.getClientID");

    /**
     * Returns the superclass's client ID string. A null value is logged and returned as is.
     */
    public String getClientID() {

        String $djc_result;

        try {
            if ($djc_trace_7) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.getClientID", (Object[]) ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                // The string reference is passed through, so the caller and the trace see the same
                // value.
                $djc_result = super.getClientID();
            } finally {
                if ($djc_trace_7) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_7) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.getClientID", ex);
            // Without a JMSException in the signature, every failure becomes unchecked here.
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // The string needs no boxing and is handed to exitWithResult directly.
        if ($djc_trace_7) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.getClientID", $djc_result);

        return $djc_result;
    }

    private static final boolean $djc_trace_8 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.getCommandBatchSize");

    /**
     * The int result is boxed only for the trace. For example, a batch size of 50 is logged as
     * Integer 50 and returned as int 50.
     */
    public int getCommandBatchSize() {

        int $djc_result;

        try {
            if ($djc_trace_8) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.getCommandBatchSize", (Object[]) ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                // The superclass holds the value; this override adds only tracing around it.
                $djc_result = super.getCommandBatchSize();
            } finally {
                if ($djc_trace_8) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_8) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.getCommandBatchSize", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Uses the Integer constructor, so a new box is created on each traced call. Nothing is
        // created when tracing is off.
        if ($djc_trace_8) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.getCommandBatchSize", new Integer($djc_result));

        return $djc_result;
    }

    private static final boolean $djc_trace_9 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.getCommandBatchWait");

    /**
     * The long result is boxed into a Long for the trace, in the same way as the int getters.
     */
    public long getCommandBatchWait() {

        long $djc_result;

        try {
            if ($djc_trace_9) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.getCommandBatchWait", (Object[]) ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                // Returns exactly the superclass value.
                $djc_result = super.getCommandBatchWait();
            } finally {
                if ($djc_trace_9) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_9) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.getCommandBatchWait", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Wrapping in Long keeps the full 64-bit value in the trace, so a large wait is not
        // narrowed.
        if ($djc_trace_9) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.getCommandBatchWait", new Long($djc_result));

        return $djc_result;
    }

    private static final boolean $djc_trace_10 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.getDisableTransientExceptions");

    /**
     * A boolean pass-through traced under its own key, independent of the other flags.
     */
    public boolean getDisableTransientExceptions() {

        boolean $djc_result;

        try {
            if ($djc_trace_10) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.getDisableTransientExceptions", (Object[]) ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                // The caller receives exactly the superclass value.
                $djc_result = super.getDisableTransientExceptions();
            } finally {
                if ($djc_trace_10) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_10) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.getDisableTransientExceptions", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Boxed only when the flag is on, so untraced calls do no boxing.
        if ($djc_trace_10) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.getDisableTransientExceptions", new Boolean($djc_result));

        return $djc_result;
    }

    private static final boolean $djc_trace_11 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.getMessageService");

    /**
     * Returns the superclass's MessageService reference, and logs that object as the result.
     */
    public MessageService getMessageService() {

        MessageService $djc_result;

        try {
            if ($djc_trace_11) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.getMessageService", (Object[]) ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                // The same reference is returned, so the caller and the trace see one object.
                $djc_result = super.getMessageService();
            } finally {
                if ($djc_trace_11) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_11) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.getMessageService", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // TraceLog decides how the MessageService object is printed.
        if ($djc_trace_11) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.getMessageService", $djc_result);

        return $djc_result;
    }

    private static final boolean $djc_trace_12 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.getReceiveBatchSize");

    /**
     * An int getter traced the same way as getCommandBatchSize.
     */
    public int getReceiveBatchSize() {

        int $djc_result;

        try {
            if ($djc_trace_12) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.getReceiveBatchSize", (Object[]) ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                // The caller receives exactly the superclass value.
                $djc_result = super.getReceiveBatchSize();
            } finally {
                if ($djc_trace_12) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_12) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.getReceiveBatchSize", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Boxed into an Integer solely for the trace call.
        if ($djc_trace_12) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.getReceiveBatchSize", new Integer($djc_result));

        return $djc_result;
    }

    private static final boolean $djc_trace_13 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.getTemporaryQueueTemplate");

    /**
     * Returns the superclass template string. The trace shows it unmodified, including null.
     */
    public String getTemporaryQueueTemplate() {

        String $djc_result;

        try {
            if ($djc_trace_13) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.getTemporaryQueueTemplate", (Object[]) ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                // The caller receives exactly the superclass value.
                $djc_result = super.getTemporaryQueueTemplate();
            } finally {
                if ($djc_trace_13) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_13) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.getTemporaryQueueTemplate", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Logged directly, since a String needs no boxing.
        if ($djc_trace_13) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.getTemporaryQueueTemplate", $djc_result);

        return $djc_result;
    }

    private static final boolean $djc_trace_14 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.getTemporaryTopicTemplate");

    /**
     * Mirrors getTemporaryQueueTemplate for the topic template property.
     */
    public String getTemporaryTopicTemplate() {

        String $djc_result;

        try {
            if ($djc_trace_14) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.getTemporaryTopicTemplate", (Object[]) ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                // The caller receives exactly the superclass value.
                $djc_result = super.getTemporaryTopicTemplate();
            } finally {
                if ($djc_trace_14) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_14) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.getTemporaryTopicTemplate", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Logged directly, since a String needs no boxing.
        if ($djc_trace_14) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.getTemporaryTopicTemplate", $djc_result);

        return $djc_result;
    }

    private static final boolean $djc_trace_15 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.init");

    /**
     * Void method: the entry line carries the namingContext object, and a successful return is
     * logged with exit rather than exitWithResult.
     */
    public void init(NamingContext namingContext) {
        try {
            if ($djc_trace_15) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.init", new Object[] {namingContext});
                TraceLog.setIndent(2);
            }

            try {
                // All initialization work happens in super.init. If it throws, the finally still
                // restores the indent before the catch logs the exception.
                super.init(namingContext);
            } finally {
                if ($djc_trace_15) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_15) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.init", ex);
            // init declares no checked exceptions, so any failure leaves as an unchecked
            // throwable.
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Marks a normal return. Skipped when init failed, since the catch block always throws.
        if ($djc_trace_15) TraceLog.exit("com.sybase.jms.client.TopicConnectionFactory.init");

    }

    private static final boolean $djc_trace_16 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.reconnect");

    /**
     * Declares JMSException like the create methods, so it has the extra passthrough branch. It
     * returns whatever NamingContext super.reconnect produces.
     */
    public NamingContext reconnect(String theUsername, String thePassword)
            throws JMSException {

        NamingContext $djc_result;

        try {
            if ($djc_trace_16) {
                // The user name is written to the trace whenever reconnect tracing is on; the password is masked.
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.reconnect", new Object[] {theUsername, thePassword == null ? null : "********"});
                TraceLog.setIndent(2);
            }

            try {
                // Gets the unmasked credentials. Masking applies only to the logged copy.
                $djc_result = super.reconnect(theUsername, thePassword);
            } finally {
                if ($djc_trace_16) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_16) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.reconnect", ex);
            // A JMSException from reconnecting is rethrown as the same object. Other failures
            // become unchecked below.
            if (ex instanceof JMSException) {
                throw (JMSException) ex;
            }
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // The NamingContext is logged only when reconnect returned normally.
        if ($djc_trace_16) TraceLog.exitWithResult("com.sybase.jms.client.TopicConnectionFactory.reconnect", $djc_result);

        return $djc_result;
    }

    private static final boolean $djc_trace_17 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.setBatchPersistentMessages");

    /**
     * Setters log their argument at entry and a plain exit afterwards. The boolean is boxed so it
     * fits in the Object array.
     */
    public void setBatchPersistentMessages(boolean batchPersistentMessages) {
        try {
            if ($djc_trace_17) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.setBatchPersistentMessages", new Object[] {new Boolean(batchPersistentMessages)});
                TraceLog.setIndent(2);
            }

            try {
                // The value is stored by the superclass. This override adds no validation of its
                // own.
                super.setBatchPersistentMessages(batchPersistentMessages);
            } finally {
                if ($djc_trace_17) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_17) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.setBatchPersistentMessages", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Written only after super returned normally.
        if ($djc_trace_17) TraceLog.exit("com.sybase.jms.client.TopicConnectionFactory.setBatchPersistentMessages");

    }

    private static final boolean $djc_trace_18 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.setBatchTransactionCommits");

    /**
     * Same setter pattern, under its own trace key.
     */
    public void setBatchTransactionCommits(boolean batchTransactionCommits) {
        try {
            if ($djc_trace_18) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.setBatchTransactionCommits", new Object[] {new Boolean(batchTransactionCommits)});
                TraceLog.setIndent(2);
            }

            try {
                // Stored by the superclass.
                super.setBatchTransactionCommits(batchTransactionCommits);
            } finally {
                if ($djc_trace_18) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_18) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.setBatchTransactionCommits", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Written only after super returned normally.
        if ($djc_trace_18) TraceLog.exit("com.sybase.jms.client.TopicConnectionFactory.setBatchTransactionCommits");

    }

    private static final boolean $djc_trace_19 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.setClientID");

    /**
     * The client ID is logged verbatim. Unlike the password parameters, it is not masked.
     */
    public void setClientID(String clientID) {
        try {
            if ($djc_trace_19) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.setClientID", new Object[] {clientID});
                TraceLog.setIndent(2);
            }

            try {
                // A null clientID is passed to super unchanged. Any check on it belongs to the
                // superclass.
                super.setClientID(clientID);
            } finally {
                if ($djc_trace_19) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_19) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.setClientID", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Written only after super returned normally.
        if ($djc_trace_19) TraceLog.exit("com.sybase.jms.client.TopicConnectionFactory.setClientID");

    }

    private static final boolean $djc_trace_20 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.setCommandBatchSize");

    /**
     * The int argument is boxed for the entry trace. A value of 0 or a negative value is passed to
     * super as given.
     */
    public void setCommandBatchSize(int commandBatchSize) {
        try {
            if ($djc_trace_20) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.setCommandBatchSize", new Object[] {new Integer(commandBatchSize)});
                TraceLog.setIndent(2);
            }

            try {
                // Stored by the superclass.
                super.setCommandBatchSize(commandBatchSize);
            } finally {
                if ($djc_trace_20) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_20) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.setCommandBatchSize", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Written only after super returned normally.
        if ($djc_trace_20) TraceLog.exit("com.sybase.jms.client.TopicConnectionFactory.setCommandBatchSize");

    }

    private static final boolean $djc_trace_21 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.setCommandBatchWait");

    /**
     * The long argument is boxed into a Long for the entry line.
     */
    public void setCommandBatchWait(long commandBatchWait) {
        try {
            if ($djc_trace_21) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.setCommandBatchWait", new Object[] {new Long(commandBatchWait)});
                TraceLog.setIndent(2);
            }

            try {
                // Stored by the superclass.
                super.setCommandBatchWait(commandBatchWait);
            } finally {
                if ($djc_trace_21) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_21) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.setCommandBatchWait", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Written only after super returned normally.
        if ($djc_trace_21) TraceLog.exit("com.sybase.jms.client.TopicConnectionFactory.setCommandBatchWait");

    }

    private static final boolean $djc_trace_22 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.setDisableTransientExceptions");

    /**
     * Boolean setter traced under its own key.
     */
    public void setDisableTransientExceptions(boolean disableTransientExceptions) {
        try {
            if ($djc_trace_22) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.setDisableTransientExceptions", new Object[] {new Boolean(disableTransientExceptions)});
                TraceLog.setIndent(2);
            }

            try {
                // Stored by the superclass.
                super.setDisableTransientExceptions(disableTransientExceptions);
            } finally {
                if ($djc_trace_22) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_22) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.setDisableTransientExceptions", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Written only after super returned normally.
        if ($djc_trace_22) TraceLog.exit("com.sybase.jms.client.TopicConnectionFactory.setDisableTransientExceptions");

    }

    private static final boolean $djc_trace_23 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.setReceiveBatchSize");

    /**
     * The int argument is boxed for the entry line, the same way as in setCommandBatchSize.
     */
    public void setReceiveBatchSize(int receiveBatchSize) {
        try {
            if ($djc_trace_23) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.setReceiveBatchSize", new Object[] {new Integer(receiveBatchSize)});
                TraceLog.setIndent(2);
            }

            try {
                // Stored by the superclass.
                super.setReceiveBatchSize(receiveBatchSize);
            } finally {
                if ($djc_trace_23) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_23) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.setReceiveBatchSize", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Written only after super returned normally.
        if ($djc_trace_23) TraceLog.exit("com.sybase.jms.client.TopicConnectionFactory.setReceiveBatchSize");

    }

    private static final boolean $djc_trace_24 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.setTemporaryQueueTemplate");

    /**
     * The template string is logged as given, including null.
     */
    public void setTemporaryQueueTemplate(String temporaryQueueTemplate) {
        try {
            if ($djc_trace_24) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.setTemporaryQueueTemplate", new Object[] {temporaryQueueTemplate});
                TraceLog.setIndent(2);
            }

            try {
                // Stored by the superclass.
                super.setTemporaryQueueTemplate(temporaryQueueTemplate);
            } finally {
                if ($djc_trace_24) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            if ($djc_trace_24) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.setTemporaryQueueTemplate", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // Written only after super returned normally.
        if ($djc_trace_24) TraceLog.exit("com.sybase.jms.client.TopicConnectionFactory.setTemporaryQueueTemplate");

    }

    private static final boolean $djc_trace_25 =
            TraceLog.trace("com.sybase.jms.client.TopicConnectionFactory.setTemporaryTopicTemplate");

    /**
     * Topic counterpart of setTemporaryQueueTemplate, with identical tracing.
     */
    public void setTemporaryTopicTemplate(String temporaryTopicTemplate) {
        try {
            if ($djc_trace_25) {
                TraceLog.enter("com.sybase.jms.client.TopicConnectionFactory.setTemporaryTopicTemplate", new Object[] {temporaryTopicTemplate});
                TraceLog.setIndent(2);
            }

            try {
                // Stored by the superclass.
                super.setTemporaryTopicTemplate(temporaryTopicTemplate);
            } finally {
                if ($djc_trace_25) {
                    TraceLog.setIndent(-2);
                }
            }

        } catch (Throwable ex) {
            // Every failure of this setter is logged and rethrown unchecked, because the method
            // declares no checked exceptions.
            if ($djc_trace_25) TraceLog.exitWithException("com.sybase.jms.client.TopicConnectionFactory.setTemporaryTopicTemplate", ex);
            throw (RuntimeException) ExceptionUtil.rethrow(ex);
        }

        // The last exit line. Together with the entry line above, it brackets the nested trace
        // output indented by 2.
        if ($djc_trace_25) TraceLog.exit("com.sybase.jms.client.TopicConnectionFactory.setTemporaryTopicTemplate");

    }

}

/*
 * Wraps the inherited connection-factory operations in trace logging and hands the real work to
 * the superclass. Each method runs the same sequence. If its static flag is set, it logs entry
 * with the arguments and raises the indent by two. It then calls super and restores the indent in
 * a finally block. Finally it logs either the result (a bare exit for void methods) or the thrown
 * exception before returning or rethrowing. Passwords are masked before they reach the log, and
 * JMSException passes through unchanged wherever the method declares it.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.TraceLog;

import javax.jms.Connection;
import javax.jms.JMSException;

// Tracing wrapper: logs entry, result and exceptions of the inherited methods.

final public class ConnectionFactory_DJC extends ConnectionFactory
{
	/**
	 * Each flag holds the answer TraceLog.trace gave for one method name when the class was
	 * initialised. Because the fields are static final, that answer is fixed afterwards and trace
	 * is not asked again on any call.
	 */
	private static final boolean traceCreateConnection1 = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.createConnection");
	/**
	 * Queried with the same name string as traceCreateConnection1, so both createConnection
	 * overloads log under one method name, while each overload keeps its own flag field.
	 */
	private static final boolean traceCreateConnection2 = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.createConnection");
	private static final boolean traceGetBatchPersistentMessages = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.getBatchPersistentMessages");
	private static final boolean traceGetBatchTransactionCommits = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.getBatchTransactionCommits");
	private static final boolean traceGetClientID = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.getClientID");
	private static final boolean traceGetCommandBatchSize = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.getCommandBatchSize");
	private static final boolean traceGetCommandBatchWait = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.getCommandBatchWait");
	private static final boolean traceGetDisableTransientExceptions = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.getDisableTransientExceptions");
	private static final boolean traceGetMessageService = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.getMessageService");
	private static final boolean traceGetReceiveBatchSize = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.getReceiveBatchSize");
	private static final boolean traceGetTemporaryQueueTemplate = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.getTemporaryQueueTemplate");
	private static final boolean traceGetTemporaryTopicTemplate = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.getTemporaryTopicTemplate");
	private static final boolean traceInit = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.init");
	private static final boolean traceReconnect = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.reconnect");
	private static final boolean traceSetBatchPersistentMessages = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.setBatchPersistentMessages");
	private static final boolean traceSetBatchTransactionCommits = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.setBatchTransactionCommits");
	private static final boolean traceSetClientID = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.setClientID");
	private static final boolean traceSetCommandBatchSize = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.setCommandBatchSize");
	private static final boolean traceSetCommandBatchWait = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.setCommandBatchWait");
	private static final boolean traceSetDisableTransientExceptions = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.setDisableTransientExceptions");
	private static final boolean traceSetReceiveBatchSize = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.setReceiveBatchSize");
	private static final boolean traceSetTemporaryQueueTemplate = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.setTemporaryQueueTemplate");
	private static final boolean traceSetTemporaryTopicTemplate = TraceLog.trace("com.sybase.jms.client.ConnectionFactory.setTemporaryTopicTemplate");

	/**
	 * Traces the no-argument overload; the connection from super is passed to exitWithResult and
	 * then returned unchanged.
	 */
	public Connection createConnection() throws JMSException
	{
		// The null start value only satisfies definite assignment: a failing super call leaves
		// through the catch block by a throw, so this null is never returned.
		Connection retv = null;
		try {
			// Copied into a local so the finally block tests the same value that decided whether
			// the indent was raised; the field is final, so the later checks of the field agree
			// with it.
			boolean enabled = traceCreateConnection1;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.createConnection", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				// Raises the indent so anything logged during the super call nests under this
				// entry line.
				TraceLog.setIndent(2);
			}
			// The inner try exists so the indent is restored even when super throws; the exception
			// then carries on to the outer catch.
			try
			{
				retv = super.createConnection();
			}
			finally
			{
				if (enabled) {
					// Undoes exactly the +2 set above, keeping the indent balanced whether super
					// returned or threw.
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			// The outer block catches Throwable, so an error raised by TraceLog.enter itself, not
			// only one from super, is also logged here and rethrown.
			if (traceCreateConnection1) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.createConnection", ex);
			}
			// This method declares JMSException, so that type is rethrown as itself and the caller
			// sees the original checked exception.
			if (ex instanceof JMSException) throw (JMSException)ex;
			// Every other Throwable goes to ExceptionUtil.rethrow, and whatever it returns is
			// thrown, so control never reaches the success logging below.
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		// Reached only after super returned normally; the result is logged after the indent was
		// restored, so it lines up with the entry line.
		if (traceCreateConnection1) {
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.createConnection", retv);
		}
		return retv;
	}

	/**
	 * Same wrapper as the no-argument overload, with the credentials logged as the two entry
	 * arguments.
	 */
	public Connection createConnection(String username, String password) throws JMSException
	{
		Connection retv = null;
		try {
			boolean enabled = traceCreateConnection2;
			if (enabled) {
				// The password value is never logged. A null stays null, so the log still shows
				// that none was given. Any other value becomes a fixed eight-asterisk mask, which
				// also hides its length.
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.createConnection", new Object[] { username, password == null ? null : "********"});
				TraceLog.setIndent(2);
			}
			try
			{
				retv = super.createConnection(username, password);
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceCreateConnection2) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.createConnection", ex);
			}
			// Same pass-through as the other overload: JMSException keeps its type and anything
			// else goes through ExceptionUtil.rethrow.
			if (ex instanceof JMSException) throw (JMSException)ex;
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceCreateConnection2) {
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.createConnection", retv);
		}
		return retv;
	}

	/**
	 * Boolean getter with the same trace pattern; no arguments are logged, and the primitive
	 * result is boxed only for the log.
	 */
	public boolean getBatchPersistentMessages()
	{
		boolean retv = false;
		try {
			boolean enabled = traceGetBatchPersistentMessages;
			if (enabled) {
				// The shared empty array stands for "no arguments" in the entry line without
				// allocating a new array on each call.
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.getBatchPersistentMessages", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try
			{
				retv = super.getBatchPersistentMessages();
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceGetBatchPersistentMessages) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.getBatchPersistentMessages", ex);
			}
			// This method declares no checked exception, so every Throwable, checked or not, goes
			// through ExceptionUtil.rethrow.
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceGetBatchPersistentMessages) {
			// The boolean is boxed only inside this traced branch; when tracing is off the wrapper
			// allocates nothing.
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.getBatchPersistentMessages", new Boolean(retv));
		}
		return retv;
	}

	/**
	 * Same wrapper as getBatchPersistentMessages, applied to the batch-commit setting; the result
	 * is boxed for the log only.
	 */
	public boolean getBatchTransactionCommits()
	{
		boolean retv = false;
		try {
			boolean enabled = traceGetBatchTransactionCommits;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.getBatchTransactionCommits", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try
			{
				retv = super.getBatchTransactionCommits();
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceGetBatchTransactionCommits) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.getBatchTransactionCommits", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceGetBatchTransactionCommits) {
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.getBatchTransactionCommits", new Boolean(retv));
		}
		return retv;
	}

	/**
	 * The string result is logged as returned, including null, with no masking.
	 */
	public java.lang.String getClientID()
	{
		String retv = null;
		try {
			boolean enabled = traceGetClientID;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.getClientID", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try
			{
				retv = super.getClientID();
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceGetClientID) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.getClientID", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceGetClientID) {
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.getClientID", retv);
		}
		return retv;
	}

	/**
	 * The int result is wrapped in an Integer only for the exit log, and the value returned stays
	 * primitive.
	 */
	public int getCommandBatchSize()
	{
		// Zero is a placeholder for definite assignment; a failing super call throws instead of
		// returning it.
		int retv = 0;
		try {
			boolean enabled = traceGetCommandBatchSize;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.getCommandBatchSize", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try
			{
				retv = super.getCommandBatchSize();
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceGetCommandBatchSize) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.getCommandBatchSize", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceGetCommandBatchSize) {
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.getCommandBatchSize", new Integer(retv));
		}
		return retv;
	}

	/**
	 * The long result is wrapped in a Long for the exit log; otherwise the structure matches the
	 * int getters.
	 */
	public long getCommandBatchWait()
	{
		long retv = 0;
		try {
			boolean enabled = traceGetCommandBatchWait;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.getCommandBatchWait", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try
			{
				retv = super.getCommandBatchWait();
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceGetCommandBatchWait) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.getCommandBatchWait", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceGetCommandBatchWait) {
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.getCommandBatchWait", new Long(retv));
		}
		return retv;
	}

	/**
	 * Boolean getter following the same sequence: entry, indent, super call, indent restored, then
	 * the boxed result or the exception is logged.
	 */
	public boolean getDisableTransientExceptions()
	{
		boolean retv = false;
		try {
			boolean enabled = traceGetDisableTransientExceptions;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.getDisableTransientExceptions", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try
			{
				retv = super.getDisableTransientExceptions();
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceGetDisableTransientExceptions) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.getDisableTransientExceptions", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceGetDisableTransientExceptions) {
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.getDisableTransientExceptions", new Boolean(retv));
		}
		return retv;
	}

	/**
	 * The MessageService object from super is handed to exitWithResult as the logged result and
	 * returned unchanged.
	 */
	public MessageService getMessageService()
	{
		MessageService retv = null;
		try {
			boolean enabled = traceGetMessageService;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.getMessageService", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try
			{
				retv = super.getMessageService();
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceGetMessageService) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.getMessageService", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceGetMessageService) {
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.getMessageService", retv);
		}
		return retv;
	}

	/**
	 * Same int-getter shape as getCommandBatchSize, with an Integer made only when tracing is on.
	 */
	public int getReceiveBatchSize()
	{
		int retv = 0;
		try {
			boolean enabled = traceGetReceiveBatchSize;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.getReceiveBatchSize", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try
			{
				retv = super.getReceiveBatchSize();
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceGetReceiveBatchSize) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.getReceiveBatchSize", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceGetReceiveBatchSize) {
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.getReceiveBatchSize", new Integer(retv));
		}
		return retv;
	}

	/**
	 * The queue template name is logged as returned, null included.
	 */
	public String getTemporaryQueueTemplate()
	{
		String retv = null;
		try {
			boolean enabled = traceGetTemporaryQueueTemplate;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.getTemporaryQueueTemplate", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try
			{
				retv = super.getTemporaryQueueTemplate();
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceGetTemporaryQueueTemplate) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.getTemporaryQueueTemplate", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceGetTemporaryQueueTemplate) {
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.getTemporaryQueueTemplate", retv);
		}
		return retv;
	}

	/**
	 * Mirror of getTemporaryQueueTemplate for the topic template name.
	 */
	public String getTemporaryTopicTemplate()
	{
		String retv = null;
		try {
			boolean enabled = traceGetTemporaryTopicTemplate;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.getTemporaryTopicTemplate", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try
			{
				retv = super.getTemporaryTopicTemplate();
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceGetTemporaryTopicTemplate) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.getTemporaryTopicTemplate", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceGetTemporaryTopicTemplate) {
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.getTemporaryTopicTemplate", retv);
		}
		return retv;
	}

	/**
	 * init returns nothing, so a successful call ends with TraceLog.exit instead of
	 * exitWithResult; the naming context is the single logged argument.
	 */
	public void init(NamingContext context)
	{
		try {
			boolean enabled = traceInit;
			if (enabled) {
				// The context goes into a one-element array and is logged as it is, null included.
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.init", new Object[] { context});
				TraceLog.setIndent(2);
			}
			try
			{
				super.init(context);
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceInit) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.init", ex);
			}
			// init declares no checked exceptions, so even a checked exception from super goes
			// through ExceptionUtil.rethrow rather than being thrown directly.
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceInit) {
			// Plain exit record for a void method, pairing with the enter above.
			TraceLog.exit("com.sybase.jms.client.ConnectionFactory.init");
		}
	}

	/**
	 * Built like the two-argument createConnection: the password is masked in the entry log,
	 * JMSException passes through, and the returned NamingContext is logged as the result.
	 */
	public NamingContext reconnect(String username, String password) throws JMSException
	{
		NamingContext retv = null;
		try {
			boolean enabled = traceReconnect;
			if (enabled) {
				// Same password masking as createConnection: null stays null, and any other value
				// shows only as the fixed mask.
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.reconnect", new Object[] { username, password == null ? null : "********"});
				TraceLog.setIndent(2);
			}
			try
			{
				retv = super.reconnect(username, password);
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceReconnect) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.reconnect", ex);
			}
			// reconnect declares JMSException, so that type is rethrown directly; other throwables
			// go through ExceptionUtil.rethrow.
			if (ex instanceof JMSException) throw (JMSException)ex;
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceReconnect) {
			TraceLog.exitWithResult("com.sybase.jms.client.ConnectionFactory.reconnect", retv);
		}
		return retv;
	}

	/**
	 * Setter: the boolean argument is boxed for the entry log, super receives the original
	 * primitive, and a bare exit is logged since there is no result.
	 */
	public void setBatchPersistentMessages(boolean batchPersistentMessages)
	{
		try {
			boolean enabled = traceSetBatchPersistentMessages;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.setBatchPersistentMessages", new Object[] { new Boolean(batchPersistentMessages)});
				TraceLog.setIndent(2);
			}
			try
			{
				// The superclass receives the primitive argument itself, not the boxed copy made
				// for logging.
				super.setBatchPersistentMessages(batchPersistentMessages);
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceSetBatchPersistentMessages) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.setBatchPersistentMessages", ex);
			}
			// Setters declare no checked exceptions, so every failure from super or from the
			// logging goes through ExceptionUtil.rethrow.
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceSetBatchPersistentMessages) {
			TraceLog.exit("com.sybase.jms.client.ConnectionFactory.setBatchPersistentMessages");
		}
	}

	/**
	 * Same setter shape as setBatchPersistentMessages for the batch-commit setting.
	 */
	public void setBatchTransactionCommits(boolean batchTransactionCommits)
	{
		try {
			boolean enabled = traceSetBatchTransactionCommits;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.setBatchTransactionCommits", new Object[] { new Boolean(batchTransactionCommits)});
				TraceLog.setIndent(2);
			}
			try
			{
				super.setBatchTransactionCommits(batchTransactionCommits);
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceSetBatchTransactionCommits) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.setBatchTransactionCommits", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceSetBatchTransactionCommits) {
			TraceLog.exit("com.sybase.jms.client.ConnectionFactory.setBatchTransactionCommits");
		}
	}

	/**
	 * The client ID is logged exactly as passed, null included; in this class only password
	 * arguments are masked.
	 */
	public void setClientID(java.lang.String clientID)
	{
		try {
			boolean enabled = traceSetClientID;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.setClientID", new Object[] { clientID});
				TraceLog.setIndent(2);
			}
			try
			{
				super.setClientID(clientID);
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceSetClientID) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.setClientID", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceSetClientID) {
			TraceLog.exit("com.sybase.jms.client.ConnectionFactory.setClientID");
		}
	}

	/**
	 * The int argument is wrapped in an Integer only for the entry log.
	 */
	public void setCommandBatchSize(int commandBatchSize)
	{
		try {
			boolean enabled = traceSetCommandBatchSize;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.setCommandBatchSize", new Object[] { new Integer(commandBatchSize)});
				TraceLog.setIndent(2);
			}
			try
			{
				super.setCommandBatchSize(commandBatchSize);
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceSetCommandBatchSize) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.setCommandBatchSize", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceSetCommandBatchSize) {
			TraceLog.exit("com.sybase.jms.client.ConnectionFactory.setCommandBatchSize");
		}
	}

	/**
	 * The long argument is wrapped in a Long only for the entry log; the rest matches the other
	 * setters.
	 */
	public void setCommandBatchWait(long commandBatchWait)
	{
		try {
			boolean enabled = traceSetCommandBatchWait;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.setCommandBatchWait", new Object[] { new Long(commandBatchWait)});
				TraceLog.setIndent(2);
			}
			try
			{
				super.setCommandBatchWait(commandBatchWait);
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceSetCommandBatchWait) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.setCommandBatchWait", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceSetCommandBatchWait) {
			TraceLog.exit("com.sybase.jms.client.ConnectionFactory.setCommandBatchWait");
		}
	}

	/**
	 * Boolean setter with the same sequence: boxed argument logged, super called, indent restored,
	 * bare exit or exception logged.
	 */
	public void setDisableTransientExceptions(boolean disableTransientExceptions)
	{
		try {
			boolean enabled = traceSetDisableTransientExceptions;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.setDisableTransientExceptions", new Object[] { new Boolean(disableTransientExceptions)});
				TraceLog.setIndent(2);
			}
			try
			{
				super.setDisableTransientExceptions(disableTransientExceptions);
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceSetDisableTransientExceptions) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.setDisableTransientExceptions", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceSetDisableTransientExceptions) {
			TraceLog.exit("com.sybase.jms.client.ConnectionFactory.setDisableTransientExceptions");
		}
	}

	/**
	 * Same shape as setCommandBatchSize, with the int argument boxed only when tracing is on.
	 */
	public void setReceiveBatchSize(int receiveBatchSize)
	{
		try {
			boolean enabled = traceSetReceiveBatchSize;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.setReceiveBatchSize", new Object[] { new Integer(receiveBatchSize)});
				TraceLog.setIndent(2);
			}
			try
			{
				super.setReceiveBatchSize(receiveBatchSize);
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceSetReceiveBatchSize) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.setReceiveBatchSize", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceSetReceiveBatchSize) {
			TraceLog.exit("com.sybase.jms.client.ConnectionFactory.setReceiveBatchSize");
		}
	}

	/**
	 * The template name is logged unmasked as the single entry argument before super stores it.
	 */
	public void setTemporaryQueueTemplate(String templateName)
	{
		try {
			boolean enabled = traceSetTemporaryQueueTemplate;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.setTemporaryQueueTemplate", new Object[] { templateName});
				TraceLog.setIndent(2);
			}
			try
			{
				super.setTemporaryQueueTemplate(templateName);
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceSetTemporaryQueueTemplate) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.setTemporaryQueueTemplate", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceSetTemporaryQueueTemplate) {
			TraceLog.exit("com.sybase.jms.client.ConnectionFactory.setTemporaryQueueTemplate");
		}
	}

	/**
	 * Mirror of setTemporaryQueueTemplate for the topic template name.
	 */
	public void setTemporaryTopicTemplate(String templateName)
	{
		try {
			boolean enabled = traceSetTemporaryTopicTemplate;
			if (enabled) {
				TraceLog.enter("com.sybase.jms.client.ConnectionFactory.setTemporaryTopicTemplate", new Object[] { templateName});
				TraceLog.setIndent(2);
			}
			try
			{
				super.setTemporaryTopicTemplate(templateName);
			}
			finally
			{
				if (enabled) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable ex) {
			if (traceSetTemporaryTopicTemplate) {
				TraceLog.exitWithException("com.sybase.jms.client.ConnectionFactory.setTemporaryTopicTemplate", ex);
			}
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex);
		}
		if (traceSetTemporaryTopicTemplate) {
			// Logged only after super returned normally; a thrown exception is logged by
			// exitWithException above instead.
			TraceLog.exit("com.sybase.jms.client.ConnectionFactory.setTemporaryTopicTemplate");
		}
	}

}

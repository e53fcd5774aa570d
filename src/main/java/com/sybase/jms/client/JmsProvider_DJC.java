/*
 * Adds optional call tracing around each listed JmsProvider operation without changing its result.
 * Each override calls the superclass method. When that method's static flag is on, it records
 * entry, the instance, and then the result or the exception. The trace indent is raised by two
 * before the superclass call and lowered again afterwards. A declared JMSException is rethrown
 * unchanged and every other failure goes through ExceptionUtil.rethrow. init also writes any
 * failure to ExceptionLog whether or not its flag is on.
 */
package com.sybase.jms.client;

public final class JmsProvider_DJC extends JmsProvider {

	/**
	 * Each flag is set once, when the class loads, from TraceLog.trace for a fully qualified
	 * method name. A trace setting changed after loading has no effect on this class. The names
	 * use the base class JmsProvider rather than this subclass, so settings keyed on those names
	 * govern these wrappers.
	 */
	private final static boolean traceCreateQueueConnection = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.createQueueConnection");
	private final static boolean traceCreateTopicConnection = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.createTopicConnection");
	private final static boolean traceGetInitialContextFactoryClassName = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.getInitialContextFactoryClassName");
	private final static boolean traceGetInstanceProperties = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.getInstanceProperties");
	private final static boolean traceGetPullBatchSize = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.getPullBatchSize");
	private final static boolean traceGetPullReceiveTimeout = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.getPullReceiveTimeout");
	private final static boolean traceGetPullWaitAfterFailure = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.getPullWaitAfterFailure");
	private final static boolean traceGetPullWaitAfterSuccess = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.getPullWaitAfterSuccess");
	private final static boolean traceGetPushBatchSize = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.getPushBatchSize");
	private final static boolean traceGetPushReceiveTimeout = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.getPushReceiveTimeout");
	private final static boolean traceGetPushWaitAfterFailure = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.getPushWaitAfterFailure");
	private final static boolean traceGetPushWaitAfterSuccess = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.getPushWaitAfterSuccess");
	private final static boolean traceGetQueueConnectionFactoryLookupName = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.getQueueConnectionFactoryLookupName");
	private final static boolean traceGetTopicConnectionFactoryLookupName = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.getTopicConnectionFactoryLookupName");
	/**
	 * traceInit controls only the enter and exit records of init. The ExceptionLog entry for a
	 * failing init is written regardless of this flag.
	 */
	private final static boolean traceInit = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.init");
	private final static boolean traceUseResourceAdapter = com.sybase.djc.log.TraceLog.trace("com.sybase.jms.client.JmsProvider.useResourceAdapter");


	/* ------------------- createQueueConnection --------------------------- */
	public javax.jms.QueueConnection createQueueConnection() throws javax.jms.JMSException {
		// The outer try covers the trace calls as well as the superclass call, so a failure in
		// either is reported through exitWithException and then rethrown.
		try {
			if (traceCreateQueueConnection) {
				// The method takes no parameters, so entry is recorded with the shared empty
				// argument array. The +2 indent set next is balanced by the -2 in the finally
				// below.
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.createQueueConnection", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			javax.jms.QueueConnection result;
			// The finally undoes the +2 indent whether the superclass returns or throws, so a
			// failed call does not leave later trace output shifted. Because it runs before
			// exitWithResult or exitWithException, both exit records are written at the same
			// indent as the entry.
			try {
				result = super.createQueueConnection();
			} finally {
				if (traceCreateQueueConnection) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceCreateQueueConnection) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.createQueueConnection", result);
			return result;
		} catch (Throwable ex_) {
			if (traceCreateQueueConnection) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.createQueueConnection", ex_);
			// JMSException is the only checked exception this method declares, so it is rethrown
			// with its type intact. Anything else goes through ExceptionUtil.rethrow, and the
			// throw in front lets Java's flow analysis treat the catch as always ending in a
			// throw.
			if (ex_ instanceof javax.jms.JMSException) throw (javax.jms.JMSException)ex_;
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- createTopicConnection --------------------------- */
	public javax.jms.TopicConnection createTopicConnection() throws javax.jms.JMSException {
		// This is the same wrapping as createQueueConnection, guarded by its own flag, so either
		// connection kind can be traced without the other. A JMSException from the superclass
		// reaches the caller unchanged.
		try {
			if (traceCreateTopicConnection) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.createTopicConnection", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			javax.jms.TopicConnection result;
			try {
				result = super.createTopicConnection();
			} finally {
				if (traceCreateTopicConnection) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceCreateTopicConnection) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.createTopicConnection", result);
			return result;
		} catch (Throwable ex_) {
			if (traceCreateTopicConnection) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.createTopicConnection", ex_);
			if (ex_ instanceof javax.jms.JMSException) throw (javax.jms.JMSException)ex_;
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- getInitialContextFactoryClassName --------------------------- */
	public String getInitialContextFactoryClassName() {
		// The String from the superclass is handed to exitWithResult and returned as is; this
		// wrapper neither checks nor alters it.
		try {
			if (traceGetInitialContextFactoryClassName) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.getInitialContextFactoryClassName", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			String result;
			try {
				result = super.getInitialContextFactoryClassName();
			} finally {
				if (traceGetInitialContextFactoryClassName) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceGetInitialContextFactoryClassName) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.getInitialContextFactoryClassName", result);
			return result;
		} catch (Throwable ex_) {
			if (traceGetInitialContextFactoryClassName) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.getInitialContextFactoryClassName", ex_);
			// No checked exception is declared here, so every failure, whether from the superclass
			// or from a trace call, goes through ExceptionUtil.rethrow.
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- getInstanceProperties --------------------------- */
	public com.sybase.djc.properties.PropertyMap getInstanceProperties() {
		// The PropertyMap is returned exactly as the superclass gives it; this override only adds
		// tracing and makes no copy of its own.
		try {
			if (traceGetInstanceProperties) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.getInstanceProperties", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			com.sybase.djc.properties.PropertyMap result;
			try {
				result = super.getInstanceProperties();
			} finally {
				if (traceGetInstanceProperties) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceGetInstanceProperties) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.getInstanceProperties", result);
			return result;
		} catch (Throwable ex_) {
			if (traceGetInstanceProperties) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.getInstanceProperties", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- getPullBatchSize --------------------------- */
	public int getPullBatchSize() {
		// Each pull and push getter below follows one pattern: flag check, indent up, superclass
		// call, indent down in a finally, and the traced result. Only the flag, the name string
		// and the boxing type differ.
		try {
			if (traceGetPullBatchSize) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.getPullBatchSize", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			int result;
			try {
				result = super.getPullBatchSize();
			} finally {
				if (traceGetPullBatchSize) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			// The int is boxed into an Integer only inside the flag check, so an untraced call
			// makes no extra allocation. The caller still receives the plain int.
			if (traceGetPullBatchSize) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.getPullBatchSize", new Integer(result));
			return result;
		} catch (Throwable ex_) {
			if (traceGetPullBatchSize) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.getPullBatchSize", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- getPullReceiveTimeout --------------------------- */
	public long getPullReceiveTimeout() {
		// The receive timeout is a long taken straight from the superclass. It is boxed as a Long
		// only for the trace record.
		try {
			if (traceGetPullReceiveTimeout) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.getPullReceiveTimeout", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			long result;
			try {
				result = super.getPullReceiveTimeout();
			} finally {
				if (traceGetPullReceiveTimeout) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			// The Long built here exists only for exitWithResult; the returned value is the
			// original primitive.
			if (traceGetPullReceiveTimeout) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.getPullReceiveTimeout", new Long(result));
			return result;
		} catch (Throwable ex_) {
			if (traceGetPullReceiveTimeout) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.getPullReceiveTimeout", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- getPullWaitAfterFailure --------------------------- */
	public long getPullWaitAfterFailure() {
		// The wait after a failure is passed through unchanged. Its flag is independent of the
		// wait-after-success flag, so either wait can be traced alone.
		try {
			if (traceGetPullWaitAfterFailure) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.getPullWaitAfterFailure", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			long result;
			try {
				result = super.getPullWaitAfterFailure();
			} finally {
				if (traceGetPullWaitAfterFailure) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceGetPullWaitAfterFailure) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.getPullWaitAfterFailure", new Long(result));
			return result;
		} catch (Throwable ex_) {
			if (traceGetPullWaitAfterFailure) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.getPullWaitAfterFailure", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- getPullWaitAfterSuccess --------------------------- */
	public long getPullWaitAfterSuccess() {
		// Same wrapping as getPullWaitAfterFailure, with its own flag and its own trace name.
		try {
			if (traceGetPullWaitAfterSuccess) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.getPullWaitAfterSuccess", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			long result;
			try {
				result = super.getPullWaitAfterSuccess();
			} finally {
				if (traceGetPullWaitAfterSuccess) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceGetPullWaitAfterSuccess) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.getPullWaitAfterSuccess", new Long(result));
			return result;
		} catch (Throwable ex_) {
			if (traceGetPullWaitAfterSuccess) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.getPullWaitAfterSuccess", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- getPushBatchSize --------------------------- */
	public int getPushBatchSize() {
		// This is boxed as an Integer for tracing, like getPullBatchSize. traceGetPushBatchSize is
		// separate from the pull flag, so push and pull settings can be traced separately.
		try {
			if (traceGetPushBatchSize) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.getPushBatchSize", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			int result;
			try {
				result = super.getPushBatchSize();
			} finally {
				if (traceGetPushBatchSize) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceGetPushBatchSize) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.getPushBatchSize", new Integer(result));
			return result;
		} catch (Throwable ex_) {
			if (traceGetPushBatchSize) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.getPushBatchSize", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- getPushReceiveTimeout --------------------------- */
	public long getPushReceiveTimeout() {
		// The push receive timeout is passed through unchanged, and only the trace record sees it
		// boxed as a Long.
		try {
			if (traceGetPushReceiveTimeout) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.getPushReceiveTimeout", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			long result;
			try {
				result = super.getPushReceiveTimeout();
			} finally {
				if (traceGetPushReceiveTimeout) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceGetPushReceiveTimeout) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.getPushReceiveTimeout", new Long(result));
			return result;
		} catch (Throwable ex_) {
			if (traceGetPushReceiveTimeout) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.getPushReceiveTimeout", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- getPushWaitAfterFailure --------------------------- */
	public long getPushWaitAfterFailure() {
		// The push wait after a failure is returned as the superclass gives it, and only the trace
		// record boxes it.
		try {
			if (traceGetPushWaitAfterFailure) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.getPushWaitAfterFailure", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			long result;
			try {
				result = super.getPushWaitAfterFailure();
			} finally {
				if (traceGetPushWaitAfterFailure) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceGetPushWaitAfterFailure) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.getPushWaitAfterFailure", new Long(result));
			return result;
		} catch (Throwable ex_) {
			if (traceGetPushWaitAfterFailure) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.getPushWaitAfterFailure", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- getPushWaitAfterSuccess --------------------------- */
	public long getPushWaitAfterSuccess() {
		// Same pattern as the other long getters. The boxing to Long happens only when
		// traceGetPushWaitAfterSuccess is on.
		try {
			if (traceGetPushWaitAfterSuccess) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.getPushWaitAfterSuccess", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			long result;
			try {
				result = super.getPushWaitAfterSuccess();
			} finally {
				if (traceGetPushWaitAfterSuccess) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceGetPushWaitAfterSuccess) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.getPushWaitAfterSuccess", new Long(result));
			return result;
		} catch (Throwable ex_) {
			if (traceGetPushWaitAfterSuccess) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.getPushWaitAfterSuccess", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- getQueueConnectionFactoryLookupName --------------------------- */
	public String getQueueConnectionFactoryLookupName() {
		// Returns whatever lookup name the superclass gives. Tracing records the name but does not
		// validate it.
		try {
			if (traceGetQueueConnectionFactoryLookupName) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.getQueueConnectionFactoryLookupName", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			String result;
			try {
				result = super.getQueueConnectionFactoryLookupName();
			} finally {
				if (traceGetQueueConnectionFactoryLookupName) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceGetQueueConnectionFactoryLookupName) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.getQueueConnectionFactoryLookupName", result);
			return result;
		} catch (Throwable ex_) {
			if (traceGetQueueConnectionFactoryLookupName) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.getQueueConnectionFactoryLookupName", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- getTopicConnectionFactoryLookupName --------------------------- */
	public String getTopicConnectionFactoryLookupName() {
		// Same wrapping as getQueueConnectionFactoryLookupName, with its own flag, so topic
		// lookups can be traced separately from queue lookups.
		try {
			if (traceGetTopicConnectionFactoryLookupName) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.getTopicConnectionFactoryLookupName", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			String result;
			try {
				result = super.getTopicConnectionFactoryLookupName();
			} finally {
				if (traceGetTopicConnectionFactoryLookupName) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceGetTopicConnectionFactoryLookupName) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.getTopicConnectionFactoryLookupName", result);
			return result;
		} catch (Throwable ex_) {
			if (traceGetTopicConnectionFactoryLookupName) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.getTopicConnectionFactoryLookupName", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- init --------------------------- */
	public void init(java.lang.String name) {
		// init is the only wrapped method with a parameter, so its entry record carries the name
		// in a one-element array instead of the empty array.
		try {
			if (traceInit) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.init", new Object[] { name });
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			// Unlike the other methods, init has an inner catch. It writes every superclass
			// failure to ExceptionLog, tagged with the full method signature, before rethrowing,
			// so failures are logged even when tracing is off.
			try {
				super.init(name);
			} catch (Throwable ex_) {
				boolean ignore = false;
				if (!ignore) com.sybase.djc.log.ExceptionLog.log(ex_, "com.sybase.jms.client.JmsProvider.init(java.lang.String)");
				throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
			} finally {
				// This finally runs after the inner catch rethrows too, so the indent is restored
				// before the outer catch records the exception.
				if (traceInit) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			// init returns nothing, so exit is recorded without a result.
			if (traceInit) com.sybase.djc.log.TraceLog.exit("com.sybase.jms.client.JmsProvider.init");
		} catch (Throwable ex_) {
			// A throwable leaving the inner catch is caught again here. On an init failure
			// ExceptionUtil.rethrow is therefore applied twice: first to the superclass's
			// throwable, then to whatever the first call produced.
			if (traceInit) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.init", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}

	/* ------------------- useResourceAdapter --------------------------- */
	public boolean useResourceAdapter() {
		// The boolean result is boxed into a Boolean only for the trace record, and the caller
		// receives the plain value.
		try {
			if (traceUseResourceAdapter) {
				com.sybase.djc.log.TraceLog.enter("com.sybase.jms.client.JmsProvider.useResourceAdapter", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
				com.sybase.djc.log.TraceLog.setIndent(+2);
				com.sybase.djc.log.TraceLog.showInstance(this);
			}
			boolean result;
			try {
				result = super.useResourceAdapter();
			} finally {
				if (traceUseResourceAdapter) com.sybase.djc.log.TraceLog.setIndent(-2);
			}
			if (traceUseResourceAdapter) com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.jms.client.JmsProvider.useResourceAdapter", new Boolean(result));
			return result;
		} catch (Throwable ex_) {
			if (traceUseResourceAdapter) com.sybase.djc.log.TraceLog.exitWithException("com.sybase.jms.client.JmsProvider.useResourceAdapter", ex_);
			throw com.sybase.djc.util.ExceptionUtil.rethrow(ex_);
		}
	}


}

/*
 * Adds optional call tracing around the session operations that SessionImpl already implements,
 * and leaves all behaviour to the superclass. Each override reads a static flag fixed when the
 * class loads. When the flag is on, it logs entry with the arguments and raises the trace indent,
 * calls the matching super method, restores the indent in a finally block, and logs either the
 * result or the thrown throwable. JMSException propagates as the same object, and any other
 * throwable is thrown through ExceptionUtil.rethrow. The class declares no instance fields, so all
 * session state and any required call order stay with SessionImpl.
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
import javax.jms.StreamMessage;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicSubscriber;

/**
 * Declared final, so these traced overrides are the last level. Every override keeps the
 * superclass signature, so code holding a SessionImpl reference reaches the traced path through
 * ordinary virtual dispatch.
 */
final public class SessionImpl_DJC extends SessionImpl {

	/* ***** ***** CLASS ***** ***** */

	private static final boolean traceAcknowledgeAll = TraceLog.trace("com.sybase.jms.client.SessionImpl.acknowledgeAll");
	/**
	 * Each flag caches the answer of TraceLog.trace for one key during class initialization.
	 * Because the fields are static final, changing a trace setting after this class has loaded
	 * does not change what these wrappers do.
	 */
	private static final boolean traceAcknowledgeLater = TraceLog.trace("com.sybase.jms.client.SessionImpl.acknowledgeLater");
	private static final boolean traceAcknowledgeNow = TraceLog.trace("com.sybase.jms.client.SessionImpl.acknowledgeNow");
	private static final boolean traceAddCommand = TraceLog.trace("com.sybase.jms.client.SessionImpl.addCommand");
	private static final boolean traceAddConsumer = TraceLog.trace("com.sybase.jms.client.SessionImpl.addConsumer");
	private static final boolean traceAddProducer = TraceLog.trace("com.sybase.jms.client.SessionImpl.addProducer");
	private static final boolean traceCheckNotQueueSession = TraceLog.trace("com.sybase.jms.client.SessionImpl.checkNotQueueSession");
	private static final boolean traceCheckNotTopicSession = TraceLog.trace("com.sybase.jms.client.SessionImpl.checkNotTopicSession");
	private static final boolean traceClose = TraceLog.trace("com.sybase.jms.client.SessionImpl.close");
	private static final boolean traceCommit = TraceLog.trace("com.sybase.jms.client.SessionImpl.commit");
	private static final boolean traceCreateBrowser = TraceLog.trace("com.sybase.jms.client.SessionImpl.createBrowser");
	/**
	 * Reads the same key as traceCreateBrowser, so both createBrowser overloads are traced or
	 * untraced together. The second field only gives the second overload its own guard variable.
	 */
	private static final boolean traceCreateBrowser2 = TraceLog.trace("com.sybase.jms.client.SessionImpl.createBrowser");
	private static final boolean traceCreateBytesMessage = TraceLog.trace("com.sybase.jms.client.SessionImpl.createBytesMessage");
	private static final boolean traceCreateConsumer = TraceLog.trace("com.sybase.jms.client.SessionImpl.createConsumer");
	/**
	 * This flag, traceCreateConsumer and traceCreateConsumer3 all read the createConsumer key, so
	 * enabling that one key traces all three consumer overloads at once.
	 */
	private static final boolean traceCreateConsumer2 = TraceLog.trace("com.sybase.jms.client.SessionImpl.createConsumer");
	private static final boolean traceCreateConsumer3 = TraceLog.trace("com.sybase.jms.client.SessionImpl.createConsumer");
	private static final boolean traceCreateDurableSubscriber = TraceLog.trace("com.sybase.jms.client.SessionImpl.createDurableSubscriber");
	/**
	 * Shares the createDurableSubscriber key with the two-argument overload. The four-argument
	 * form therefore cannot be traced on its own.
	 */
	private static final boolean traceCreateDurableSubscriber2 = TraceLog.trace("com.sybase.jms.client.SessionImpl.createDurableSubscriber");
	private static final boolean traceCreateMapMessage = TraceLog.trace("com.sybase.jms.client.SessionImpl.createMapMessage");
	private static final boolean traceCreateMessage = TraceLog.trace("com.sybase.jms.client.SessionImpl.createMessage");
	private static final boolean traceCreateObjectMessage = TraceLog.trace("com.sybase.jms.client.SessionImpl.createObjectMessage");
	/**
	 * Both createObjectMessage overloads, with and without a payload, hang off this one key.
	 */
	private static final boolean traceCreateObjectMessage2 = TraceLog.trace("com.sybase.jms.client.SessionImpl.createObjectMessage");
	private static final boolean traceCreateProducer = TraceLog.trace("com.sybase.jms.client.SessionImpl.createProducer");
	private static final boolean traceCreateQueue = TraceLog.trace("com.sybase.jms.client.SessionImpl.createQueue");
	private static final boolean traceCreateStreamMessage = TraceLog.trace("com.sybase.jms.client.SessionImpl.createStreamMessage");
	private static final boolean traceCreateTemporaryQueue = TraceLog.trace("com.sybase.jms.client.SessionImpl.createTemporaryQueue");
	private static final boolean traceCreateTemporaryTopic = TraceLog.trace("com.sybase.jms.client.SessionImpl.createTemporaryTopic");
	private static final boolean traceCreateTextMessage = TraceLog.trace("com.sybase.jms.client.SessionImpl.createTextMessage");
	/**
	 * The empty and the string-taking createTextMessage overloads share this key.
	 */
	private static final boolean traceCreateTextMessage2 = TraceLog.trace("com.sybase.jms.client.SessionImpl.createTextMessage");
	private static final boolean traceCreateTopic = TraceLog.trace("com.sybase.jms.client.SessionImpl.createTopic");
	private static final boolean traceCurrentThreadHasTransactionContext = TraceLog.trace("com.sybase.jms.client.SessionImpl.currentThreadHasTransactionContext");
	private static final boolean traceGetAcknowledgeMode = TraceLog.trace("com.sybase.jms.client.SessionImpl.getAcknowledgeMode");
	/**
	 * The key ends in getClientID with a capital D, matching the method it guards, while the field
	 * name uses Id. A search for the trace setting has to use the key's spelling.
	 */
	private static final boolean traceGetClientId = TraceLog.trace("com.sybase.jms.client.SessionImpl.getClientID");
	private static final boolean traceGetCommands = TraceLog.trace("com.sybase.jms.client.SessionImpl.getCommands");
	private static final boolean traceGetConnection = TraceLog.trace("com.sybase.jms.client.SessionImpl.getConnection");
	private static final boolean traceGetConnectionFactory = TraceLog.trace("com.sybase.jms.client.SessionImpl.getConnectionFactory");
	private static final boolean traceGetConsumerLock = TraceLog.trace("com.sybase.jms.client.SessionImpl.getConsumerLock");
	private static final boolean traceGetLazyAcks = TraceLog.trace("com.sybase.jms.client.SessionImpl.getLazyAcks");
	private static final boolean traceGetListenerLock = TraceLog.trace("com.sybase.jms.client.SessionImpl.getListenerLock");
	private static final boolean traceGetMessageListener = TraceLog.trace("com.sybase.jms.client.SessionImpl.getMessageListener");
	private static final boolean traceGetMessageService = TraceLog.trace("com.sybase.jms.client.SessionImpl.getMessageService");
	private static final boolean traceGetTransacted = TraceLog.trace("com.sybase.jms.client.SessionImpl.getTransacted");
	private static final boolean traceInit = TraceLog.trace("com.sybase.jms.client.SessionImpl.init");
	private static final boolean traceInterrupt = TraceLog.trace("com.sybase.jms.client.SessionImpl.interrupt");
	private static final boolean traceIsClosed = TraceLog.trace("com.sybase.jms.client.SessionImpl.isClosed");
	private static final boolean traceIsClosing = TraceLog.trace("com.sybase.jms.client.SessionImpl.isClosing");
	private static final boolean traceNextKey = TraceLog.trace("com.sybase.jms.client.SessionImpl.nextKey");
	private static final boolean traceNotifyClose = TraceLog.trace("com.sybase.jms.client.SessionImpl.notifyClose");
	/**
	 * The consumer and producer forms of notifyClose use one key, so a trace of closing
	 * notifications always shows both kinds together.
	 */
	private static final boolean traceNotifyClose2 = TraceLog.trace("com.sybase.jms.client.SessionImpl.notifyClose");
	private static final boolean traceReceive = TraceLog.trace("com.sybase.jms.client.SessionImpl.receive");
	/**
	 * Both receive overloads read this key even though their parameter orders differ, so their
	 * traced argument arrays have to be told apart by length.
	 */
	private static final boolean traceReceive2 = TraceLog.trace("com.sybase.jms.client.SessionImpl.receive");
	private static final boolean traceRecover = TraceLog.trace("com.sybase.jms.client.SessionImpl.recover");
	/**
	 * The no-argument recover and recover(MessageImpl) share this key.
	 */
	private static final boolean traceRecover2 = TraceLog.trace("com.sybase.jms.client.SessionImpl.recover");
	private static final boolean traceRecoverBatch = TraceLog.trace("com.sybase.jms.client.SessionImpl.recoverBatch");
	private static final boolean traceRefreshAcknowledgeCommand = TraceLog.trace("com.sybase.jms.client.SessionImpl.refreshAcknowledgeCommand");
	private static final boolean traceRollback = TraceLog.trace("com.sybase.jms.client.SessionImpl.rollback");
	private static final boolean traceRun = TraceLog.trace("com.sybase.jms.client.SessionImpl.run");
	/**
	 * run() and run(CommandType[]) share this key, so one setting covers both.
	 */
	private static final boolean traceRun2 = TraceLog.trace("com.sybase.jms.client.SessionImpl.run");
	private static final boolean traceSetAcknowledgeMode = TraceLog.trace("com.sybase.jms.client.SessionImpl.setAcknowledgeMode");
	private static final boolean traceSetMessageListener = TraceLog.trace("com.sybase.jms.client.SessionImpl.setMessageListener");
	private static final boolean traceStart = TraceLog.trace("com.sybase.jms.client.SessionImpl.start");
	private static final boolean traceStop = TraceLog.trace("com.sybase.jms.client.SessionImpl.stop");
	private static final boolean traceUnsubscribe = TraceLog.trace("com.sybase.jms.client.SessionImpl.unsubscribe");

	/* ***** ***** INSTANCE ***** ***** */

	public void acknowledgeAll() throws JMSException {
		// Pattern used by every traced override below. The outer try catches any Throwable raised
		// by the trace calls or by super, and the inner try/finally owns the indent, so the indent
		// is restored before the catch writes its record.
		try {
			// No parameters, so the shared empty array is passed as the argument list instead of a
			// new array being built on each traced call.
			if (traceAcknowledgeAll) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.acknowledgeAll", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// All acknowledgement work happens in SessionImpl. This layer only brackets it
				// with trace records.
				super.acknowledgeAll();
			}
			finally {
				// This finally runs before the outer catch. An exception record is therefore
				// written at the same indent as the matching enter record, not at the nested one.
				if (traceAcknowledgeAll) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			// Reached only when something inside threw. The normal exit record at the end is then
			// skipped, so a call writes this record or that one, never both.
			if (traceAcknowledgeAll) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.acknowledgeAll", $x);
			// JMSException is thrown again as the same object, so callers still see the declared
			// checked type. Any other throwable goes to ExceptionUtil.rethrow, and whatever that
			// returns is what gets thrown.
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		// A void method, so exit is used instead of exitWithResult.
		if (traceAcknowledgeAll) TraceLog.exit("com.sybase.jms.client.SessionImpl.acknowledgeAll");
	}
	public void acknowledgeLater(MessageImpl m) throws JMSException {
		try {
			if (traceAcknowledgeLater) {
				// The message object is the single element of the argument array that TraceLog
				// receives, so it is recorded even if the superclass later rejects it.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.acknowledgeLater", new Object[] {m});
				TraceLog.setIndent(2);
			}
			try {
				// m is handed over exactly as received, null included. What acknowledging later
				// means is decided entirely by SessionImpl.acknowledgeLater.
				super.acknowledgeLater(m);
			}
			finally {
				if (traceAcknowledgeLater) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceAcknowledgeLater) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.acknowledgeLater", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceAcknowledgeLater) TraceLog.exit("com.sybase.jms.client.SessionImpl.acknowledgeLater");
	}
	public void acknowledgeNow(MessageImpl m) throws JMSException {
		try {
			if (traceAcknowledgeNow) {
				// Same argument shape as acknowledgeLater. Only the superclass method and the
				// trace key differ, so the two can be traced independently.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.acknowledgeNow", new Object[] {m});
				TraceLog.setIndent(2);
			}
			try {
				// The superclass performs the acknowledgement itself. Any failure comes back
				// through the catch below and is logged with this method's key.
				super.acknowledgeNow(m);
			}
			finally {
				if (traceAcknowledgeNow) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceAcknowledgeNow) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.acknowledgeNow", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceAcknowledgeNow) TraceLog.exit("com.sybase.jms.client.SessionImpl.acknowledgeNow");
	}
	public void addCommand(CommandType command) {
		try {
			if (traceAddCommand) {
				// The command is logged before it is passed on, so the trace shows which command
				// was supplied even when the superclass then fails.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.addCommand", new Object[] {command});
				TraceLog.setIndent(2);
			}
			try {
				// Forwarded unchanged. No null check is made here, so handling of a null command
				// is left to SessionImpl.
				super.addCommand(command);
			}
			finally {
				if (traceAddCommand) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceAddCommand) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.addCommand", $x);
			// addCommand declares no checked exception, so there is no JMSException branch. Every
			// caught throwable goes through ExceptionUtil.rethrow.
			throw ExceptionUtil.rethrow($x);
		}
		if (traceAddCommand) TraceLog.exit("com.sybase.jms.client.SessionImpl.addCommand");
	}
	public void addConsumer(MessageConsumerImpl consumer) {
		try {
			if (traceAddConsumer) {
				// The consumer is recorded as the only argument, so the trace shows which consumer
				// object was registered.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.addConsumer", new Object[] {consumer});
				TraceLog.setIndent(2);
			}
			try {
				// Registration happens in the superclass. notifyClose(MessageConsumerImpl) further
				// down is the traced counterpart taking the same type.
				super.addConsumer(consumer);
			}
			finally {
				if (traceAddConsumer) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceAddConsumer) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.addConsumer", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceAddConsumer) TraceLog.exit("com.sybase.jms.client.SessionImpl.addConsumer");
	}
	public void addProducer(MessageProducerImpl producer) {
		try {
			if (traceAddProducer) {
				// The producer is recorded before it is handed on, in the same way as addConsumer.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.addProducer", new Object[] {producer});
				TraceLog.setIndent(2);
			}
			try {
				// Forwarded as is. notifyClose(MessageProducerImpl) below takes the same type and
				// is traced under a different key.
				super.addProducer(producer);
			}
			finally {
				if (traceAddProducer) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceAddProducer) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.addProducer", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceAddProducer) TraceLog.exit("com.sybase.jms.client.SessionImpl.addProducer");
	}
	public void checkNotQueueSession() throws JMSException {
		try {
			if (traceCheckNotQueueSession) {
				// No arguments to record. The trace shows only whether the check returned or
				// threw.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.checkNotQueueSession", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// Any exception this check raises is logged through exitWithException and then
				// reaches the caller with its type kept.
				super.checkNotQueueSession();
			}
			finally {
				if (traceCheckNotQueueSession) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCheckNotQueueSession) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.checkNotQueueSession", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCheckNotQueueSession) TraceLog.exit("com.sybase.jms.client.SessionImpl.checkNotQueueSession");
	}
	public void checkNotTopicSession() throws JMSException {
		try {
			if (traceCheckNotTopicSession) {
				// Mirror of checkNotQueueSession with its own key, so the two checks can be traced
				// separately.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.checkNotTopicSession", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// Returns normally or lets the superclass's throwable propagate. Nothing is
				// swallowed.
				super.checkNotTopicSession();
			}
			finally {
				if (traceCheckNotTopicSession) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCheckNotTopicSession) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.checkNotTopicSession", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCheckNotTopicSession) TraceLog.exit("com.sybase.jms.client.SessionImpl.checkNotTopicSession");
	}
	public void close() throws JMSException {
		try {
			if (traceClose) {
				// Tracing close writes an enter record here and an exit or exception record at the
				// end.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// Any overridable method that SessionImpl.close calls on this object dispatches to
				// the overrides in this class. If its own flag is on, it is traced at the indent
				// raised above, which nests it under this close record.
				super.close();
			}
			finally {
				if (traceClose) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceClose) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.close", $x);
			// A JMSException from close reaches the caller unchanged after being logged.
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceClose) TraceLog.exit("com.sybase.jms.client.SessionImpl.close");
	}
	public void commit() throws JMSException {
		try {
			if (traceCommit) {
				// commit takes no arguments, so only the transition of the call is traced.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.commit", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// Transaction handling is done in SessionImpl.commit. The wrapper neither retries
				// nor adds state.
				super.commit();
			}
			finally {
				if (traceCommit) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCommit) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.commit", $x);
			// A failing commit is logged with the commit key before the same JMSException is
			// thrown again.
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCommit) TraceLog.exit("com.sybase.jms.client.SessionImpl.commit");
	}
	public QueueBrowser createBrowser(Queue queue) throws JMSException {
		// $r is assigned only inside the inner try. If super throws, control leaves through the
		// catch, so the return at the end is reached only with a value that super produced.
		QueueBrowser $r;
		try {
			if (traceCreateBrowser) {
				// The queue is the only traced argument for this overload.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createBrowser", new Object[] {queue});
				TraceLog.setIndent(2);
			}
			try {
				$r = super.createBrowser(queue);
			}
			finally {
				if (traceCreateBrowser) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateBrowser) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createBrowser", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		// The browser that super returned is recorded as the result before being handed to the
		// caller.
		if (traceCreateBrowser) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createBrowser", $r);
		return $r;
	}
	public QueueBrowser createBrowser(Queue queue, String string) throws JMSException {
		QueueBrowser $r;
		try {
			if (traceCreateBrowser2) {
				// queue and string go into the argument array in declaration order. A two-element
				// entry marks this overload, since both overloads log under the same key.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createBrowser", new Object[] {queue, string});
				TraceLog.setIndent(2);
			}
			try {
				// The second argument is passed through untouched, and its meaning is defined by
				// SessionImpl.createBrowser(Queue, String).
				$r = super.createBrowser(queue,string);
			}
			finally {
				if (traceCreateBrowser2) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateBrowser2) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createBrowser", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateBrowser2) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createBrowser", $r);
		return $r;
	}
	public BytesMessage createBytesMessage() throws JMSException {
		BytesMessage $r;
		try {
			if (traceCreateBytesMessage) {
				// No arguments, so the enter record carries an empty array.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createBytesMessage", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// The superclass creates the message object. It is returned under the BytesMessage
				// interface type whatever its concrete class is.
				$r = super.createBytesMessage();
			}
			finally {
				if (traceCreateBytesMessage) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateBytesMessage) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createBytesMessage", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		// The new message is logged as the result, which ties later trace lines that mention this
		// message back to its creation.
		if (traceCreateBytesMessage) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createBytesMessage", $r);
		return $r;
	}
	public MessageConsumer createConsumer(Destination destination) throws JMSException {
		MessageConsumer $r;
		try {
			if (traceCreateConsumer) {
				// Only the destination is recorded, since this overload has no selector or noLocal
				// flag.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createConsumer", new Object[] {destination});
				TraceLog.setIndent(2);
			}
			try {
				// The consumer is created in the superclass. The wrapper only sees the returned
				// MessageConsumer.
				$r = super.createConsumer(destination);
			}
			finally {
				if (traceCreateConsumer) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateConsumer) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createConsumer", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateConsumer) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createConsumer", $r);
		return $r;
	}
	public MessageConsumer createConsumer(Destination destination, String messageSelector) throws JMSException {
		MessageConsumer $r;
		try {
			if (traceCreateConsumer2) {
				// destination and messageSelector are recorded in order. A null selector appears
				// in the array as null.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createConsumer", new Object[] {destination, messageSelector});
				TraceLog.setIndent(2);
			}
			try {
				// messageSelector goes to super unchanged, so any meaning of a null or empty
				// selector is decided there.
				$r = super.createConsumer(destination,messageSelector);
			}
			finally {
				if (traceCreateConsumer2) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateConsumer2) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createConsumer", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateConsumer2) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createConsumer", $r);
		return $r;
	}
	public MessageConsumer createConsumer(Destination destination, String messageSelector, boolean noLocal) throws JMSException {
		MessageConsumer $r;
		try {
			if (traceCreateConsumer3) {
				// noLocal is boxed with Boolean.valueOf only inside the traced branch, so untraced
				// calls allocate no wrapper objects.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createConsumer", new Object[] {destination, messageSelector, Boolean.valueOf(noLocal)});
				TraceLog.setIndent(2);
			}
			try {
				// All three arguments are forwarded in the same order they were received.
				$r = super.createConsumer(destination,messageSelector,noLocal);
			}
			finally {
				if (traceCreateConsumer3) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateConsumer3) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createConsumer", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		// The created consumer is logged as the result, after the indent has been restored.
		if (traceCreateConsumer3) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createConsumer", $r);
		return $r;
	}
	public TopicSubscriber createDurableSubscriber(Topic topic, String name) throws JMSException {
		TopicSubscriber $r;
		try {
			if (traceCreateDurableSubscriber) {
				// name is logged together with the topic, so the trace shows which durable
				// subscription name the call used.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createDurableSubscriber", new Object[] {topic, name});
				TraceLog.setIndent(2);
			}
			try {
				// The durable subscriber comes back typed as TopicSubscriber, as the superclass
				// returns it.
				$r = super.createDurableSubscriber(topic,name);
			}
			finally {
				if (traceCreateDurableSubscriber) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateDurableSubscriber) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createDurableSubscriber", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateDurableSubscriber) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createDurableSubscriber", $r);
		return $r;
	}
	public TopicSubscriber createDurableSubscriber(Topic topic, String name, String messageSelector, boolean noLocal) throws JMSException {
		TopicSubscriber $r;
		try {
			if (traceCreateDurableSubscriber2) {
				// Four arguments are recorded. As elsewhere, noLocal is boxed only when this
				// overload's flag is on.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createDurableSubscriber", new Object[] {topic, name, messageSelector, Boolean.valueOf(noLocal)});
				TraceLog.setIndent(2);
			}
			try {
				// Each argument is forwarded in order, with no defaults filled in here.
				$r = super.createDurableSubscriber(topic,name,messageSelector,noLocal);
			}
			finally {
				if (traceCreateDurableSubscriber2) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateDurableSubscriber2) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createDurableSubscriber", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateDurableSubscriber2) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createDurableSubscriber", $r);
		return $r;
	}
	public MapMessage createMapMessage() throws JMSException {
		MapMessage $r;
		try {
			if (traceCreateMapMessage) {
				// Empty argument list, since map messages are created without parameters.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createMapMessage", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// The map message is built by SessionImpl and returned unchanged.
				$r = super.createMapMessage();
			}
			finally {
				if (traceCreateMapMessage) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateMapMessage) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createMapMessage", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateMapMessage) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createMapMessage", $r);
		return $r;
	}
	public Message createMessage() throws JMSException {
		Message $r;
		try {
			if (traceCreateMessage) {
				// The plain Message factory follows the same tracing shape as the typed ones.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createMessage", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// Returned under the Message interface, whatever concrete type the superclass
				// chooses.
				$r = super.createMessage();
			}
			finally {
				if (traceCreateMessage) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateMessage) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createMessage", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateMessage) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createMessage", $r);
		return $r;
	}
	public ObjectMessage createObjectMessage() throws JMSException {
		ObjectMessage $r;
		try {
			if (traceCreateObjectMessage) {
				// Empty argument list for the payload-less form.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createObjectMessage", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// The payload is set later, if at all, by the caller on the returned
				// ObjectMessage.
				$r = super.createObjectMessage();
			}
			finally {
				if (traceCreateObjectMessage) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateObjectMessage) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createObjectMessage", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateObjectMessage) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createObjectMessage", $r);
		return $r;
	}
	public ObjectMessage createObjectMessage(Serializable object) throws JMSException {
		ObjectMessage $r;
		try {
			if (traceCreateObjectMessage2) {
				// The Serializable payload is placed in the argument array, so tracing this
				// overload hands the payload object itself to TraceLog.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createObjectMessage", new Object[] {object});
				TraceLog.setIndent(2);
			}
			try {
				// The payload reference is passed straight to super. This layer does not inspect
				// or serialize it.
				$r = super.createObjectMessage(object);
			}
			finally {
				if (traceCreateObjectMessage2) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateObjectMessage2) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createObjectMessage", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateObjectMessage2) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createObjectMessage", $r);
		return $r;
	}
	public MessageProducer createProducer(Destination destination) throws JMSException {
		MessageProducer $r;
		try {
			if (traceCreateProducer) {
				// The destination is in the enter record, so a failed producer creation shows both
				// its input and its exception in the trace.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createProducer", new Object[] {destination});
				TraceLog.setIndent(2);
			}
			try {
				// The producer is created in the superclass. The addProducer wrapper above handles
				// registration when the superclass calls it.
				$r = super.createProducer(destination);
			}
			finally {
				if (traceCreateProducer) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateProducer) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createProducer", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateProducer) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createProducer", $r);
		return $r;
	}
	public Queue createQueue(String queueName) throws JMSException {
		Queue $r;
		try {
			if (traceCreateQueue) {
				// queueName is recorded before the superclass resolves it, so the requested name
				// is visible even when the call fails.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createQueue", new Object[] {queueName});
				TraceLog.setIndent(2);
			}
			try {
				// The name goes through unchanged, including null or empty strings.
				$r = super.createQueue(queueName);
			}
			finally {
				if (traceCreateQueue) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateQueue) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createQueue", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateQueue) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createQueue", $r);
		return $r;
	}
	public StreamMessage createStreamMessage() throws JMSException {
		StreamMessage $r;
		try {
			if (traceCreateStreamMessage) {
				// Stream messages take no creation arguments.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createStreamMessage", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// The stream message comes back as the superclass built it.
				$r = super.createStreamMessage();
			}
			finally {
				if (traceCreateStreamMessage) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateStreamMessage) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createStreamMessage", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateStreamMessage) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createStreamMessage", $r);
		return $r;
	}
	public TemporaryQueue createTemporaryQueue() throws JMSException {
		TemporaryQueue $r;
		try {
			if (traceCreateTemporaryQueue) {
				// The temporary queue is created without a name argument, so the trace shows only
				// the returned object.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createTemporaryQueue", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// Lifetime of the temporary queue is governed by SessionImpl and the connection,
				// not by this wrapper.
				$r = super.createTemporaryQueue();
			}
			finally {
				if (traceCreateTemporaryQueue) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateTemporaryQueue) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createTemporaryQueue", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		// Logging the result records the temporary queue that was created, which is the only place
		// its identity shows up in this trace.
		if (traceCreateTemporaryQueue) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createTemporaryQueue", $r);
		return $r;
	}
	public TemporaryTopic createTemporaryTopic() throws JMSException {
		TemporaryTopic $r;
		try {
			if (traceCreateTemporaryTopic) {
				// The temporary topic counterpart of createTemporaryQueue, with its own trace key.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createTemporaryTopic", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// Created entirely by the superclass.
				$r = super.createTemporaryTopic();
			}
			finally {
				if (traceCreateTemporaryTopic) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateTemporaryTopic) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createTemporaryTopic", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateTemporaryTopic) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createTemporaryTopic", $r);
		return $r;
	}
	public TextMessage createTextMessage() throws JMSException {
		TextMessage $r;
		try {
			if (traceCreateTextMessage) {
				// Empty-body text message. The text can be set on the returned object afterwards.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createTextMessage", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// No text is passed, so the message content starts as the superclass sets it.
				$r = super.createTextMessage();
			}
			finally {
				if (traceCreateTextMessage) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateTextMessage) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createTextMessage", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateTextMessage) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createTextMessage", $r);
		return $r;
	}
	public TextMessage createTextMessage(String string) throws JMSException {
		TextMessage $r;
		try {
			if (traceCreateTextMessage2) {
				// The text is recorded as the single argument. Long texts are therefore handed
				// whole to TraceLog when this flag is on.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createTextMessage", new Object[] {string});
				TraceLog.setIndent(2);
			}
			try {
				// The string is passed through unchanged, null included.
				$r = super.createTextMessage(string);
			}
			finally {
				if (traceCreateTextMessage2) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateTextMessage2) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createTextMessage", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateTextMessage2) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createTextMessage", $r);
		return $r;
	}
	public Topic createTopic(String topicName) throws JMSException {
		Topic $r;
		try {
			if (traceCreateTopic) {
				// topicName is recorded before resolution, in the same way as createQueue.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.createTopic", new Object[] {topicName});
				TraceLog.setIndent(2);
			}
			try {
				// Topic lookup or creation is left to SessionImpl.createTopic.
				$r = super.createTopic(topicName);
			}
			finally {
				if (traceCreateTopic) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCreateTopic) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.createTopic", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceCreateTopic) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.createTopic", $r);
		return $r;
	}
	public boolean currentThreadHasTransactionContext() {
		// The result is kept in a primitive local. It is boxed only for the trace call at the end.
		boolean $r;
		try {
			if (traceCurrentThreadHasTransactionContext) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.currentThreadHasTransactionContext", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// Whether a transaction context exists for the calling thread is decided by the
				// superclass. The wrapper adds no per-thread state.
				$r = super.currentThreadHasTransactionContext();
			}
			finally {
				if (traceCurrentThreadHasTransactionContext) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceCurrentThreadHasTransactionContext) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.currentThreadHasTransactionContext", $x);
			// There is no checked exception in the signature, so everything goes through
			// ExceptionUtil.rethrow.
			throw ExceptionUtil.rethrow($x);
		}
		// Boolean.valueOf boxes the answer only for the trace record. The caller still receives
		// the primitive.
		if (traceCurrentThreadHasTransactionContext) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.currentThreadHasTransactionContext", Boolean.valueOf($r));
		return $r;
	}
	/**
	 * Not traced: it builds the text for an invalid acknowledge mode and returns it. The caller
	 * decides whether to throw or log it.
	 */
	public String formatInvalidAckMode(int mode) {
		FormatBuffer $buffer;
		// A new FormatBuffer for each call. The buffer is local, so concurrent callers never share
		// one.
		$buffer = new FormatBuffer();
		$buffer.append("Invalid acknowledgeMode = ");
		// The refused mode is appended after the fixed prefix, so the text names the exact value
		// that was rejected, in whatever form FormatBuffer.format gives an int.
		$buffer.format(mode);
		String $r = $buffer.toString();
		return $r;
	}
	/**
	 * Returns the same constant text on every call. No trace flag is consulted.
	 */
	public String formatSessionClosed() {
		String $r = "Session is closed";
		return $r;
	}
	/**
	 * Constant text for a timed-out topic subscription. It refers the reader to the server log,
	 * and choosing when a timeout applies is left to the caller.
	 */
	public String formatSubscriptionTimeout() {
		String $r = "The topic subscription has timed out. Please check the server log file for more information.";
		return $r;
	}
	public int getAcknowledgeMode() throws JMSException {
		int $r;
		try {
			if (traceGetAcknowledgeMode) {
				// Getter with no arguments. The trace records only the returned mode.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.getAcknowledgeMode", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// The mode is read from the superclass. This layer keeps no copy.
				$r = super.getAcknowledgeMode();
			}
			finally {
				if (traceGetAcknowledgeMode) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceGetAcknowledgeMode) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.getAcknowledgeMode", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		// Integer.valueOf boxes the int mode only for the trace record.
		if (traceGetAcknowledgeMode) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.getAcknowledgeMode", Integer.valueOf($r));
		return $r;
	}
	public String getClientID() throws JMSException {
		String $r;
		try {
			if (traceGetClientId) {
				// Key and method name both use ID here. Only the field spells it differently.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.getClientID", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// The client identifier is whatever the superclass reports, null included.
				$r = super.getClientID();
			}
			finally {
				if (traceGetClientId) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceGetClientId) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.getClientID", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceGetClientId) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.getClientID", $r);
		return $r;
	}
	public CommandType[] getCommands() {
		CommandType[] $r;
		try {
			if (traceGetCommands) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.getCommands", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// The command array is returned as super hands it back. No copy is made at this
				// layer.
				$r = super.getCommands();
			}
			finally {
				if (traceGetCommands) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceGetCommands) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.getCommands", $x);
			// The signature declares no checked exception, so the only path out of the catch is
			// ExceptionUtil.rethrow.
			throw ExceptionUtil.rethrow($x);
		}
		if (traceGetCommands) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.getCommands", $r);
		return $r;
	}
	public ConnectionImpl getConnection() {
		ConnectionImpl $r;
		try {
			if (traceGetConnection) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.getConnection", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// ConnectionImpl resolves to this class's own package, since it is not among the
				// imports.
				$r = super.getConnection();
			}
			finally {
				if (traceGetConnection) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceGetConnection) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.getConnection", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceGetConnection) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.getConnection", $r);
		return $r;
	}
	public ConnectionFactory getConnectionFactory() {
		ConnectionFactory $r;
		try {
			if (traceGetConnectionFactory) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.getConnectionFactory", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// ConnectionFactory is not imported from javax.jms, so this return type is the
				// type of that name in this class's own package.
				$r = super.getConnectionFactory();
			}
			finally {
				if (traceGetConnectionFactory) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceGetConnectionFactory) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.getConnectionFactory", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceGetConnectionFactory) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.getConnectionFactory", $r);
		return $r;
	}
	public ReadWriteLock getConsumerLock() {
		ReadWriteLock $r;
		try {
			if (traceGetConsumerLock) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.getConsumerLock", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// ReadWriteLock comes from the util import above, not from java.util.concurrent.
				// The lock returned is the superclass's object, and this wrapper neither acquires
				// nor releases it, so callers keep the locking discipline.
				$r = super.getConsumerLock();
			}
			finally {
				if (traceGetConsumerLock) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceGetConsumerLock) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.getConsumerLock", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceGetConsumerLock) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.getConsumerLock", $r);
		return $r;
	}
	public CommandType[] getLazyAcks() {
		CommandType[] $r;
		try {
			if (traceGetLazyAcks) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.getLazyAcks", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// The array that super returns is passed on without copying, so callers see the
				// superclass's array object.
				$r = super.getLazyAcks();
			}
			finally {
				if (traceGetLazyAcks) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceGetLazyAcks) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.getLazyAcks", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceGetLazyAcks) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.getLazyAcks", $r);
		return $r;
	}
	public ReadWriteLock getListenerLock() {
		ReadWriteLock $r;
		try {
			if (traceGetListenerLock) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.getListenerLock", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// A second ReadWriteLock, separate from getConsumerLock. Callers must pick the
				// right one, because this wrapper does nothing to tell them apart.
				$r = super.getListenerLock();
			}
			finally {
				if (traceGetListenerLock) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceGetListenerLock) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.getListenerLock", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceGetListenerLock) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.getListenerLock", $r);
		return $r;
	}
	public MessageListener getMessageListener() throws JMSException {
		MessageListener $r;
		try {
			if (traceGetMessageListener) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.getMessageListener", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// Returns the session-level listener as the superclass holds it. It may be null
				// when none was set.
				$r = super.getMessageListener();
			}
			finally {
				if (traceGetMessageListener) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceGetMessageListener) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.getMessageListener", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceGetMessageListener) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.getMessageListener", $r);
		return $r;
	}
	public MessageService getMessageService() {
		MessageService $r;
		try {
			if (traceGetMessageService) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.getMessageService", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// MessageService is another type from this class's own package. It is returned
				// without change.
				$r = super.getMessageService();
			}
			finally {
				if (traceGetMessageService) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceGetMessageService) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.getMessageService", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceGetMessageService) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.getMessageService", $r);
		return $r;
	}
	public boolean getTransacted() throws JMSException {
		boolean $r;
		try {
			if (traceGetTransacted) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.getTransacted", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// The transacted flag is read from the superclass each time, with nothing cached
				// here.
				$r = super.getTransacted();
			}
			finally {
				if (traceGetTransacted) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceGetTransacted) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.getTransacted", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceGetTransacted) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.getTransacted", Boolean.valueOf($r));
		return $r;
	}
	public void init(ConnectionImpl connection, boolean transacted, int acknowledgeMode) throws JMSException {
		try {
			if (traceInit) {
				// All three init arguments are traced, with transacted and acknowledgeMode boxed,
				// so the trace shows the raw values before the superclass acts on them.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.init", new Object[] {connection, Boolean.valueOf(transacted), Integer.valueOf(acknowledgeMode)});
				TraceLog.setIndent(2);
			}
			try {
				// Setup is done entirely in SessionImpl.init. This layer adds no state, so nothing
				// here needs initializing first.
				super.init(connection,transacted,acknowledgeMode);
			}
			finally {
				if (traceInit) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceInit) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.init", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceInit) TraceLog.exit("com.sybase.jms.client.SessionImpl.init");
	}
	public void interrupt() {
		try {
			if (traceInterrupt) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.interrupt", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// No checked exception in the signature. Any throwable raised while interrupting
				// is logged, then goes through ExceptionUtil.rethrow.
				super.interrupt();
			}
			finally {
				if (traceInterrupt) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceInterrupt) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.interrupt", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceInterrupt) TraceLog.exit("com.sybase.jms.client.SessionImpl.interrupt");
	}
	public boolean isClosed() {
		boolean $r;
		try {
			if (traceIsClosed) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.isClosed", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// Closed state lives in the superclass. Each call asks it again, with nothing
				// cached here.
				$r = super.isClosed();
			}
			finally {
				if (traceIsClosed) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceIsClosed) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.isClosed", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceIsClosed) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.isClosed", Boolean.valueOf($r));
		return $r;
	}
	public boolean isClosing() {
		boolean $r;
		try {
			if (traceIsClosing) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.isClosing", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// isClosing is forwarded separately from isClosed, so the trace can show a session
				// that is closing but not yet closed.
				$r = super.isClosing();
			}
			finally {
				if (traceIsClosing) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceIsClosing) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.isClosing", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceIsClosing) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.isClosing", Boolean.valueOf($r));
		return $r;
	}
	public MessageKey nextKey(String name) throws JMSException {
		MessageKey $r;
		try {
			if (traceNextKey) {
				// The name passed in is recorded so the trace ties each key to the name it was
				// requested for.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.nextKey", new Object[] {name});
				TraceLog.setIndent(2);
			}
			try {
				// Key generation is entirely the superclass's. Two calls with the same name each
				// go to super.
				$r = super.nextKey(name);
			}
			finally {
				if (traceNextKey) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceNextKey) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.nextKey", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		// The MessageKey that super returned is logged as the result.
		if (traceNextKey) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.nextKey", $r);
		return $r;
	}
	public void notifyClose(MessageConsumerImpl consumer) {
		try {
			if (traceNotifyClose) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.notifyClose", new Object[] {consumer});
				TraceLog.setIndent(2);
			}
			try {
				// Forwarded even while tracing is off. The finally below still runs, but only
				// touches the indent when the flag is on.
				super.notifyClose(consumer);
			}
			finally {
				if (traceNotifyClose) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceNotifyClose) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.notifyClose", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceNotifyClose) TraceLog.exit("com.sybase.jms.client.SessionImpl.notifyClose");
	}
	public void notifyClose(MessageProducerImpl producer) {
		try {
			if (traceNotifyClose2) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.notifyClose", new Object[] {producer});
				TraceLog.setIndent(2);
			}
			try {
				// The producer overload forwards in the same way. A trace shows which of the two
				// fired only through the argument's type.
				super.notifyClose(producer);
			}
			finally {
				if (traceNotifyClose2) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceNotifyClose2) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.notifyClose", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceNotifyClose2) TraceLog.exit("com.sybase.jms.client.SessionImpl.notifyClose");
	}
	public MessageImpl receive(String destinationName, String messageSelector, long receiveTimeout) throws JMSException {
		MessageImpl $r;
		try {
			if (traceReceive) {
				// receiveTimeout is a long, boxed with Long.valueOf only when tracing. The order
				// is destination name, selector, timeout.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.receive", new Object[] {destinationName, messageSelector, Long.valueOf(receiveTimeout)});
				TraceLog.setIndent(2);
			}
			try {
				// Arguments go to the three-argument superclass receive in the order received.
				$r = super.receive(destinationName,messageSelector,receiveTimeout);
			}
			finally {
				if (traceReceive) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceReceive) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.receive", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceReceive) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.receive", $r);
		return $r;
	}
	/**
	 * This overload takes the selector first and the destination name second, the reverse of the
	 * three-argument receive. Mixing up the two string arguments compiles without error, so check
	 * the order at each call site.
	 */
	public MessageImpl receive(String messageSelector, String destinationName, long consumerTimeoutParam, boolean subscribeSelector) throws JMSException {
		MessageImpl $r;
		try {
			if (traceReceive2) {
				// The argument array keeps this overload's order: selector, destination, timeout,
				// flag. Read traces by position accordingly.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.receive", new Object[] {messageSelector, destinationName, Long.valueOf(consumerTimeoutParam), Boolean.valueOf(subscribeSelector)});
				TraceLog.setIndent(2);
			}
			try {
				// All four values, subscribeSelector included, are passed to super in this
				// overload's own order.
				$r = super.receive(messageSelector,destinationName,consumerTimeoutParam,subscribeSelector);
			}
			finally {
				if (traceReceive2) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceReceive2) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.receive", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		// A null result is logged as it is. Any meaning of null is left to the caller.
		if (traceReceive2) TraceLog.exitWithResult("com.sybase.jms.client.SessionImpl.receive", $r);
		return $r;
	}
	public void recover() throws JMSException {
		try {
			if (traceRecover) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.recover", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// Redelivery work happens in the superclass. The wrapper only brackets it.
				super.recover();
			}
			finally {
				if (traceRecover) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceRecover) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.recover", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceRecover) TraceLog.exit("com.sybase.jms.client.SessionImpl.recover");
	}
	public void recover(MessageImpl message) throws JMSException {
		try {
			if (traceRecover2) {
				// The single message is recorded, which separates this overload from the
				// no-argument recover in a shared-key trace.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.recover", new Object[] {message});
				TraceLog.setIndent(2);
			}
			try {
				// The message goes to super unchanged.
				super.recover(message);
			}
			finally {
				if (traceRecover2) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceRecover2) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.recover", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceRecover2) TraceLog.exit("com.sybase.jms.client.SessionImpl.recover");
	}
	public void recoverBatch() throws JMSException {
		try {
			if (traceRecoverBatch) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.recoverBatch", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// A separate key from recover, so batch recovery can be traced without tracing
				// each single recover.
				super.recoverBatch();
			}
			finally {
				if (traceRecoverBatch) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceRecoverBatch) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.recoverBatch", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceRecoverBatch) TraceLog.exit("com.sybase.jms.client.SessionImpl.recoverBatch");
	}
	public void refreshAcknowledgeCommand(AcknowledgeCommand ackCommand) {
		try {
			if (traceRefreshAcknowledgeCommand) {
				// The acknowledge command object is recorded before the superclass updates it.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.refreshAcknowledgeCommand", new Object[] {ackCommand});
				TraceLog.setIndent(2);
			}
			try {
				// AcknowledgeCommand is a type from this class's own package. The object is passed
				// by reference and left as the superclass leaves it.
				super.refreshAcknowledgeCommand(ackCommand);
			}
			finally {
				if (traceRefreshAcknowledgeCommand) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceRefreshAcknowledgeCommand) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.refreshAcknowledgeCommand", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceRefreshAcknowledgeCommand) TraceLog.exit("com.sybase.jms.client.SessionImpl.refreshAcknowledgeCommand");
	}
	public void rollback() throws JMSException {
		try {
			if (traceRollback) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.rollback", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// Rollback uses the same bracket as commit. Each writes its own enter record and
				// either an exit or an exception record.
				super.rollback();
			}
			finally {
				if (traceRollback) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceRollback) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.rollback", $x);
			// A failed rollback is logged with the rollback key and the same JMSException then
			// reaches the caller.
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceRollback) TraceLog.exit("com.sybase.jms.client.SessionImpl.rollback");
	}
	public void run() {
		try {
			if (traceRun) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.run", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// run() declares no checked exception, unlike run(CommandType[]), so any failure
				// here goes through ExceptionUtil.rethrow.
				super.run();
			}
			finally {
				if (traceRun) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceRun) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.run", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceRun) TraceLog.exit("com.sybase.jms.client.SessionImpl.run");
	}
	public void run(CommandType[] commands) throws JMSException {
		try {
			if (traceRun2) {
				// The commands array is one element of the argument array, not spread out, so
				// TraceLog receives the array object itself.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.run", new Object[] {commands});
				TraceLog.setIndent(2);
			}
			try {
				// The array is forwarded as the same reference, null included.
				super.run(commands);
			}
			finally {
				if (traceRun2) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceRun2) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.run", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceRun2) TraceLog.exit("com.sybase.jms.client.SessionImpl.run");
	}
	public void setAcknowledgeMode(int acknowledgeMode) {
		try {
			if (traceSetAcknowledgeMode) {
				// The int mode is boxed only for tracing. The raw value is logged before the
				// superclass sees it.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.setAcknowledgeMode", new Object[] {Integer.valueOf(acknowledgeMode)});
				TraceLog.setIndent(2);
			}
			try {
				// No JMSException can leave here as a checked type, because the signature declares
				// none. Any throwable from super goes through ExceptionUtil.rethrow.
				super.setAcknowledgeMode(acknowledgeMode);
			}
			finally {
				if (traceSetAcknowledgeMode) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceSetAcknowledgeMode) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.setAcknowledgeMode", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceSetAcknowledgeMode) TraceLog.exit("com.sybase.jms.client.SessionImpl.setAcknowledgeMode");
	}
	public void setMessageListener(MessageListener listener) throws JMSException {
		try {
			if (traceSetMessageListener) {
				// The listener is recorded before it is installed, so a null that clears the
				// listener also appears in the trace.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.setMessageListener", new Object[] {listener});
				TraceLog.setIndent(2);
			}
			try {
				// Installation and any effect on consumers are handled in
				// SessionImpl.setMessageListener.
				super.setMessageListener(listener);
			}
			finally {
				if (traceSetMessageListener) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceSetMessageListener) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.setMessageListener", $x);
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceSetMessageListener) TraceLog.exit("com.sybase.jms.client.SessionImpl.setMessageListener");
	}
	public void start() {
		try {
			if (traceStart) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.start", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// start and stop are forwarded without checks. Any state they change lives in the
				// superclass.
				super.start();
			}
			finally {
				if (traceStart) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceStart) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.start", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceStart) TraceLog.exit("com.sybase.jms.client.SessionImpl.start");
	}
	public void stop() {
		try {
			if (traceStop) {
				TraceLog.enter("com.sybase.jms.client.SessionImpl.stop", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				// No checked exception is declared. A failure during stop is logged, then thrown
				// through ExceptionUtil.rethrow.
				super.stop();
			}
			finally {
				if (traceStop) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceStop) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.stop", $x);
			throw ExceptionUtil.rethrow($x);
		}
		if (traceStop) TraceLog.exit("com.sybase.jms.client.SessionImpl.stop");
	}
	public void unsubscribe(String name) throws JMSException {
		try {
			if (traceUnsubscribe) {
				// The subscription name is recorded so a trace shows which name was removed.
				TraceLog.enter("com.sybase.jms.client.SessionImpl.unsubscribe", new Object[] {name});
				TraceLog.setIndent(2);
			}
			try {
				// The name is passed unchanged. Behaviour for a name with no subscription is
				// decided by SessionImpl.unsubscribe.
				super.unsubscribe(name);
			}
			finally {
				if (traceUnsubscribe) TraceLog.setIndent(-2);
			}
		}
		catch (Throwable $x) {
			if (traceUnsubscribe) TraceLog.exitWithException("com.sybase.jms.client.SessionImpl.unsubscribe", $x);
			// A JMSException from unsubscribe propagates as the same object after being logged, as
			// in every other override that declares JMSException.
			if ($x instanceof JMSException) throw (JMSException)$x;
			else throw ExceptionUtil.rethrow($x);
		}
		if (traceUnsubscribe) TraceLog.exit("com.sybase.jms.client.SessionImpl.unsubscribe");
	}
}

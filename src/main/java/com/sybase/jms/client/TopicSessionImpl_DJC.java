/*
 * Wraps each inherited session operation of TopicSessionImpl in optional tracing and leaves the
 * real work to the superclass. Each wrapper first checks a static flag that is fixed when the
 * class loads. When the flag is set, it logs the call name and arguments, then calls
 * TraceLog.setIndent(2) before the superclass call and setIndent(-2) after it in a finally block.
 * Afterwards it logs the result, a plain exit, or the exception. JMSException instances pass
 * through unchanged, while any other Throwable goes to ExceptionUtil.rethrow and whatever that
 * returns is thrown. Four message-text methods return their text directly and are never traced.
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
import javax.jms.TopicPublisher;
import javax.jms.TopicSubscriber;

/**
 * Declared final, so no subclass can override these wrappers again; for any object of this type,
 * calls to these methods go through the tracing code before reaching TopicSessionImpl.
 */
final public class TopicSessionImpl_DJC extends TopicSessionImpl
{
	/**
	 * Each flag is computed once, during class initialization, by asking TraceLog.trace about the
	 * method's qualified name under TopicSessionImpl rather than under this class. Because the
	 * field is static final, a later change in what TraceLog.trace would answer is not seen here.
	 * Renaming a logged method means changing both this lookup string and the strings passed to
	 * enter and exit, or the log and the switch stop matching.
	 */
	private static final boolean traceAcknowledgeAll = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.acknowledgeAll");
	private static final boolean traceAcknowledgeLater = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.acknowledgeLater");
	private static final boolean traceAcknowledgeNow = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.acknowledgeNow");
	private static final boolean traceAddCommand = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.addCommand");
	private static final boolean traceAddConsumer = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.addConsumer");
	private static final boolean traceAddProducer = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.addProducer");
	private static final boolean traceCheckNotQueueSession = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.checkNotQueueSession");
	private static final boolean traceCheckNotTopicSession = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.checkNotTopicSession");
	private static final boolean traceCheckTopic = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.checkTopic");
	private static final boolean traceClose = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.close");
	private static final boolean traceCommit = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.commit");
	/**
	 * Overloads get separate fields numbered in declaration order, but both createBrowser flags
	 * are looked up under the same name, so the trace settings cannot tell the two overloads
	 * apart. The same holds for every other numbered pair or triple below.
	 */
	private static final boolean traceCreateBrowser1 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createBrowser");
	private static final boolean traceCreateBrowser2 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createBrowser");
	private static final boolean traceCreateBytesMessage = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createBytesMessage");
	private static final boolean traceCreateConsumer1 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createConsumer");
	private static final boolean traceCreateConsumer2 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createConsumer");
	private static final boolean traceCreateConsumer3 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createConsumer");
	private static final boolean traceCreateDurableSubscriber1 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createDurableSubscriber");
	private static final boolean traceCreateDurableSubscriber2 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createDurableSubscriber");
	private static final boolean traceCreateMapMessage = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createMapMessage");
	private static final boolean traceCreateMessage = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createMessage");
	private static final boolean traceCreateObjectMessage1 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createObjectMessage");
	private static final boolean traceCreateObjectMessage2 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createObjectMessage");
	private static final boolean traceCreateProducer = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createProducer");
	private static final boolean traceCreatePublisher = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createPublisher");
	private static final boolean traceCreateQueue = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createQueue");
	private static final boolean traceCreateStreamMessage = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createStreamMessage");
	private static final boolean traceCreateSubscriber1 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createSubscriber");
	private static final boolean traceCreateSubscriber2 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createSubscriber");
	private static final boolean traceCreateTemporaryQueue = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createTemporaryQueue");
	private static final boolean traceCreateTemporaryTopic = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createTemporaryTopic");
	private static final boolean traceCreateTextMessage1 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createTextMessage");
	private static final boolean traceCreateTextMessage2 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createTextMessage");
	private static final boolean traceCreateTopic = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.createTopic");
	/**
	 * The lookup names carry no parameter types, so only the number and order of entry arguments
	 * in the log show which overload ran.
	 */
	private static final boolean traceCurrentThreadHasTransactionContext = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.currentThreadHasTransactionContext");
	private static final boolean traceGetAcknowledgeMode = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.getAcknowledgeMode");
	private static final boolean traceGetClientID = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.getClientID");
	private static final boolean traceGetCommands = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.getCommands");
	private static final boolean traceGetConnection = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.getConnection");
	private static final boolean traceGetConnectionFactory = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.getConnectionFactory");
	private static final boolean traceGetConsumerLock = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.getConsumerLock");
	private static final boolean traceGetLazyAcks = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.getLazyAcks");
	private static final boolean traceGetListenerLock = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.getListenerLock");
	private static final boolean traceGetMessageListener = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.getMessageListener");
	private static final boolean traceGetMessageService = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.getMessageService");
	private static final boolean traceGetTransacted = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.getTransacted");
	private static final boolean traceInit = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.init");
	private static final boolean traceInterrupt = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.interrupt");
	private static final boolean traceIsClosed = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.isClosed");
	private static final boolean traceIsClosing = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.isClosing");
	private static final boolean traceNextKey = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.nextKey");
	/**
	 * The consumer and producer forms of notifyClose share one lookup name; only the runtime type
	 * of the argument logged on entry shows which of the two ran.
	 */
	private static final boolean traceNotifyClose1 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.notifyClose");
	private static final boolean traceNotifyClose2 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.notifyClose");
	/**
	 * The two receive overloads are told apart in the log only by the length of the entry array,
	 * three entries or four.
	 */
	private static final boolean traceReceive1 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.receive");
	private static final boolean traceReceive2 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.receive");
	private static final boolean traceRecover1 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.recover");
	private static final boolean traceRecover2 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.recover");
	private static final boolean traceRecoverBatch = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.recoverBatch");
	private static final boolean traceRefreshAcknowledgeCommand = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.refreshAcknowledgeCommand");
	private static final boolean traceRollback = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.rollback");
	/**
	 * run() logs the shared empty array, while run(CommandType[]) logs a one-entry array holding
	 * the array reference itself, which is how the two show apart in the trace.
	 */
	private static final boolean traceRun1 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.run");
	private static final boolean traceRun2 = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.run");
	private static final boolean traceSetAcknowledgeMode = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.setAcknowledgeMode");
	private static final boolean traceSetMessageListener = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.setMessageListener");
	private static final boolean traceStart = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.start");
	private static final boolean traceStop = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.stop");
	private static final boolean traceUnsubscribe = TraceLog.trace("com.sybase.jms.client.TopicSessionImpl.unsubscribe");

	/**
	 * Adds nothing to the superclass's work: the call goes straight to
	 * TopicSessionImpl.acknowledgeAll, and the surrounding code only records entry, exit or
	 * failure when traceAcknowledgeAll is set. With the flag clear, the method is a superclass
	 * call inside a try block.
	 */
	public void acknowledgeAll ()
		throws JMSException
	{
		// The outer try also covers the TraceLog calls on entry, so a Throwable raised by
		// TraceLog.enter or setIndent is logged and rethrown by the catch below, just like a
		// failure in the superclass.
		try {
			if (traceAcknowledgeAll) {
				// ArrayUtil.EMPTY_OBJECT_ARRAY is a shared field, so argument-less wrappers
				// allocate no array per call even when tracing is on.
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.acknowledgeAll", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			// The inner try exists so the balancing setIndent(-2) runs even when the superclass
			// call throws. Without it, a failing call would skip the step that pairs with the
			// setIndent(2) just above.
			try {
				super.acknowledgeAll();
			}
			finally {
				if (traceAcknowledgeAll) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			// Reached for any Throwable, Errors included. exitWithException records it under the
			// same name used on entry, and nothing is swallowed because both branches below end in
			// a throw.
			if (traceAcknowledgeAll) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.acknowledgeAll", pException);
			}
			// A JMSException is rethrown by the same reference, so callers that catch JMSException
			// or one of its subtypes get the original object with its original stack trace.
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			// Any other Throwable cannot be thrown directly here, because the method declares only
			// JMSException. For this line to compile, ExceptionUtil.rethrow must return an
			// unchecked type or a JMSException, and the throw keyword tells Java that this path
			// never falls through.
			throw ExceptionUtil.rethrow(pException);
		}

		// Only normal completion gets here, so for a single call the plain exit record and the
		// exitWithException record are never both written.
		if (traceAcknowledgeAll) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.acknowledgeAll");
		}
	}

	/**
	 * Forwards the message to TopicSessionImpl.acknowledgeLater as given. No null check is made
	 * here: arg1 goes into the trace array and to the superclass unchanged.
	 */
	public void acknowledgeLater (MessageImpl arg1)
		throws JMSException
	{
		try {
			if (traceAcknowledgeLater) {
				// The one-element Object array is built inside the flag check, so with tracing off
				// no allocation is made for the argument list.
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.acknowledgeLater", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.acknowledgeLater(arg1);
			}
			finally {
				if (traceAcknowledgeLater) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceAcknowledgeLater) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.acknowledgeLater", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceAcknowledgeLater) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.acknowledgeLater");
		}
	}

	/**
	 * Same shape as acknowledgeLater but calls TopicSessionImpl.acknowledgeNow. The two wrappers
	 * differ only in which superclass method receives arg1, so any difference in when
	 * acknowledgement happens lives in the superclass.
	 */
	public void acknowledgeNow (MessageImpl arg1)
		throws JMSException
	{
		try {
			if (traceAcknowledgeNow) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.acknowledgeNow", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.acknowledgeNow(arg1);
			}
			finally {
				if (traceAcknowledgeNow) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceAcknowledgeNow) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.acknowledgeNow", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceAcknowledgeNow) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.acknowledgeNow");
		}
	}

	/**
	 * Declares no checked exceptions, so the catch below has no JMSException branch. Every
	 * Throwable, whatever its type, leaves through ExceptionUtil.rethrow after being logged.
	 */
	public void addCommand (CommandType arg1)
	{
		try {
			if (traceAddCommand) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.addCommand", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.addCommand(arg1);
			}
			finally {
				if (traceAddCommand) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceAddCommand) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.addCommand", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceAddCommand) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.addCommand");
		}
	}

	/**
	 * Registers nothing itself: arg1 goes to TopicSessionImpl.addConsumer. As with addCommand, any
	 * failure is routed through ExceptionUtil.rethrow because the signature declares no checked
	 * exception.
	 */
	public void addConsumer (MessageConsumerImpl arg1)
	{
		try {
			if (traceAddConsumer) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.addConsumer", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.addConsumer(arg1);
			}
			finally {
				if (traceAddConsumer) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceAddConsumer) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.addConsumer", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceAddConsumer) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.addConsumer");
		}
	}

	/**
	 * Producer counterpart of addConsumer, with the same forwarding and error routing. The
	 * producer is logged as the single entry argument when traceAddProducer is set.
	 */
	public void addProducer (MessageProducerImpl arg1)
	{
		try {
			if (traceAddProducer) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.addProducer", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.addProducer(arg1);
			}
			finally {
				if (traceAddProducer) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceAddProducer) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.addProducer", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceAddProducer) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.addProducer");
		}
	}

	/**
	 * Void check with no arguments: success is signalled only by returning normally. Any rejection
	 * the superclass raises as a JMSException reaches the caller unchanged after being logged.
	 */
	public void checkNotQueueSession ()
		throws JMSException
	{
		try {
			if (traceCheckNotQueueSession) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.checkNotQueueSession", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				super.checkNotQueueSession();
			}
			finally {
				if (traceCheckNotQueueSession) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCheckNotQueueSession) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.checkNotQueueSession", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCheckNotQueueSession) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.checkNotQueueSession");
		}
	}

	/**
	 * Same pass-through as checkNotQueueSession. Being void, this method can report a refusal only
	 * by the exception super.checkNotTopicSession throws, and that exception is not altered here.
	 */
	public void checkNotTopicSession ()
		throws JMSException
	{
		try {
			if (traceCheckNotTopicSession) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.checkNotTopicSession", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				super.checkNotTopicSession();
			}
			finally {
				if (traceCheckNotTopicSession) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCheckNotTopicSession) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.checkNotTopicSession", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCheckNotTopicSession) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.checkNotTopicSession");
		}
	}

	/**
	 * Hands the TopicRef to TopicSessionImpl.checkTopic. A JMSException from that check propagates
	 * by reference, so callers can treat this wrapper like the superclass method.
	 */
	public void checkTopic (TopicRef arg1)
		throws JMSException
	{
		try {
			if (traceCheckTopic) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.checkTopic", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.checkTopic(arg1);
			}
			finally {
				if (traceCheckTopic) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCheckTopic) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.checkTopic", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCheckTopic) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.checkTopic");
		}
	}

	/**
	 * Closing is done entirely by TopicSessionImpl.close. The exit record is written only after
	 * super.close has returned, so in the log it marks the end of the close rather than its start.
	 */
	public void close ()
		throws JMSException
	{
		try {
			if (traceClose) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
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
		catch (Throwable pException) {
			if (traceClose) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.close", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceClose) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.close");
		}
	}

	/**
	 * Forwards to TopicSessionImpl.commit. A JMSException keeps its identity, and log calls are
	 * made only when traceCommit is set.
	 */
	public void commit ()
		throws JMSException
	{
		try {
			if (traceCommit) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.commit", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				super.commit();
			}
			finally {
				if (traceCommit) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCommit) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.commit", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCommit) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.commit");
		}
	}

	/**
	 * First of the value-returning wrappers. The superclass result is held in pReturn, logged with
	 * exitWithResult after the catch, and returned unchanged, so the caller gets exactly the
	 * object TopicSessionImpl.createBrowser produced.
	 */
	public QueueBrowser createBrowser (Queue arg1)
		throws JMSException
	{
		// This null is never returned: a path that reaches the return statement has assigned
		// pReturn from the superclass, and every failure path throws.
		QueueBrowser pReturn = null;

		try {
			if (traceCreateBrowser1) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createBrowser", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				// The assignment sits inside the inner try, so if the superclass throws, pReturn
				// stays null, but the catch throws before it could be used.
				pReturn = super.createBrowser(arg1);
			}
			finally {
				if (traceCreateBrowser1) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateBrowser1) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createBrowser", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateBrowser1) {
			// Placed after the catch, so it runs only once the superclass has returned a value. A
			// null result is logged as it is.
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createBrowser", pReturn);
		}

		return pReturn;
	}

	/**
	 * Two-argument overload. The queue and the String are placed in the entry array in call order
	 * and passed to super.createBrowser without checks, so a null String reaches the superclass as
	 * null.
	 */
	public QueueBrowser createBrowser (Queue arg1, String arg2)
		throws JMSException
	{
		QueueBrowser pReturn = null;

		try {
			if (traceCreateBrowser2) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createBrowser", new Object[] { arg1,  arg2 });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createBrowser(arg1, arg2);
			}
			finally {
				if (traceCreateBrowser2) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateBrowser2) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createBrowser", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateBrowser2) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createBrowser", pReturn);
		}

		return pReturn;
	}

	/**
	 * Returns the BytesMessage built by the superclass. This wrapper neither copies nor modifies
	 * it, so anything set on the new message comes from TopicSessionImpl.
	 */
	public BytesMessage createBytesMessage ()
		throws JMSException
	{
		BytesMessage pReturn = null;

		try {
			if (traceCreateBytesMessage) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createBytesMessage", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createBytesMessage();
			}
			finally {
				if (traceCreateBytesMessage) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateBytesMessage) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createBytesMessage", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateBytesMessage) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createBytesMessage", pReturn);
		}

		return pReturn;
	}

	/**
	 * Accepts any Destination and leaves it to TopicSessionImpl.createConsumer to decide what is
	 * allowed. A refusal arrives here as a JMSException and is rethrown unchanged.
	 */
	public MessageConsumer createConsumer (Destination arg1)
		throws JMSException
	{
		MessageConsumer pReturn = null;

		try {
			if (traceCreateConsumer1) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createConsumer", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createConsumer(arg1);
			}
			finally {
				if (traceCreateConsumer1) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateConsumer1) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createConsumer", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateConsumer1) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createConsumer", pReturn);
		}

		return pReturn;
	}

	/**
	 * The String is passed untouched as the second superclass argument and logged beside the
	 * destination, so a trace shows the exact value the superclass received.
	 */
	public MessageConsumer createConsumer (Destination arg1, String arg2)
		throws JMSException
	{
		MessageConsumer pReturn = null;

		try {
			if (traceCreateConsumer2) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createConsumer", new Object[] { arg1,  arg2 });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createConsumer(arg1, arg2);
			}
			finally {
				if (traceCreateConsumer2) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateConsumer2) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createConsumer", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateConsumer2) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createConsumer", pReturn);
		}

		return pReturn;
	}

	/**
	 * Three-argument overload. The boolean is its only primitive argument and must be boxed before
	 * it can go into the Object array for TraceLog.enter.
	 */
	public MessageConsumer createConsumer (Destination arg1, String arg2, boolean arg3)
		throws JMSException
	{
		MessageConsumer pReturn = null;

		try {
			if (traceCreateConsumer3) {
				// new Boolean(arg3) allocates a fresh wrapper only when tracing is on; with the
				// flag clear, the boolean goes straight to the superclass call.
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createConsumer", new Object[] { arg1,  arg2,  new Boolean(arg3) });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createConsumer(arg1, arg2, arg3);
			}
			finally {
				if (traceCreateConsumer3) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateConsumer3) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createConsumer", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateConsumer3) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createConsumer", pReturn);
		}

		return pReturn;
	}

	/**
	 * Forwards the topic and the String to TopicSessionImpl.createDurableSubscriber and returns
	 * its TopicSubscriber as it is. This wrapper keeps no copy of either argument.
	 */
	public TopicSubscriber createDurableSubscriber (Topic arg1, String arg2)
		throws JMSException
	{
		TopicSubscriber pReturn = null;

		try {
			if (traceCreateDurableSubscriber1) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createDurableSubscriber", new Object[] { arg1,  arg2 });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createDurableSubscriber(arg1, arg2);
			}
			finally {
				if (traceCreateDurableSubscriber1) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateDurableSubscriber1) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createDurableSubscriber", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateDurableSubscriber1) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createDurableSubscriber", pReturn);
		}

		return pReturn;
	}

	/**
	 * Four-argument overload with two Strings and a boolean. Only the boolean is boxed for the
	 * trace, and the entry log lists all four arguments in the order the superclass receives them.
	 */
	public TopicSubscriber createDurableSubscriber (Topic arg1, String arg2, String arg3, boolean arg4)
		throws JMSException
	{
		TopicSubscriber pReturn = null;

		try {
			if (traceCreateDurableSubscriber2) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createDurableSubscriber", new Object[] { arg1,  arg2,  arg3,  new Boolean(arg4) });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createDurableSubscriber(arg1, arg2, arg3, arg4);
			}
			finally {
				if (traceCreateDurableSubscriber2) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateDurableSubscriber2) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createDurableSubscriber", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateDurableSubscriber2) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createDurableSubscriber", pReturn);
		}

		return pReturn;
	}

	/**
	 * No-argument factory: the entry record uses the shared empty array, and the exit record
	 * carries the MapMessage the superclass returned.
	 */
	public MapMessage createMapMessage ()
		throws JMSException
	{
		MapMessage pReturn = null;

		try {
			if (traceCreateMapMessage) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createMapMessage", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createMapMessage();
			}
			finally {
				if (traceCreateMapMessage) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateMapMessage) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createMapMessage", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateMapMessage) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createMapMessage", pReturn);
		}

		return pReturn;
	}

	/**
	 * Returns the plain Message from TopicSessionImpl.createMessage. The return type is the base
	 * Message interface, matching the superclass call it forwards to.
	 */
	public Message createMessage ()
		throws JMSException
	{
		Message pReturn = null;

		try {
			if (traceCreateMessage) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createMessage", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createMessage();
			}
			finally {
				if (traceCreateMessage) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateMessage) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createMessage", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateMessage) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createMessage", pReturn);
		}

		return pReturn;
	}

	/**
	 * Empty ObjectMessage factory. The overload below that takes a Serializable has its own flag,
	 * even though both log under the name createObjectMessage.
	 */
	public ObjectMessage createObjectMessage ()
		throws JMSException
	{
		ObjectMessage pReturn = null;

		try {
			if (traceCreateObjectMessage1) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createObjectMessage", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createObjectMessage();
			}
			finally {
				if (traceCreateObjectMessage1) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateObjectMessage1) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createObjectMessage", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateObjectMessage1) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createObjectMessage", pReturn);
		}

		return pReturn;
	}

	/**
	 * The Serializable is logged on entry by reference, before the superclass sees it; whatever
	 * TraceLog does to record it therefore happens before super.createObjectMessage runs.
	 */
	public ObjectMessage createObjectMessage (Serializable arg1)
		throws JMSException
	{
		ObjectMessage pReturn = null;

		try {
			if (traceCreateObjectMessage2) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createObjectMessage", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createObjectMessage(arg1);
			}
			finally {
				if (traceCreateObjectMessage2) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateObjectMessage2) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createObjectMessage", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateObjectMessage2) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createObjectMessage", pReturn);
		}

		return pReturn;
	}

	/**
	 * Accepts any Destination and returns the superclass's MessageProducer. Unlike
	 * createPublisher, the signature does not restrict the parameter to Topic.
	 */
	public MessageProducer createProducer (Destination arg1)
		throws JMSException
	{
		MessageProducer pReturn = null;

		try {
			if (traceCreateProducer) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createProducer", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createProducer(arg1);
			}
			finally {
				if (traceCreateProducer) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateProducer) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createProducer", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateProducer) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createProducer", pReturn);
		}

		return pReturn;
	}

	/**
	 * Topic-typed counterpart of createProducer that returns a TopicPublisher. The narrower
	 * parameter type is enforced by the Java signature, not by any check here.
	 */
	public TopicPublisher createPublisher (Topic arg1)
		throws JMSException
	{
		TopicPublisher pReturn = null;

		try {
			if (traceCreatePublisher) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createPublisher", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createPublisher(arg1);
			}
			finally {
				if (traceCreatePublisher) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreatePublisher) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createPublisher", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreatePublisher) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createPublisher", pReturn);
		}

		return pReturn;
	}

	/**
	 * Passes the name to TopicSessionImpl.createQueue. Whether a Queue comes back or a
	 * JMSException is thrown is left entirely to the superclass, and either outcome passes through
	 * unchanged.
	 */
	public Queue createQueue (String arg1)
		throws JMSException
	{
		Queue pReturn = null;

		try {
			if (traceCreateQueue) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createQueue", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createQueue(arg1);
			}
			finally {
				if (traceCreateQueue) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateQueue) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createQueue", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateQueue) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createQueue", pReturn);
		}

		return pReturn;
	}

	/**
	 * Like the other message factories, this one returns whatever StreamMessage the superclass
	 * creates, with no extra setup.
	 */
	public StreamMessage createStreamMessage ()
		throws JMSException
	{
		StreamMessage pReturn = null;

		try {
			if (traceCreateStreamMessage) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createStreamMessage", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createStreamMessage();
			}
			finally {
				if (traceCreateStreamMessage) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateStreamMessage) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createStreamMessage", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateStreamMessage) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createStreamMessage", pReturn);
		}

		return pReturn;
	}

	/**
	 * Single-argument subscriber factory. The overload below, which adds a String and a flag, is
	 * switched by traceCreateSubscriber2 but logged under the same method name.
	 */
	public TopicSubscriber createSubscriber (Topic arg1)
		throws JMSException
	{
		TopicSubscriber pReturn = null;

		try {
			if (traceCreateSubscriber1) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createSubscriber", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createSubscriber(arg1);
			}
			finally {
				if (traceCreateSubscriber1) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateSubscriber1) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createSubscriber", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateSubscriber1) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createSubscriber", pReturn);
		}

		return pReturn;
	}

	/**
	 * The boolean is boxed only for the trace array. The String and the boolean reach
	 * super.createSubscriber exactly as received.
	 */
	public TopicSubscriber createSubscriber (Topic arg1, String arg2, boolean arg3)
		throws JMSException
	{
		TopicSubscriber pReturn = null;

		try {
			if (traceCreateSubscriber2) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createSubscriber", new Object[] { arg1,  arg2,  new Boolean(arg3) });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createSubscriber(arg1, arg2, arg3);
			}
			finally {
				if (traceCreateSubscriber2) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateSubscriber2) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createSubscriber", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateSubscriber2) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createSubscriber", pReturn);
		}

		return pReturn;
	}

	/**
	 * Returns the superclass's TemporaryQueue. Failures keep their JMSException type.
	 */
	public TemporaryQueue createTemporaryQueue ()
		throws JMSException
	{
		TemporaryQueue pReturn = null;

		try {
			if (traceCreateTemporaryQueue) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createTemporaryQueue", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createTemporaryQueue();
			}
			finally {
				if (traceCreateTemporaryQueue) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateTemporaryQueue) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createTemporaryQueue", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateTemporaryQueue) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createTemporaryQueue", pReturn);
		}

		return pReturn;
	}

	/**
	 * Topic counterpart of createTemporaryQueue, with identical forwarding and tracing.
	 */
	public TemporaryTopic createTemporaryTopic ()
		throws JMSException
	{
		TemporaryTopic pReturn = null;

		try {
			if (traceCreateTemporaryTopic) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createTemporaryTopic", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createTemporaryTopic();
			}
			finally {
				if (traceCreateTemporaryTopic) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateTemporaryTopic) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createTemporaryTopic", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateTemporaryTopic) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createTemporaryTopic", pReturn);
		}

		return pReturn;
	}

	/**
	 * This wrapper sets no body on the message. The overload taking a String hands the text to the
	 * superclass rather than setting it on the result here.
	 */
	public TextMessage createTextMessage ()
		throws JMSException
	{
		TextMessage pReturn = null;

		try {
			if (traceCreateTextMessage1) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createTextMessage", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createTextMessage();
			}
			finally {
				if (traceCreateTextMessage1) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateTextMessage1) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createTextMessage", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateTextMessage1) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createTextMessage", pReturn);
		}

		return pReturn;
	}

	/**
	 * The text is logged on entry and then passed to super.createTextMessage. A null String is
	 * forwarded as it is.
	 */
	public TextMessage createTextMessage (String arg1)
		throws JMSException
	{
		TextMessage pReturn = null;

		try {
			if (traceCreateTextMessage2) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createTextMessage", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createTextMessage(arg1);
			}
			finally {
				if (traceCreateTextMessage2) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateTextMessage2) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createTextMessage", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateTextMessage2) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createTextMessage", pReturn);
		}

		return pReturn;
	}

	/**
	 * Forwards the topic name and returns the superclass's Topic. The name is logged on entry but
	 * not checked.
	 */
	public Topic createTopic (String arg1)
		throws JMSException
	{
		Topic pReturn = null;

		try {
			if (traceCreateTopic) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.createTopic", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.createTopic(arg1);
			}
			finally {
				if (traceCreateTopic) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCreateTopic) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.createTopic", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCreateTopic) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.createTopic", pReturn);
		}

		return pReturn;
	}

	/**
	 * Boolean query with no checked exceptions. The answer comes from the superclass, and any
	 * failure leaves through ExceptionUtil.rethrow.
	 */
	public boolean currentThreadHasTransactionContext ()
	{
		boolean pReturn = false;

		try {
			if (traceCurrentThreadHasTransactionContext) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.currentThreadHasTransactionContext", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.currentThreadHasTransactionContext();
			}
			finally {
				if (traceCurrentThreadHasTransactionContext) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceCurrentThreadHasTransactionContext) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.currentThreadHasTransactionContext", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceCurrentThreadHasTransactionContext) {
			// new Boolean(pReturn) is built only for the log; the method returns the primitive
			// pReturn.
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.currentThreadHasTransactionContext", new Boolean(pReturn));
		}

		return pReturn;
	}

	/**
	 * Builds no text at run time and calls neither TraceLog nor the superclass, so each call
	 * returns the same fixed sentence; callers can use it as an exception message without
	 * supplying any details.
	 */
	public String formatAnotherConnTempTopic ()
	{
		String pReturn = null;

		pReturn = 
"Cannot create subscriber. TemporaryTopic belongs to another connection.";
		return pReturn;
	}

	/**
	 * Composes the message in a FormatBuffer: first the fixed prefix, then arg1 through
	 * FormatBuffer.format(int), so the rejected mode value ends the text. This method is not
	 * traced.
	 */
	public String formatInvalidAckMode (int arg1)
	{
		String pReturn = null;

		FormatBuffer pBuffer = new FormatBuffer();
		pBuffer.append(
"Invalid acknowledgeMode = ");
		// The digits written here are whatever FormatBuffer.format produces for an int; no
		// separate conversion to String is done in this method.
		pBuffer.format(arg1);
		pReturn = pBuffer.toString();
		return pReturn;
	}

	/**
	 * Fixed text with no parameters and no tracing; callers get the same string no matter which
	 * session is closed.
	 */
	public String formatSessionClosed ()
	{
		String pReturn = null;

		pReturn = 
"Session is closed";
		return pReturn;
	}

	/**
	 * Fixed text that refers the reader to the server log. It takes no arguments, so it cannot
	 * name the subscription that timed out.
	 */
	public String formatSubscriptionTimeout ()
	{
		String pReturn = null;

		pReturn = 
"The topic subscription has timed out. Please check the server log file for more information.";
		return pReturn;
	}

	/**
	 * Returns the int mode from the superclass. The zero start value is never returned, because
	 * the method either assigns from super or throws.
	 */
	public int getAcknowledgeMode ()
		throws JMSException
	{
		int pReturn = 0;

		try {
			if (traceGetAcknowledgeMode) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.getAcknowledgeMode", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.getAcknowledgeMode();
			}
			finally {
				if (traceGetAcknowledgeMode) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceGetAcknowledgeMode) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.getAcknowledgeMode", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceGetAcknowledgeMode) {
			// The int is wrapped in an Integer only for exitWithResult; with tracing off, no
			// wrapper is created.
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.getAcknowledgeMode", new Integer(pReturn));
		}

		return pReturn;
	}

	/**
	 * Declared to throw JMSException, so a failure while reading the client id reaches callers as
	 * that type. The String is logged and returned as the superclass gave it, null included.
	 */
	public String getClientID ()
		throws JMSException
	{
		String pReturn = null;

		try {
			if (traceGetClientID) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.getClientID", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.getClientID();
			}
			finally {
				if (traceGetClientID) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceGetClientID) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.getClientID", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceGetClientID) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.getClientID", pReturn);
		}

		return pReturn;
	}

	/**
	 * Returns the CommandType array reference obtained from the superclass; this wrapper makes no
	 * copy of it. The whole array is the value passed to exitWithResult.
	 */
	public CommandType[] getCommands ()
	{
		CommandType[] pReturn = null;

		try {
			if (traceGetCommands) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.getCommands", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.getCommands();
			}
			finally {
				if (traceGetCommands) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceGetCommands) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.getCommands", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceGetCommands) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.getCommands", pReturn);
		}

		return pReturn;
	}

	/**
	 * Declares no checked exceptions, so a failure while fetching the ConnectionImpl has no
	 * JMSException branch and leaves through ExceptionUtil.rethrow.
	 */
	public ConnectionImpl getConnection ()
	{
		ConnectionImpl pReturn = null;

		try {
			if (traceGetConnection) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.getConnection", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.getConnection();
			}
			finally {
				if (traceGetConnection) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceGetConnection) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.getConnection", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceGetConnection) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.getConnection", pReturn);
		}

		return pReturn;
	}

	/**
	 * The ConnectionFactory named here is not javax.jms.ConnectionFactory, which this file does
	 * not import. The value is logged on exit and returned unchanged.
	 */
	public ConnectionFactory getConnectionFactory ()
	{
		ConnectionFactory pReturn = null;

		try {
			if (traceGetConnectionFactory) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.getConnectionFactory", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.getConnectionFactory();
			}
			finally {
				if (traceGetConnectionFactory) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceGetConnectionFactory) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.getConnectionFactory", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceGetConnectionFactory) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.getConnectionFactory", pReturn);
		}

		return pReturn;
	}

	/**
	 * Returns the superclass's ReadWriteLock without acquiring it; taking and releasing the lock
	 * stay the caller's job.
	 */
	public ReadWriteLock getConsumerLock ()
	{
		ReadWriteLock pReturn = null;

		try {
			if (traceGetConsumerLock) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.getConsumerLock", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.getConsumerLock();
			}
			finally {
				if (traceGetConsumerLock) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceGetConsumerLock) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.getConsumerLock", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceGetConsumerLock) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.getConsumerLock", pReturn);
		}

		return pReturn;
	}

	/**
	 * Same shape as getCommands: a CommandType array from the superclass, logged on exit and
	 * returned by reference with no copy made here.
	 */
	public CommandType[] getLazyAcks ()
	{
		CommandType[] pReturn = null;

		try {
			if (traceGetLazyAcks) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.getLazyAcks", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.getLazyAcks();
			}
			finally {
				if (traceGetLazyAcks) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceGetLazyAcks) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.getLazyAcks", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceGetLazyAcks) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.getLazyAcks", pReturn);
		}

		return pReturn;
	}

	/**
	 * Like getConsumerLock, this wrapper never locks or unlocks the returned ReadWriteLock, so
	 * tracing does not change the lock's state.
	 */
	public ReadWriteLock getListenerLock ()
	{
		ReadWriteLock pReturn = null;

		try {
			if (traceGetListenerLock) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.getListenerLock", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.getListenerLock();
			}
			finally {
				if (traceGetListenerLock) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceGetListenerLock) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.getListenerLock", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceGetListenerLock) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.getListenerLock", pReturn);
		}

		return pReturn;
	}

	/**
	 * Whatever listener the superclass holds, null included, is logged and returned without a
	 * check.
	 */
	public MessageListener getMessageListener ()
		throws JMSException
	{
		MessageListener pReturn = null;

		try {
			if (traceGetMessageListener) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.getMessageListener", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.getMessageListener();
			}
			finally {
				if (traceGetMessageListener) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceGetMessageListener) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.getMessageListener", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceGetMessageListener) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.getMessageListener", pReturn);
		}

		return pReturn;
	}

	/**
	 * Forwards to the superclass and declares no checked exceptions, so failures go through
	 * ExceptionUtil.rethrow.
	 */
	public MessageService getMessageService ()
	{
		MessageService pReturn = null;

		try {
			if (traceGetMessageService) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.getMessageService", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.getMessageService();
			}
			finally {
				if (traceGetMessageService) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceGetMessageService) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.getMessageService", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceGetMessageService) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.getMessageService", pReturn);
		}

		return pReturn;
	}

	/**
	 * Declares JMSException, unlike isClosed and isClosing, so its catch passes that type on by
	 * reference before falling back to rethrow. The result is boxed for the exit log only.
	 */
	public boolean getTransacted ()
		throws JMSException
	{
		boolean pReturn = false;

		try {
			if (traceGetTransacted) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.getTransacted", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.getTransacted();
			}
			finally {
				if (traceGetTransacted) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceGetTransacted) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.getTransacted", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceGetTransacted) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.getTransacted", new Boolean(pReturn));
		}

		return pReturn;
	}

	/**
	 * Forwards the connection, the boolean and the int to TopicSessionImpl.init in the order
	 * received; both primitives are boxed for the entry log only. No value is checked here.
	 */
	public void init (ConnectionImpl arg1, boolean arg2, int arg3)
		throws JMSException
	{
		try {
			if (traceInit) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.init", new Object[] { arg1,  new Boolean(arg2),  new Integer(arg3) });
				TraceLog.setIndent(2);
			}
			try {
				super.init(arg1, arg2, arg3);
			}
			finally {
				if (traceInit) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceInit) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.init", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceInit) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.init");
		}
	}

	/**
	 * No arguments, no result and no checked exceptions. The trace records only when interrupt was
	 * entered and left, which helps line it up with other session calls in the same log.
	 */
	public void interrupt ()
	{
		try {
			if (traceInterrupt) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.interrupt", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				super.interrupt();
			}
			finally {
				if (traceInterrupt) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceInterrupt) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.interrupt", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceInterrupt) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.interrupt");
		}
	}

	/**
	 * The result is boxed for the exit log. The wrapper adds no locking of its own, so the value
	 * is only as current as the superclass makes it.
	 */
	public boolean isClosed ()
	{
		boolean pReturn = false;

		try {
			if (traceIsClosed) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.isClosed", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.isClosed();
			}
			finally {
				if (traceIsClosed) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceIsClosed) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.isClosed", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceIsClosed) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.isClosed", new Boolean(pReturn));
		}

		return pReturn;
	}

	/**
	 * Same pattern as isClosed, with its own flag. A Throwable from the superclass leaves through
	 * ExceptionUtil.rethrow.
	 */
	public boolean isClosing ()
	{
		boolean pReturn = false;

		try {
			if (traceIsClosing) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.isClosing", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.isClosing();
			}
			finally {
				if (traceIsClosing) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceIsClosing) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.isClosing", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceIsClosing) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.isClosing", new Boolean(pReturn));
		}

		return pReturn;
	}

	/**
	 * Passes the String to TopicSessionImpl.nextKey and returns the MessageKey it yields. A
	 * JMSException from there is rethrown unchanged.
	 */
	public MessageKey nextKey (String arg1)
		throws JMSException
	{
		MessageKey pReturn = null;

		try {
			if (traceNextKey) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.nextKey", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.nextKey(arg1);
			}
			finally {
				if (traceNextKey) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceNextKey) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.nextKey", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceNextKey) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.nextKey", pReturn);
		}

		return pReturn;
	}

	/**
	 * Java picks this overload at compile time from the static type of the argument: a
	 * MessageConsumerImpl comes here, a MessageProducerImpl goes to the next method.
	 */
	public void notifyClose (MessageConsumerImpl arg1)
	{
		try {
			if (traceNotifyClose1) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.notifyClose", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.notifyClose(arg1);
			}
			finally {
				if (traceNotifyClose1) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceNotifyClose1) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.notifyClose", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceNotifyClose1) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.notifyClose");
		}
	}

	/**
	 * Producer form of notifyClose. It declares no checked exceptions, so every failure leaves
	 * through ExceptionUtil.rethrow.
	 */
	public void notifyClose (MessageProducerImpl arg1)
	{
		try {
			if (traceNotifyClose2) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.notifyClose", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.notifyClose(arg1);
			}
			finally {
				if (traceNotifyClose2) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceNotifyClose2) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.notifyClose", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceNotifyClose2) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.notifyClose");
		}
	}

	/**
	 * The long timeout is boxed as a Long for the trace array. The two Strings and the timeout
	 * reach super.receive unchanged, so what a zero or negative timeout means is decided by the
	 * superclass.
	 */
	public MessageImpl receive (String arg1, String arg2, long arg3)
		throws JMSException
	{
		MessageImpl pReturn = null;

		try {
			if (traceReceive1) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.receive", new Object[] { arg1,  arg2,  new Long(arg3) });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.receive(arg1, arg2, arg3);
			}
			finally {
				if (traceReceive1) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceReceive1) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.receive", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceReceive1) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.receive", pReturn);
		}

		return pReturn;
	}

	/**
	 * Adds a boolean to the three-argument form. All four values are logged in call order and
	 * forwarded unchanged, and the received MessageImpl, null included, is logged and returned.
	 */
	public MessageImpl receive (String arg1, String arg2, long arg3, boolean arg4)
		throws JMSException
	{
		MessageImpl pReturn = null;

		try {
			if (traceReceive2) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.receive", new Object[] { arg1,  arg2,  new Long(arg3),  new Boolean(arg4) });
				TraceLog.setIndent(2);
			}
			try {
				pReturn = super.receive(arg1, arg2, arg3, arg4);
			}
			finally {
				if (traceReceive2) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceReceive2) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.receive", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceReceive2) {
			TraceLog.exitWithResult("com.sybase.jms.client.TopicSessionImpl.receive", pReturn);
		}

		return pReturn;
	}

	/**
	 * No-argument recover; it differs from recover(MessageImpl) below only in what it forwards. A
	 * JMSException passes through by reference.
	 */
	public void recover ()
		throws JMSException
	{
		try {
			if (traceRecover1) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.recover", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				super.recover();
			}
			finally {
				if (traceRecover1) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceRecover1) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.recover", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceRecover1) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.recover");
		}
	}

	/**
	 * Forwards the given MessageImpl to TopicSessionImpl.recover(MessageImpl). The message is
	 * logged on entry and not checked here.
	 */
	public void recover (MessageImpl arg1)
		throws JMSException
	{
		try {
			if (traceRecover2) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.recover", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.recover(arg1);
			}
			finally {
				if (traceRecover2) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceRecover2) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.recover", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceRecover2) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.recover");
		}
	}

	/**
	 * Forwards to TopicSessionImpl.recoverBatch with no arguments. Errors follow the JMSException
	 * pass-through, and anything else goes through rethrow.
	 */
	public void recoverBatch ()
		throws JMSException
	{
		try {
			if (traceRecoverBatch) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.recoverBatch", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				super.recoverBatch();
			}
			finally {
				if (traceRecoverBatch) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceRecoverBatch) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.recoverBatch", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceRecoverBatch) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.recoverBatch");
		}
	}

	/**
	 * Takes an AcknowledgeCommand and declares no checked exceptions. Like the other wrappers with
	 * no throws clause, it sends every failure through ExceptionUtil.rethrow.
	 */
	public void refreshAcknowledgeCommand (AcknowledgeCommand arg1)
	{
		try {
			if (traceRefreshAcknowledgeCommand) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.refreshAcknowledgeCommand", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.refreshAcknowledgeCommand(arg1);
			}
			finally {
				if (traceRefreshAcknowledgeCommand) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceRefreshAcknowledgeCommand) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.refreshAcknowledgeCommand", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceRefreshAcknowledgeCommand) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.refreshAcknowledgeCommand");
		}
	}

	/**
	 * Forwards to TopicSessionImpl.rollback. A JMSException from the superclass reaches the caller
	 * by reference after exitWithException.
	 */
	public void rollback ()
		throws JMSException
	{
		try {
			if (traceRollback) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.rollback", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				super.rollback();
			}
			finally {
				if (traceRollback) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceRollback) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.rollback", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceRollback) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.rollback");
		}
	}

	/**
	 * This run declares no checked exceptions, while run(CommandType[]) below declares
	 * JMSException, so the two handle a JMSException from the superclass differently.
	 */
	public void run ()
	{
		try {
			if (traceRun1) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.run", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			}
			try {
				super.run();
			}
			finally {
				if (traceRun1) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceRun1) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.run", pException);
			}
			// A JMSException cannot be passed on directly from this method, so it too goes through
			// ExceptionUtil.rethrow.
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceRun1) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.run");
		}
	}

	/**
	 * Forwards the command array to super.run. The array reference is logged as one entry, and a
	 * JMSException passes through unchanged.
	 */
	public void run (CommandType[] arg1)
		throws JMSException
	{
		try {
			if (traceRun2) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.run", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.run(arg1);
			}
			finally {
				if (traceRun2) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceRun2) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.run", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceRun2) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.run");
		}
	}

	/**
	 * The int mode is not checked here: it is boxed for the entry log and passed to the
	 * superclass, and any failure leaves through ExceptionUtil.rethrow because no checked
	 * exception is declared.
	 */
	public void setAcknowledgeMode (int arg1)
	{
		try {
			if (traceSetAcknowledgeMode) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.setAcknowledgeMode", new Object[] { new Integer(arg1) });
				TraceLog.setIndent(2);
			}
			try {
				super.setAcknowledgeMode(arg1);
			}
			finally {
				if (traceSetAcknowledgeMode) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceSetAcknowledgeMode) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.setAcknowledgeMode", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceSetAcknowledgeMode) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.setAcknowledgeMode");
		}
	}

	/**
	 * Passes the listener, null included, to TopicSessionImpl.setMessageListener. A JMSException
	 * from there is rethrown by reference.
	 */
	public void setMessageListener (MessageListener arg1)
		throws JMSException
	{
		try {
			if (traceSetMessageListener) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.setMessageListener", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.setMessageListener(arg1);
			}
			finally {
				if (traceSetMessageListener) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceSetMessageListener) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.setMessageListener", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceSetMessageListener) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.setMessageListener");
		}
	}

	/**
	 * Takes no arguments and declares no checked exceptions. It logs entry and exit around the
	 * superclass call and does nothing else.
	 */
	public void start ()
	{
		try {
			if (traceStart) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.start", ArrayUtil.EMPTY_OBJECT_ARRAY);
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
		catch (Throwable pException) {
			if (traceStart) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.start", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceStart) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.start");
		}
	}

	/**
	 * Counterpart of start with the same shape; any Throwable from super.stop leaves through
	 * ExceptionUtil.rethrow.
	 */
	public void stop ()
	{
		try {
			if (traceStop) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.stop", ArrayUtil.EMPTY_OBJECT_ARRAY);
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
		catch (Throwable pException) {
			if (traceStop) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.stop", pException);
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceStop) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.stop");
		}
	}

	/**
	 * Forwards the String to TopicSessionImpl.unsubscribe. A JMSException passes through unchanged
	 * after being logged, and a normal return writes the plain exit record.
	 */
	public void unsubscribe (String arg1)
		throws JMSException
	{
		try {
			if (traceUnsubscribe) {
				TraceLog.enter("com.sybase.jms.client.TopicSessionImpl.unsubscribe", new Object[] { arg1 });
				TraceLog.setIndent(2);
			}
			try {
				super.unsubscribe(arg1);
			}
			finally {
				if (traceUnsubscribe) {
					TraceLog.setIndent(-2);
				}
			}
		}
		catch (Throwable pException) {
			if (traceUnsubscribe) {
				TraceLog.exitWithException("com.sybase.jms.client.TopicSessionImpl.unsubscribe", pException);
			}
			if (pException instanceof JMSException) {
				throw (JMSException)pException;
			}
			throw ExceptionUtil.rethrow(pException);
		}

		if (traceUnsubscribe) {
			TraceLog.exit("com.sybase.jms.client.TopicSessionImpl.unsubscribe");
		}
	}

}

/*
 * Adds optional call tracing around the queue producer behavior of QueueSenderImpl by overriding
 * its operations, and each override calls the superclass version with the same arguments. Each
 * traced method reads a static flag set once at class load from TraceLog.trace with a dotted key.
 * When the flag is on, the method logs entry with its arguments and raises the indent by 2 around
 * the superclass call. It then restores the indent and logs a normal exit (with the result for
 * getters) or an exceptional exit. JMSException propagates unchanged, and any other Throwable is
 * routed through ExceptionUtil.rethrow. The three format methods return constant message text and
 * are not traced.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.Topic;

/**
 * Declared final, so these overrides end the chain; apart from the flag checks and trace calls,
 * each method does exactly what the inherited method it calls does.
 */
final
public class QueueSenderImpl_DJC extends QueueSenderImpl {
	/**
	 * One flag per traced method overload, assigned only in the static block below. Because they
	 * are static final, the trace settings seen at class load stay fixed, and later changes to
	 * TraceLog configuration do not switch tracing on or off for this class.
	 */
	private static final boolean
		traceCheckOpen,
		traceClose,
		traceGetDeliveryMode,
		traceGetDestination,
		traceGetDisableMessageID,
		traceGetDisableMessageTimestamp,
		traceGetPriority,
		traceGetQueue,
		traceGetTimeToLive,
		traceGetTopic,
		traceInit,
		tracePublish,
		tracePublishWithOptions,
		tracePublishToTopic,
		tracePublishToTopicWithOptions,
		tracePublishMessage,
		traceSend,
		traceSendWithOptions,
		traceSendMessage,
		traceSendMessageWithOptions,
		traceSendToQueue,
		traceSendToQueueWithOptions,
		traceSendMessageQueue,
		traceSetDeliveryMode,
		traceSetDisableMessageID,
		traceSetDisableMessageTimestamp,
		traceSetPriority,
		traceSetTimeToLive;
	
	static {
		// Each flag is the value TraceLog.trace returns for a method key. Several flags share one
		// key: all four publish overloads use the publish key, and six send overloads use the send
		// key, so enabling either key traces every overload under it. publishMessage and
		// sendMessage each have a key of their own.
		traceCheckOpen = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.checkOpen");
		traceClose = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.close");
		traceGetDeliveryMode = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.getDeliveryMode");
		traceGetDestination = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.getDestination");
		traceGetDisableMessageID = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.getDisableMessageID");
		traceGetDisableMessageTimestamp = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.getDisableMessageTimestamp");
		traceGetPriority = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.getPriority");
		traceGetQueue = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.getQueue");
		traceGetTimeToLive = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.getTimeToLive");
		traceGetTopic = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.getTopic");
		traceInit = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.init");
		tracePublish = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.publish");
		tracePublishWithOptions = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.publish");
		tracePublishToTopic = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.publish");
		tracePublishToTopicWithOptions = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.publish");
		tracePublishMessage = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.publishMessage");
		traceSend = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.send");
		traceSendWithOptions = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.send");
		traceSendMessage = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.send");
		traceSendMessageWithOptions = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.send");
		traceSendToQueue = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.send");
		traceSendToQueueWithOptions = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.send");
		traceSendMessageQueue = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.sendMessage");
		traceSetDeliveryMode = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.setDeliveryMode");
		traceSetDisableMessageID = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.setDisableMessageID");
		traceSetDisableMessageTimestamp = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.setDisableMessageTimestamp");
		traceSetPriority = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.setPriority");
		traceSetTimeToLive = TraceLog.trace("com.sybase.jms.client.QueueSenderImpl.setTimeToLive");
	}
	
	/**
	 * The method takes no arguments, so the entry record carries ArrayUtil.EMPTY_OBJECT_ARRAY
	 * instead of allocating a fresh empty array per call.
	 */
	public  void checkOpen () throws JMSException {
		try {
			// Logging entry and raising the indent before the superclass call makes any trace
			// output produced inside that call appear nested under this entry.
			if (traceCheckOpen) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.checkOpen",
							ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent (2);
			}
			// The inner try/finally lowers the indent by 2 even when the superclass call throws.
			// Without it, one failure would leave every later trace line shifted two places to the
			// right.
			try {
						super.checkOpen ();
				
			} finally {
				if (traceCheckOpen) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			// By the time this runs, the finally block has already restored the indent, so the
			// exception record lines up with the matching enter record.
			if (traceCheckOpen) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.checkOpen", e);
			}
			// JMSException is rethrown as is. Any other Throwable, including runtime exceptions
			// and errors, is passed to ExceptionUtil.rethrow, and the value it returns is thrown,
			// which lets the signature declare only JMSException.
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		// Reached only after a normal return from the superclass, because every path through the
		// catch block throws. A traced call therefore ends either here or in exitWithException,
		// never both.
		if (traceCheckOpen) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.checkOpen");
		}
	}

	/**
	 * Same trace pattern as checkOpen, keyed by the close flag. With tracing off, a failure from
	 * the superclass close still propagates; only the log records are skipped.
	 */
	public  void close () throws JMSException {
		try {
			if (traceClose) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.close",
							ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent (2);
			}
			try {
						super.close ();
				
			} finally {
				if (traceClose) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceClose) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.close", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceClose) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.close");
		}
	}

	/**
	 * Returns a fixed message for an attempt to override the producer's queue. No tracing or state
	 * is involved, and each call returns the same literal.
	 */
	public  String formatCannotOverrideQueue () {
		String result = "Cannot override producer's queue";
		
		return result; 
	}

	/**
	 * Fixed message for an attempt to override the producer's topic; like the queue variant, it is
	 * untraced and has no side effects.
	 */
	public  String formatCannotOverrideTopic () {
		String result = "Cannot override producer's topic";
		
		return result; 
	}

	/**
	 * Fixed message reporting a closed producer. It only builds the text, so any check for whether
	 * the producer is closed lies elsewhere.
	 */
	public  String formatProducerClosed () {
		String result = "Producer is closed";
		
		return result; 
	}

	/**
	 * Getter with result tracing. The value from the superclass is held in result so it can be
	 * logged after the indent is restored and then returned.
	 */
	public  int getDeliveryMode () throws JMSException {
		// Left unassigned at declaration. Definite assignment still holds at the return, because
		// the catch block always throws, so the return is reached only after the superclass call
		// assigned it.
		int result;
		try {
			if (traceGetDeliveryMode) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.getDeliveryMode",
							ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent (2);
			}
			try {
						result = super.getDeliveryMode ();
				
			} finally {
				if (traceGetDeliveryMode) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceGetDeliveryMode) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.getDeliveryMode", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceGetDeliveryMode) {
			// The int is boxed into an Integer only for the exit record, so the allocation happens
			// only when tracing is enabled.
			TraceLog.exitWithResult ("com.sybase.jms.client.QueueSenderImpl.getDeliveryMode", new Integer (result));
		}
		return result; 
	}

	/**
	 * The Destination result is logged as is, without boxing. If the superclass returns null, null
	 * is both logged and returned.
	 */
	public  Destination getDestination () throws JMSException {
		Destination result;
		try {
			if (traceGetDestination) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.getDestination",
							ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent (2);
			}
			try {
						result = super.getDestination ();
				
			} finally {
				if (traceGetDestination) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceGetDestination) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.getDestination", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceGetDestination) {
			TraceLog.exitWithResult ("com.sybase.jms.client.QueueSenderImpl.getDestination", result);
		}
		return result; 
	}

	/**
	 * Same shape as getDeliveryMode, but for a boolean result. It is boxed with new Boolean only
	 * on the traced path.
	 */
	public  boolean getDisableMessageID () throws JMSException {
		boolean result;
		try {
			if (traceGetDisableMessageID) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.getDisableMessageID",
							ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent (2);
			}
			try {
						result = super.getDisableMessageID ();
				
			} finally {
				if (traceGetDisableMessageID) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceGetDisableMessageID) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.getDisableMessageID", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceGetDisableMessageID) {
			TraceLog.exitWithResult ("com.sybase.jms.client.QueueSenderImpl.getDisableMessageID", new Boolean (result));
		}
		return result; 
	}

	/**
	 * Mirrors getDisableMessageID for the timestamp setting. The boolean is wrapped for the exit
	 * record only when its flag is on.
	 */
	public  boolean getDisableMessageTimestamp () throws JMSException {
		boolean result;
		try {
			if (traceGetDisableMessageTimestamp) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.getDisableMessageTimestamp",
							ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent (2);
			}
			try {
						result = super.getDisableMessageTimestamp ();
				
			} finally {
				if (traceGetDisableMessageTimestamp) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceGetDisableMessageTimestamp) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.getDisableMessageTimestamp", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceGetDisableMessageTimestamp) {
			TraceLog.exitWithResult ("com.sybase.jms.client.QueueSenderImpl.getDisableMessageTimestamp", new Boolean (result));
		}
		return result; 
	}

	/**
	 * Traced getter for the producer priority. The int result gets the same boxing treatment as
	 * getDeliveryMode.
	 */
	public  int getPriority () throws JMSException {
		int result;
		try {
			if (traceGetPriority) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.getPriority",
							ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent (2);
			}
			try {
						result = super.getPriority ();
				
			} finally {
				if (traceGetPriority) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceGetPriority) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.getPriority", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceGetPriority) {
			TraceLog.exitWithResult ("com.sybase.jms.client.QueueSenderImpl.getPriority", new Integer (result));
		}
		return result; 
	}

	/**
	 * Returns whatever Queue the superclass reports; the reference itself is handed to
	 * exitWithResult when tracing.
	 */
	public  Queue getQueue () throws JMSException {
		Queue result;
		try {
			if (traceGetQueue) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.getQueue",
							ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent (2);
			}
			try {
						result = super.getQueue ();
				
			} finally {
				if (traceGetQueue) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceGetQueue) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.getQueue", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceGetQueue) {
			TraceLog.exitWithResult ("com.sybase.jms.client.QueueSenderImpl.getQueue", result);
		}
		return result; 
	}

	/**
	 * The long result is wrapped in a Long for logging. Nothing here converts or checks the value
	 * before returning it.
	 */
	public  long getTimeToLive () throws JMSException {
		long result;
		try {
			if (traceGetTimeToLive) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.getTimeToLive",
							ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent (2);
			}
			try {
						result = super.getTimeToLive ();
				
			} finally {
				if (traceGetTimeToLive) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceGetTimeToLive) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.getTimeToLive", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceGetTimeToLive) {
			TraceLog.exitWithResult ("com.sybase.jms.client.QueueSenderImpl.getTimeToLive", new Long (result));
		}
		return result; 
	}

	/**
	 * Traced getter for a Topic on a queue sender. The result passes straight through from the
	 * superclass, including null.
	 */
	public  Topic getTopic () throws JMSException {
		Topic result;
		try {
			if (traceGetTopic) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.getTopic",
							ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent (2);
			}
			try {
						result = super.getTopic ();
				
			} finally {
				if (traceGetTopic) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceGetTopic) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.getTopic", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceGetTopic) {
			TraceLog.exitWithResult ("com.sybase.jms.client.QueueSenderImpl.getTopic", result);
		}
		return result; 
	}

	/**
	 * Both arguments are logged in declaration order as the entry record. Nothing here checks them
	 * before the superclass init receives them.
	 */
	public  void init (	SessionImpl			session,
				Destination	destination) throws JMSException {
		try {
			if (traceInit) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.init",
							new Object [] {session, destination});
				TraceLog.setIndent (2);
			}
			try {
						super.init (session, destination);
				
			} finally {
				if (traceInit) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceInit) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.init", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceInit) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.init");
		}
	}

	/**
	 * Shares the publish trace key with the other three publish overloads, so their trace records
	 * carry the same method name and cannot be told apart by key alone.
	 */
	public  void publish (Message message) throws JMSException {
		try {
			if (tracePublish) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.publish",
							new Object [] {message});
				TraceLog.setIndent (2);
			}
			try {
						super.publish (message);
				
			} finally {
				if (tracePublish) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (tracePublish) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.publish", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (tracePublish) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.publish");
		}
	}

	/**
	 * The three primitive options are boxed into the argument array only when tracing is on. Their
	 * values reach the superclass untouched.
	 */
	public  void publish (	Message	message,
				int	deliveryMode,
				int	priority,
				long	timeToLive) throws JMSException {
		try {
			if (tracePublishWithOptions) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.publish",
							new Object [] {message, new Integer (deliveryMode), new Integer (priority), new Long (timeToLive)});
				TraceLog.setIndent (2);
			}
			try {
						super.publish (message, deliveryMode, priority, timeToLive);
				
			} finally {
				if (tracePublishWithOptions) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (tracePublishWithOptions) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.publish", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (tracePublishWithOptions) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.publish");
		}
	}

	/**
	 * Logs the topic before the message, matching the parameter order. Any rejection of the topic
	 * by the superclass surfaces through the same catch path as other failures.
	 */
	public  void publish (	Topic	topic,
				Message	message) throws JMSException {
		try {
			if (tracePublishToTopic) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.publish",
							new Object [] {topic, message});
				TraceLog.setIndent (2);
			}
			try {
						super.publish (topic, message);
				
			} finally {
				if (tracePublishToTopic) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (tracePublishToTopic) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.publish", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (tracePublishToTopic) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.publish");
		}
	}

	/**
	 * Combines an explicit topic with per-call options. All five arguments go into the entry
	 * record, with deliveryMode and priority as Integer and timeToLive as Long.
	 */
	public  void publish (	Topic	topic,
				Message	message,
				int	deliveryMode,
				int	priority,
				long	timeToLive) throws JMSException {
		try {
			if (tracePublishToTopicWithOptions) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.publish",
							new Object [] {topic, message, new Integer (deliveryMode), new Integer (priority), new Long (timeToLive)});
				TraceLog.setIndent (2);
			}
			try {
						super.publish (topic, message, deliveryMode, priority, timeToLive);
				
			} finally {
				if (tracePublishToTopicWithOptions) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (tracePublishToTopicWithOptions) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.publish", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (tracePublishToTopicWithOptions) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.publish");
		}
	}

	/**
	 * Has its own publishMessage key, so it can be traced separately from the public publish
	 * overloads. The argument handling is otherwise identical to the five-argument publish.
	 */
	public  void publishMessage (	Topic	topic,
					Message	message,
					int	deliveryMode,
					int	priority,
					long	timeToLive) throws JMSException {
		try {
			if (tracePublishMessage) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.publishMessage",
							new Object [] {topic, message, new Integer (deliveryMode), new Integer (priority), new Long (timeToLive)});
				TraceLog.setIndent (2);
			}
			try {
						super.publishMessage (topic, message, deliveryMode, priority, timeToLive);
				
			} finally {
				if (tracePublishMessage) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (tracePublishMessage) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.publishMessage", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (tracePublishMessage) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.publishMessage");
		}
	}

	/**
	 * The first of six send overloads sharing the send trace key; enabling that key turns on
	 * tracing for all six at once.
	 */
	public  void send (	Destination	destination,
				Message		message) throws JMSException {
		try {
			if (traceSend) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.send",
							new Object [] {destination, message});
				TraceLog.setIndent (2);
			}
			try {
						super.send (destination, message);
				
			} finally {
				if (traceSend) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceSend) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.send", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceSend) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.send");
		}
	}

	/**
	 * The destination plus the three options are passed through unchanged. Boxing of the
	 * primitives again happens only inside the trace branch.
	 */
	public  void send (	Destination	destination,
				Message		message,
				int		deliveryMode,
				int		priority,
				long		timeToLive) throws JMSException {
		try {
			if (traceSendWithOptions) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.send",
							new Object [] {destination, message, new Integer (deliveryMode), new Integer (priority), new Long (timeToLive)});
				TraceLog.setIndent (2);
			}
			try {
						super.send (destination, message, deliveryMode, priority, timeToLive);
				
			} finally {
				if (traceSendWithOptions) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceSendWithOptions) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.send", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceSendWithOptions) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.send");
		}
	}

	/**
	 * The single-message form; the entry record holds just the message.
	 */
	public  void send (Message message) throws JMSException {
		try {
			if (traceSendMessage) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.send",
							new Object [] {message});
				TraceLog.setIndent (2);
			}
			try {
						super.send (message);
				
			} finally {
				if (traceSendMessage) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceSendMessage) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.send", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceSendMessage) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.send");
		}
	}

	/**
	 * The per-call delivery options are logged as boxed values. The superclass receives the
	 * original primitives, not the boxed copies.
	 */
	public  void send (	Message	message,
				int	deliveryMode,
				int	priority,
				long	timeToLive) throws JMSException {
		try {
			if (traceSendMessageWithOptions) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.send",
							new Object [] {message, new Integer (deliveryMode), new Integer (priority), new Long (timeToLive)});
				TraceLog.setIndent (2);
			}
			try {
						super.send (message, deliveryMode, priority, timeToLive);
				
			} finally {
				if (traceSendMessageWithOptions) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceSendMessageWithOptions) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.send", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceSendMessageWithOptions) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.send");
		}
	}

	/**
	 * Takes a Queue rather than a general Destination, so overload resolution picks this method
	 * for Queue-typed arguments. It still records under the shared send key.
	 */
	public  void send (	Queue		queue,
				Message	message) throws JMSException {
		try {
			if (traceSendToQueue) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.send",
							new Object [] {queue, message});
				TraceLog.setIndent (2);
			}
			try {
						super.send (queue, message);
				
			} finally {
				if (traceSendToQueue) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceSendToQueue) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.send", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceSendToQueue) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.send");
		}
	}

	/**
	 * The Queue-typed counterpart of the five-argument Destination send. It logs the same five
	 * values in parameter order.
	 */
	public  void send (	Queue		queue,
				Message		message,
				int		deliveryMode,
				int		priority,
				long		timeToLive) throws JMSException {
		try {
			if (traceSendToQueueWithOptions) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.send",
							new Object [] {queue, message, new Integer (deliveryMode), new Integer (priority), new Long (timeToLive)});
				TraceLog.setIndent (2);
			}
			try {
						super.send (queue, message, deliveryMode, priority, timeToLive);
				
			} finally {
				if (traceSendToQueueWithOptions) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceSendToQueueWithOptions) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.send", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceSendToQueueWithOptions) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.send");
		}
	}

	/**
	 * Traced under its own sendMessage key, separate from the public send overloads. A failure
	 * here is logged with the sendMessage name, not send.
	 */
	public  void sendMessage (	Queue		queue,
					Message	message,
					int	deliveryMode,
					int	priority,
					long	timeToLive) throws JMSException {
		try {
			if (traceSendMessageQueue) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.sendMessage",
							new Object [] {queue, message, new Integer (deliveryMode), new Integer (priority), new Long (timeToLive)});
				TraceLog.setIndent (2);
			}
			try {
						super.sendMessage (queue, message, deliveryMode, priority, timeToLive);
				
			} finally {
				if (traceSendMessageQueue) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceSendMessageQueue) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.sendMessage", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceSendMessageQueue) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.sendMessage");
		}
	}

	/**
	 * No check of deliveryMode happens here; the value is boxed for the entry record and handed
	 * on, and anything the superclass throws for it propagates.
	 */
	public  void setDeliveryMode (int deliveryMode) throws JMSException {
		try {
			if (traceSetDeliveryMode) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.setDeliveryMode",
							new Object [] {new Integer (deliveryMode)});
				TraceLog.setIndent (2);
			}
			try {
						super.setDeliveryMode (deliveryMode);
				
			} finally {
				if (traceSetDeliveryMode) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceSetDeliveryMode) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.setDeliveryMode", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceSetDeliveryMode) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.setDeliveryMode");
		}
	}

	/**
	 * The flag value is logged as a Boolean on entry. A normal return logs only exit, since
	 * setters have no result to record.
	 */
	public  void setDisableMessageID (boolean disableMessageID) throws JMSException {
		try {
			if (traceSetDisableMessageID) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.setDisableMessageID",
							new Object [] {new Boolean (disableMessageID)});
				TraceLog.setIndent (2);
			}
			try {
						super.setDisableMessageID (disableMessageID);
				
			} finally {
				if (traceSetDisableMessageID) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceSetDisableMessageID) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.setDisableMessageID", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceSetDisableMessageID) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.setDisableMessageID");
		}
	}

	/**
	 * Same shape as setDisableMessageID, but for the timestamp setting. The exit record carries no
	 * value.
	 */
	public  void setDisableMessageTimestamp (boolean disableMessageTimestamp) throws JMSException {
		try {
			if (traceSetDisableMessageTimestamp) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.setDisableMessageTimestamp",
							new Object [] {new Boolean (disableMessageTimestamp)});
				TraceLog.setIndent (2);
			}
			try {
						super.setDisableMessageTimestamp (disableMessageTimestamp);
				
			} finally {
				if (traceSetDisableMessageTimestamp) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceSetDisableMessageTimestamp) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.setDisableMessageTimestamp", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceSetDisableMessageTimestamp) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.setDisableMessageTimestamp");
		}
	}

	/**
	 * Priority is forwarded as given, with no range check in this method. When traced, the entry
	 * record shows the requested value even if the superclass then rejects it.
	 */
	public  void setPriority (int priority) throws JMSException {
		try {
			if (traceSetPriority) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.setPriority",
							new Object [] {new Integer (priority)});
				TraceLog.setIndent (2);
			}
			try {
						super.setPriority (priority);
				
			} finally {
				if (traceSetPriority) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceSetPriority) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.setPriority", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceSetPriority) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.setPriority");
		}
	}

	/**
	 * The long is boxed for the entry record only when tracing. Zero, negative or very large
	 * values reach the superclass unchanged.
	 */
	public  void setTimeToLive (long timeToLive) throws JMSException {
		try {
			if (traceSetTimeToLive) {
				TraceLog.enter ("com.sybase.jms.client.QueueSenderImpl.setTimeToLive",
							new Object [] {new Long (timeToLive)});
				TraceLog.setIndent (2);
			}
			try {
						super.setTimeToLive (timeToLive);
				
			} finally {
				if (traceSetTimeToLive) {
					TraceLog.setIndent (-2);
				}
			}
		} catch (Throwable e) {
			if (traceSetTimeToLive) {
				TraceLog.exitWithException ("com.sybase.jms.client.QueueSenderImpl.setTimeToLive", e);
			}
			if (e instanceof JMSException)
				throw (JMSException) e;
			throw ExceptionUtil.rethrow (e);
		}
		if (traceSetTimeToLive) {
			TraceLog.exit ("com.sybase.jms.client.QueueSenderImpl.setTimeToLive");
		}
	}

}

/*
 * Adds entry and exit tracing around the producer operations of MessageProducerImpl, while the
 * behaviour itself stays in the parent class. Each traced method has a static flag, read once from
 * TraceLog.trace when the class initializes. When the flag is false, the method only calls super
 * and passes any exception on. When it is true, the method logs entry with its arguments boxed
 * into an Object array and raises TraceLog's indent by 2 around the parent call. It lowers the
 * indent again in a finally block, then logs a result, a plain exit or the exception. A
 * JMSException passes through unchanged and any other Throwable goes through
 * ExceptionUtil.rethrow, so callers see the same checked signature as the parent.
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
**  Message producer that traces every call before delegating to MessageProducerImpl.
**/
public final class MessageProducerImpl_DJC
	extends MessageProducerImpl
	{
	/**
	 * Evaluated once, when the class initializes, and final, so a later change to the trace
	 * setting is not seen by this method; every trace flag below follows the same rule.
	 */
	private static final boolean traceCheckOpen =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.checkOpen");
	/**
	 * Delegates the open check to the parent; the class declares no instance fields, so whether
	 * the producer counts as open is decided entirely there.
	 */
	public void checkOpen()
		throws JMSException
		{
		try
			{
			// Entry is logged before the indent rises, so the entry line sits at the caller's
			// level and whatever the parent logs during the call appears two steps deeper.
			if (traceCheckOpen)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.checkOpen", ArrayUtil.EMPTY_OBJECT_ARRAY);
				// This +2 is matched by the -2 in the finally block below; the two must stay
				// paired, or every later trace line in the log would drift.
				TraceLog.setIndent(2);
				}
			try
				{
				super.checkOpen();
				}
			finally
				{
				// Lowering the indent in finally keeps the pair balanced even when the parent
				// throws; without it, each failing traced call would leave all following output
				// shifted by two.
				if (traceCheckOpen) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			// The indent has already been restored by the finally block, so the exception line
			// lines up with its matching entry line.
			if (traceCheckOpen) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.checkOpen", ex);
			// A JMSException is rethrown as the same object, which matches the declared throws
			// clause, so callers can catch it exactly as the parent raised it.
			if (ex instanceof JMSException) throw (JMSException) ex;
			// Any other Throwable, such as a RuntimeException or an Error from the parent, goes to
			// ExceptionUtil.rethrow. Writing throw before the call lets the compiler treat this
			// branch as ending the method.
			throw ExceptionUtil.rethrow(ex);
			}
		// Reached only when the parent returned normally, because every path through the catch
		// block throws.
		if (traceCheckOpen) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.checkOpen");

		}
	private static final boolean traceClose =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.close");
	/**
	 * Traced wrapper around the parent's close; a failure inside close is logged with
	 * exitWithException and still reaches the caller unchanged in type when it is a JMSException.
	 */
	public void close()
		throws JMSException
		{
		try
			{
			if (traceClose)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
				}
			try
				{
				super.close();
				}
			finally
				{
				if (traceClose) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceClose) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.close", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceClose) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.close");

		}
	/**
	 * Returns fixed text with no tracing and no open-state check, unlike the wrapped operations;
	 * the two methods after it behave the same way.
	 */
	public String formatCannotOverrideQueue()
		{
		return "Cannot override producer's queue";
		}
	public String formatCannotOverrideTopic()
		{
		return "Cannot override producer's topic";
		}
	public String formatProducerClosed()
		{
		return "Producer is closed";
		}
	private static final boolean traceGetDeliveryMode =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.getDeliveryMode");
	public int getDeliveryMode()
		throws JMSException
		{
		// Left unassigned on purpose: Java's definite-assignment rule accepts the later reads
		// because the catch block always throws, so returnValue holds the parent's result whenever
		// the exit log is reached.
		int returnValue;
		try
			{
			if (traceGetDeliveryMode)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.getDeliveryMode", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
				}
			try
				{
				// The getter runs in the parent; the wrapper neither caches nor alters the
				// returned mode.
				returnValue = super.getDeliveryMode();
				}
			finally
				{
				if (traceGetDeliveryMode) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceGetDeliveryMode) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.getDeliveryMode", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		// The int is boxed only when tracing is on, so with the flag false nothing is allocated. A
		// mode of 2, for example, is logged as an Integer holding 2 and the raw 2 is returned.
		if (traceGetDeliveryMode) TraceLog.exitWithResult("com.sybase.jms.client.MessageProducerImpl.getDeliveryMode", new Integer(returnValue));
		return returnValue;
		}
	private static final boolean traceGetDestination =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.getDestination");
	public Destination getDestination()
		throws JMSException
		{
		Destination returnValue;
		try
			{
			if (traceGetDestination)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.getDestination", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
				}
			try
				{
				// The Destination comes back from the parent as is; this wrapper does not check it
				// for null.
				returnValue = super.getDestination();
				}
			finally
				{
				if (traceGetDestination) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceGetDestination) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.getDestination", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		// Object results go to exitWithResult without wrapping, so a null Destination from the
		// parent is passed along as null.
		if (traceGetDestination) TraceLog.exitWithResult("com.sybase.jms.client.MessageProducerImpl.getDestination", returnValue);
		return returnValue;
		}
	private static final boolean traceGetDisableMessageID =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.getDisableMessageID");
	public boolean getDisableMessageID()
		throws JMSException
		{
		boolean returnValue;
		try
			{
			if (traceGetDisableMessageID)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.getDisableMessageID", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
				}
			try
				{
				// Like the other getters, this reads the flag from the parent, and any exception
				// is logged before it reaches the caller.
				returnValue = super.getDisableMessageID();
				}
			finally
				{
				if (traceGetDisableMessageID) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceGetDisableMessageID) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.getDisableMessageID", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		// A new Boolean is created on each traced call because the flag value has to go into the
		// log as an object.
		if (traceGetDisableMessageID) TraceLog.exitWithResult("com.sybase.jms.client.MessageProducerImpl.getDisableMessageID", new Boolean(returnValue));
		return returnValue;
		}
	private static final boolean traceGetDisableMessageTimestamp =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.getDisableMessageTimestamp");
	public boolean getDisableMessageTimestamp()
		throws JMSException
		{
		boolean returnValue;
		try
			{
			if (traceGetDisableMessageTimestamp)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.getDisableMessageTimestamp", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
				}
			try
				{
				returnValue = super.getDisableMessageTimestamp();
				}
			finally
				{
				if (traceGetDisableMessageTimestamp) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceGetDisableMessageTimestamp) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.getDisableMessageTimestamp", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		// Boxed only on the traced path, like the other primitive getters, so the untraced path
		// returns the raw boolean directly.
		if (traceGetDisableMessageTimestamp) TraceLog.exitWithResult("com.sybase.jms.client.MessageProducerImpl.getDisableMessageTimestamp", new Boolean(returnValue));
		return returnValue;
		}
	private static final boolean traceGetPriority =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.getPriority");
	public int getPriority()
		throws JMSException
		{
		int returnValue;
		try
			{
			if (traceGetPriority)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.getPriority", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
				}
			try
				{
				// Priority is read from the parent; no range check or default is applied here.
				returnValue = super.getPriority();
				}
			finally
				{
				if (traceGetPriority) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceGetPriority) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.getPriority", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		// Boxing waits until after the finally block, so the result line is written at the
		// restored indent.
		if (traceGetPriority) TraceLog.exitWithResult("com.sybase.jms.client.MessageProducerImpl.getPriority", new Integer(returnValue));
		return returnValue;
		}
	private static final boolean traceGetQueue =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.getQueue");
	public Queue getQueue()
		throws JMSException
		{
		Queue returnValue;
		try
			{
			if (traceGetQueue)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.getQueue", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
				}
			try
				{
				// Returns whatever Queue the parent holds; the wrapper does not look at whether
				// the producer was built for a queue or a topic.
				returnValue = super.getQueue();
				}
			finally
				{
				if (traceGetQueue) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceGetQueue) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.getQueue", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		// A null Queue from the parent is logged and returned without change.
		if (traceGetQueue) TraceLog.exitWithResult("com.sybase.jms.client.MessageProducerImpl.getQueue", returnValue);
		return returnValue;
		}
	private static final boolean traceGetTimeToLive =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.getTimeToLive");
	public long getTimeToLive()
		throws JMSException
		{
		long returnValue;
		try
			{
			if (traceGetTimeToLive)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.getTimeToLive", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
				}
			try
				{
				// The time-to-live value is taken from the parent as a long, with no unit
				// conversion here.
				returnValue = super.getTimeToLive();
				}
			finally
				{
				if (traceGetTimeToLive) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceGetTimeToLive) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.getTimeToLive", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		// Boxed as a Long so the full 64-bit value is logged, for example 60000 stays 60000.
		if (traceGetTimeToLive) TraceLog.exitWithResult("com.sybase.jms.client.MessageProducerImpl.getTimeToLive", new Long(returnValue));
		return returnValue;
		}
	private static final boolean traceGetTopic =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.getTopic");
	public Topic getTopic()
		throws JMSException
		{
		Topic returnValue;
		try
			{
			if (traceGetTopic)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.getTopic", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
				}
			try
				{
				// Returns whatever Topic the parent holds, null included, after the same tracing
				// steps as getQueue.
				returnValue = super.getTopic();
				}
			finally
				{
				if (traceGetTopic) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceGetTopic) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.getTopic", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceGetTopic) TraceLog.exitWithResult("com.sybase.jms.client.MessageProducerImpl.getTopic", returnValue);
		return returnValue;
		}
	private static final boolean traceInit =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.init");
	public void init(
		SessionImpl		session,
		Destination		destination)
		throws JMSException
		{
		try
			{
			if (traceInit)
				{
				// Both arguments are logged in parameter order before the parent uses them, so a
				// failed init still leaves a record of the session and destination it was given.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.init", new Object[] {session, destination});
				TraceLog.setIndent(2);
				}
			try
				{
				// All set-up happens in the parent; if it throws, the caller sees the failure
				// after it has been logged, with no partial state kept in this class.
				super.init(session,destination);
				}
			finally
				{
				if (traceInit) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceInit) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.init", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		// A plain exit is logged because init returns nothing; exitWithResult is used only by the
		// getters.
		if (traceInit) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.init");
		}
	private static final boolean tracePublishMessage =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.publish");
	public void publish(Message message)
		throws JMSException
		{
		try
			{
			if (tracePublishMessage)
				{
				// The message reference itself is logged, not a copy, so what the log shows
				// depends on how TraceLog renders the object.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.publish", new Object[] {message});
				TraceLog.setIndent(2);
				}
			try
				{
				super.publish(message);
				}
			finally
				{
				if (tracePublishMessage) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (tracePublishMessage) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.publish", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (tracePublishMessage) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.publish");

		}
	/**
	 * This flag and the ones for the other publish overloads look up the same trace name. Their
	 * trace lines show the same method name and differ only in the length and types of the logged
	 * argument array.
	 */
	private static final boolean tracePublishMessageWithDelivery =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.publish");
	public void publish(Message message,
		int deliveryMode,
		int priority,
		long timeToLive)
		throws JMSException
		{
		try
			{
			if (tracePublishMessageWithDelivery)
				{
				// Delivery mode, priority and time-to-live are boxed in parameter order. A call
				// publish(m, 1, 4, 0L), for example, logs the array {m, Integer 1, Integer 4, Long
				// 0}.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.publish", new Object[] {message, new Integer(deliveryMode), new Integer(priority), new Long(timeToLive)});
				TraceLog.setIndent(2);
				}
			try
				{
				// The values are passed to the parent unchanged; the wrapper does no range check
				// of its own.
				super.publish(message,deliveryMode,priority,timeToLive);
				}
			finally
				{
				if (tracePublishMessageWithDelivery) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (tracePublishMessageWithDelivery) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.publish", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (tracePublishMessageWithDelivery) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.publish");

		}
	private static final boolean tracePublishTopic =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.publish");
	public void publish(Topic topic,
		Message message)
		throws JMSException
		{
		try
			{
			if (tracePublishTopic)
				{
				// The topic comes first in the argument array, matching the parameter order, so it
				// can be read from the entry line next to the message.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.publish", new Object[] {topic, message});
				TraceLog.setIndent(2);
				}
			try
				{
				// Checking the topic against the producer's own destination, if there is any such
				// check, happens in the parent; the wrapper only logs and forwards.
				super.publish(topic,message);
				}
			finally
				{
				if (tracePublishTopic) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (tracePublishTopic) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.publish", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (tracePublishTopic) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.publish");

		}
	private static final boolean tracePublishTopicWithDelivery =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.publish");
	public void publish(Topic topic,
		Message message,
		int deliveryMode,
		int priority,
		long timeToLive)
		throws JMSException
		{
		try
			{
			if (tracePublishTopicWithDelivery)
				{
				// With five entries, this argument array is longer than that of any other publish
				// overload, which is how its entries can be told apart in the log.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.publish", new Object[] {topic, message, new Integer(deliveryMode), new Integer(priority), new Long(timeToLive)});
				TraceLog.setIndent(2);
				}
			try
				{
				super.publish(topic,message,deliveryMode,priority,timeToLive);
				}
			finally
				{
				if (tracePublishTopicWithDelivery) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (tracePublishTopicWithDelivery) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.publish", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (tracePublishTopicWithDelivery) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.publish");

		}
	/**
	 * Read under its own trace name, separate from the publish overloads, so publishMessage can be
	 * traced while publish is off, or the other way round.
	 */
	private static final boolean tracePublishMessageTopic =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.publishMessage");
	public void publishMessage(
		Topic			topic,
		Message			message,
		int				deliveryMode,
		int				priority,
		long			timeToLive)
		throws JMSException
		{
		try
			{
			if (tracePublishMessageTopic)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.publishMessage", new Object[] {topic, message, new Integer(deliveryMode), new Integer(priority), new Long(timeToLive)});
				TraceLog.setIndent(2);
				}
			try
				{
				// All five arguments are forwarded in the order received; a mix-up in this order
				// would go unnoticed by the compiler for the two int parameters.
				super.publishMessage(topic,message,deliveryMode,priority,timeToLive);
				}
			finally
				{
				if (tracePublishMessageTopic) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (tracePublishMessageTopic) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.publishMessage", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (tracePublishMessageTopic) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.publishMessage");

		}
	/**
	 * The six send overloads read their flags under one shared trace name, as the publish
	 * overloads do, so their log entries differ only in their argument arrays.
	 */
	private static final boolean traceSendDestination =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.send");
	public void send(Destination destination,
		Message message)
		throws JMSException
		{
		try
			{
			if (traceSendDestination)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.send", new Object[] {destination, message});
				TraceLog.setIndent(2);
				}
			try
				{
				// Routing the message to the given destination is done entirely by the parent.
				super.send(destination,message);
				}
			finally
				{
				if (traceSendDestination) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceSendDestination) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.send", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceSendDestination) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.send");

		}
	private static final boolean traceSendDestinationWithDelivery =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.send");
	public void send(
		Destination		destination,
		Message			message,
		int				deliveryMode,
		int				priority,
		long			timeToLive)
		throws JMSException
		{
		try
			{
			if (traceSendDestinationWithDelivery)
				{
				// The destination leads the five-entry array. Together with the argument types,
				// this sets apart the entries of this overload from those of the Queue overload,
				// which logs the same number of values.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.send", new Object[] {destination, message, new Integer(deliveryMode), new Integer(priority), new Long(timeToLive)});
				TraceLog.setIndent(2);
				}
			try
				{
				// Mode, priority and time-to-live are passed through as given; any rejection comes
				// from the parent and is logged on the way out.
				super.send(destination,message,deliveryMode,priority,timeToLive);
				}
			finally
				{
				if (traceSendDestinationWithDelivery) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceSendDestinationWithDelivery) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.send", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceSendDestinationWithDelivery) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.send");

		}
	private static final boolean traceSendMessage =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.send");
	public void send(Message message)
		throws JMSException
		{
		try
			{
			if (traceSendMessage)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.send", new Object[] {message});
				// A single-element array is logged because this overload takes only the message
				// and relies on the producer's own destination and settings held in the parent.
				TraceLog.setIndent(2);
				}
			try
				{
				super.send(message);
				}
			finally
				{
				if (traceSendMessage) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceSendMessage) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.send", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceSendMessage) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.send");

		}
	private static final boolean traceSendMessageWithDelivery =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.send");
	public void send(Message message,
		int deliveryMode,
		int priority,
		long timeToLive)
		throws JMSException
		{
		try
			{
			if (traceSendMessageWithDelivery)
				{
				// Four values are logged here, the same count as the four-argument publish
				// overload, but with a different trace name.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.send", new Object[] {message, new Integer(deliveryMode), new Integer(priority), new Long(timeToLive)});
				TraceLog.setIndent(2);
				}
			try
				{
				super.send(message,deliveryMode,priority,timeToLive);
				}
			finally
				{
				if (traceSendMessageWithDelivery) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceSendMessageWithDelivery) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.send", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceSendMessageWithDelivery) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.send");

		}
	private static final boolean traceSendQueue =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.send");
	public void send(Queue queue,
		Message message)
		throws JMSException
		{
		try
			{
			if (traceSendQueue)
				{
				// The queue is logged before the message, in the same order as the parameters.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.send", new Object[] {queue, message});
				TraceLog.setIndent(2);
				}
			try
				{
				// Whether a queue other than the producer's own may be used is decided by the
				// parent; the wrapper puts no such limit on it.
				super.send(queue,message);
				}
			finally
				{
				if (traceSendQueue) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceSendQueue) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.send", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceSendQueue) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.send");

		}
	private static final boolean traceSendQueueWithDelivery =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.send");
	public void send(
		Queue	 		queue,
		Message 		message,
		int				deliveryMode,
		int				priority,
		long			timeToLive)
		throws JMSException
		{
		try
			{
			if (traceSendQueueWithDelivery)
				{
				// The Queue parameter here and the Destination parameter of the other
				// five-argument send overload resolve to different parent methods, each with its
				// own flag.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.send", new Object[] {queue, message, new Integer(deliveryMode), new Integer(priority), new Long(timeToLive)});
				TraceLog.setIndent(2);
				}
			try
				{
				super.send(queue,message,deliveryMode,priority,timeToLive);
				}
			finally
				{
				if (traceSendQueueWithDelivery) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceSendQueueWithDelivery) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.send", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceSendQueueWithDelivery) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.send");

		}
	/**
	 * Traced under its own name, separate from the send overloads, so it can be switched on or off
	 * independently of them.
	 */
	private static final boolean traceSendMessageQueue =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.sendMessage");
	public void sendMessage(
		Queue			queue,
		Message			message,
		int				deliveryMode,
		int				priority,
		long			timeToLive)
		throws JMSException
		{
		try
			{
			if (traceSendMessageQueue)
				{
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.sendMessage", new Object[] {queue, message, new Integer(deliveryMode), new Integer(priority), new Long(timeToLive)});
				TraceLog.setIndent(2);
				}
			try
				{
				// The call goes to the parent's sendMessage with the arguments unchanged; every
				// exception is logged first and then rethrown.
				super.sendMessage(queue,message,deliveryMode,priority,timeToLive);
				}
			finally
				{
				if (traceSendMessageQueue) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceSendMessageQueue) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.sendMessage", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceSendMessageQueue) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.sendMessage");

		}
	private static final boolean traceSetDeliveryMode =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.setDeliveryMode");
	public void setDeliveryMode(int deliveryMode)
		throws JMSException
		{
		try
			{
			if (traceSetDeliveryMode)
				{
				// The new mode is boxed for the entry log only; the raw int is what reaches the
				// parent.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.setDeliveryMode", new Object[] {new Integer(deliveryMode)});
				TraceLog.setIndent(2);
				}
			try
				{
				// No validation happens in the wrapper; an out-of-range mode is rejected, if at
				// all, by the parent, and that failure is logged with exitWithException.
				super.setDeliveryMode(deliveryMode);
				}
			finally
				{
				if (traceSetDeliveryMode) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceSetDeliveryMode) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.setDeliveryMode", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceSetDeliveryMode) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.setDeliveryMode");

		}
	private static final boolean traceSetDisableMessageID =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.setDisableMessageID");
	public void setDisableMessageID(boolean disable)
		throws JMSException
		{
		try
			{
			if (traceSetDisableMessageID)
				{
				// A fresh Boolean is logged for the flag value; the primitive goes to the parent
				// unchanged.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.setDisableMessageID", new Object[] {new Boolean(disable)});
				TraceLog.setIndent(2);
				}
			try
				{
				// The setting is stored by the parent; this class keeps no copy, so the matching
				// getter always asks the parent.
				super.setDisableMessageID(disable);
				}
			finally
				{
				if (traceSetDisableMessageID) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceSetDisableMessageID) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.setDisableMessageID", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceSetDisableMessageID) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.setDisableMessageID");

		}
	private static final boolean traceSetDisableMessageTimestamp =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.setDisableMessageTimestamp");
	public void setDisableMessageTimestamp(boolean disable)
		throws JMSException
		{
		try
			{
			if (traceSetDisableMessageTimestamp)
				{
				// As with setDisableMessageID, the value is boxed only when tracing is on.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.setDisableMessageTimestamp", new Object[] {new Boolean(disable)});
				TraceLog.setIndent(2);
				}
			try
				{
				// Whether and when the disabled timestamp takes effect is decided by the parent;
				// the wrapper only forwards the flag.
				super.setDisableMessageTimestamp(disable);
				}
			finally
				{
				if (traceSetDisableMessageTimestamp) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceSetDisableMessageTimestamp) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.setDisableMessageTimestamp", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceSetDisableMessageTimestamp) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.setDisableMessageTimestamp");

		}
	private static final boolean traceSetPriority =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.setPriority");
	public void setPriority(int priority)
		throws JMSException
		{
		try
			{
			if (traceSetPriority)
				{
				// The priority is logged before the parent sees it, so even a rejected value
				// appears in the trace.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.setPriority", new Object[] {new Integer(priority)});
				TraceLog.setIndent(2);
				}
			try
				{
				// Any range rule for priority lives in the parent; a failure comes back as a
				// JMSException or another Throwable and is logged before being rethrown.
				super.setPriority(priority);
				}
			finally
				{
				if (traceSetPriority) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceSetPriority) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.setPriority", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		if (traceSetPriority) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.setPriority");

		}
	private static final boolean traceSetTimeToLive =
		TraceLog.trace("com.sybase.jms.client.MessageProducerImpl.setTimeToLive");
	public void setTimeToLive(long timeToLive)
		throws JMSException
		{
		try
			{
			if (traceSetTimeToLive)
				{
				// Boxed as a Long, so large values log without truncation.
				TraceLog.enter("com.sybase.jms.client.MessageProducerImpl.setTimeToLive", new Object[] {new Long(timeToLive)});
				TraceLog.setIndent(2);
				}
			try
				{
				// The value is stored by the parent and read back through getTimeToLive, which is
				// traced separately.
				super.setTimeToLive(timeToLive);
				}
			finally
				{
				if (traceSetTimeToLive) TraceLog.setIndent(-2);
				}
			}
		catch (Throwable ex)
			{
			if (traceSetTimeToLive) TraceLog.exitWithException("com.sybase.jms.client.MessageProducerImpl.setTimeToLive", ex);
			if (ex instanceof JMSException) throw (JMSException) ex;
			throw ExceptionUtil.rethrow(ex);
			}
		// Logged only after a normal return, so a failed set shows an exception line and no plain
		// exit line.
		if (traceSetTimeToLive) TraceLog.exit("com.sybase.jms.client.MessageProducerImpl.setTimeToLive");

		}
	}

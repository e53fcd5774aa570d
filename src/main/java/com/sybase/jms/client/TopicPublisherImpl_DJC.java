/*
 * Adds optional call tracing around a topic publisher's operations and leaves the real work to the
 * superclass. Every traced method follows one pattern: if its static flag is set, it logs entry
 * with its arguments and raises the trace indent by 2. It then calls the same-named superclass
 * method, lowers the indent by 2 in a finally block, and logs either a normal exit (with the
 * result for getters) or the exception. JMSException is rethrown as itself, and any other
 * Throwable goes through ExceptionUtil.rethrow. The three format methods only return fixed texts
 * and are not traced, and the class adds no instance state beyond what it inherits.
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
 * Declared final, so no further subclass can slip between this tracing layer and the callers; each
 * override delegates straight to TopicPublisherImpl.
 */
public final class TopicPublisherImpl_DJC extends TopicPublisherImpl
{
    /**
     * Each flag is a static final computed once when the class is initialised, so turning tracing
     * on or off for a method name after this class has loaded has no effect on it. The name passed
     * here is the same one the matching method logs under.
     */
    private static final boolean $djc_trace_1 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.checkOpen");

    private static final boolean $djc_trace_2 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.close");

    private static final boolean $djc_trace_3 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.getDeliveryMode");

    private static final boolean $djc_trace_4 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.getDestination");

    private static final boolean $djc_trace_5 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.getDisableMessageID");

    private static final boolean $djc_trace_6 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.getDisableMessageTimestamp");

    private static final boolean $djc_trace_7 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.getPriority");

    private static final boolean $djc_trace_8 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.getQueue");

    private static final boolean $djc_trace_9 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.getTimeToLive");

    private static final boolean $djc_trace_10 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.getTopic");

    private static final boolean $djc_trace_11 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.init");

    /**
     * Flags 12 to 15 are all looked up with the same publish name, so a single trace setting
     * covers all four publish overloads together.
     */
    private static final boolean $djc_trace_12 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.publish");

    private static final boolean $djc_trace_13 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.publish");

    private static final boolean $djc_trace_14 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.publish");

    private static final boolean $djc_trace_15 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.publish");

    private static final boolean $djc_trace_16 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.publishMessage");

    /**
     * Flags 17 to 22 share the send name, so all six send overloads are traced or not as one
     * group.
     */
    private static final boolean $djc_trace_17 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.send");

    private static final boolean $djc_trace_18 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.send");

    private static final boolean $djc_trace_19 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.send");

    private static final boolean $djc_trace_20 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.send");

    private static final boolean $djc_trace_21 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.send");

    private static final boolean $djc_trace_22 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.send");

    private static final boolean $djc_trace_23 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.sendMessage");

    private static final boolean $djc_trace_24 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.setDeliveryMode");

    private static final boolean $djc_trace_25 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.setDisableMessageID");

    private static final boolean $djc_trace_26 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.setDisableMessageTimestamp");

    private static final boolean $djc_trace_27 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.setPriority");

    private static final boolean $djc_trace_28 = TraceLog.trace("com.sybase.jms.client.TopicPublisherImpl.setTimeToLive");

    
	/**
	 * Traced pass-through of the superclass open check; whatever it throws, checked or unchecked,
	 * reaches the caller after being logged.
	 */
	public void checkOpen(
		) throws JMSException
	    {
		try
		{
		    if($djc_trace_1) 
		    {
		        // Entry is logged before the indent is raised, so the entry line sits at the
		        // caller's depth and anything traced inside super appears 2 deeper.
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.checkOpen", ArrayUtil.EMPTY_OBJECT_ARRAY);
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		// All real behaviour, including what counts as open, is decided by the
		    		// superclass.
		    		super.checkOpen();	
		    }
		    finally
		    {
		        // The finally undoes the +2 whether super returned or threw, keeping the indent
		        // balanced; it runs before the outer catch, so the exception line is written at
		        // the same depth as the entry line.
		        if($djc_trace_1) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    // Errors and runtime exceptions are caught here too, but only so they can be logged;
		    // none is swallowed.
		    if($djc_trace_1) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.checkOpen", $djc_t);
		    }
		
	        // A JMSException is rethrown with its own type to match the throws clause; any other
	        // throwable is passed to ExceptionUtil.rethrow, and the throw in front tells the
	        // compiler the catch block cannot complete normally.
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		// Reached only when super returned normally, so a single call never logs both an exit line
		// and an exception line.
		if($djc_trace_1) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.checkOpen");
		}
	
	    }

	/**
	 * Traced pass-through of the superclass close; whether a repeated close is allowed is decided
	 * there, and this wrapper just logs each attempt.
	 */
	public void close(
		) throws JMSException
	    {
		try
		{
		    if($djc_trace_2) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		// Same enter, indent, delegate, un-indent order as checkOpen; only the flag
		    		// and method name differ.
		    		super.close();	
		    }
		    finally
		    {
		        if($djc_trace_2) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_2) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.close", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_2) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.close");
		}
	
	    }

	/**
	 * Returns a fixed message text without tracing and without touching any state; it cannot
	 * throw.
	 */
	public String formatCannotOverrideQueue(
		) 
	    {
	  
	        // The local only holds the constant until it is returned; no other computation takes
	        // place.
	        String $djc_result;
	        
	        $djc_result = "Cannot override producer's queue" ;
	        return $djc_result;
	    }

	/**
	 * Fixed message text for the topic case, built the same untraced way as the queue variant
	 * above.
	 */
	public String formatCannotOverrideTopic(
		) 
	    {
	  
	        String $djc_result;
	        
	        $djc_result = "Cannot override producer's topic" ;
	        return $djc_result;
	    }

	/**
	 * Fixed message text for the closed case; like the other two format methods, it does not call
	 * super.
	 */
	public String formatProducerClosed(
		) 
	    {
	  
	        String $djc_result;
	        
	        $djc_result = "Producer is closed" ;
	        return $djc_result;
	    }

	/**
	 * Traced getter; $djc_r has no initial value, yet it is definitely assigned at the return
	 * because the only path past the try block is through a successful super call.
	 */
	public int getDeliveryMode(
		) throws JMSException
	    {
		int $djc_r;
		try
		{
		    if($djc_trace_3) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.getDeliveryMode", ArrayUtil.EMPTY_OBJECT_ARRAY);
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		// The value comes entirely from the superclass; the wrapper neither checks nor
		    		// changes it.
		    		$djc_r = super.getDeliveryMode();
		    }
		    finally
		    {
		        if($djc_trace_3) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_3) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.getDeliveryMode", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_3) 
		{
		    // The int is boxed into an Integer so the result logger receives it as an object; the
		    // value returned to the caller is the unboxed original.
		    TraceLog.exitWithResult("com.sybase.jms.client.TopicPublisherImpl.getDeliveryMode", new Integer($djc_r));
		}
	
		// The result is returned only after the exit line is logged, so in trace output the result
		// appears before control is back with the caller.
		return $djc_r;
	    }

	/**
	 * Traced getter for the producer's destination; the reference from super is logged and
	 * returned unchanged, whatever its value.
	 */
	public Destination getDestination(
		) throws JMSException
	    {
		Destination $djc_r;
		try
		{
		    if($djc_trace_4) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.getDestination", ArrayUtil.EMPTY_OBJECT_ARRAY);
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		// No cast or check is applied to the destination; its runtime type is whatever
		    		// the superclass chose.
		    		$djc_r = super.getDestination();
		    }
		    finally
		    {
		        if($djc_trace_4) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_4) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.getDestination", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_4) 
		{
		    TraceLog.exitWithResult("com.sybase.jms.client.TopicPublisherImpl.getDestination", $djc_r);
		}
	
		return $djc_r;
	    }

	/**
	 * Traced getter for the message-ID flag; the boolean is boxed only for logging.
	 */
	public boolean getDisableMessageID(
		) throws JMSException
	    {
		boolean $djc_r;
		try
		{
		    if($djc_trace_5) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.getDisableMessageID", ArrayUtil.EMPTY_OBJECT_ARRAY);
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		$djc_r = super.getDisableMessageID();
		    }
		    finally
		    {
		        if($djc_trace_5) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_5) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.getDisableMessageID", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_5) 
		{
		    // The Boolean wrapper is built only when tracing is on, so untraced calls do no boxing
		    // here.
		    TraceLog.exitWithResult("com.sybase.jms.client.TopicPublisherImpl.getDisableMessageID", new Boolean($djc_r));
		}
	
		return $djc_r;
	    }

	/**
	 * Traced getter for the timestamp flag, with the same boxing-for-log pattern as
	 * getDisableMessageID.
	 */
	public boolean getDisableMessageTimestamp(
		) throws JMSException
	    {
		boolean $djc_r;
		try
		{
		    if($djc_trace_6) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.getDisableMessageTimestamp", ArrayUtil.EMPTY_OBJECT_ARRAY);
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		$djc_r = super.getDisableMessageTimestamp();
		    }
		    finally
		    {
		        if($djc_trace_6) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_6) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.getDisableMessageTimestamp", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_6) 
		{
		    TraceLog.exitWithResult("com.sybase.jms.client.TopicPublisherImpl.getDisableMessageTimestamp", new Boolean($djc_r));
		}
	
		return $djc_r;
	    }

	/**
	 * Traced getter for the priority; the int comes from super unchanged and is boxed only for the
	 * exit log.
	 */
	public int getPriority(
		) throws JMSException
	    {
		int $djc_r;
		try
		{
		    if($djc_trace_7) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.getPriority", ArrayUtil.EMPTY_OBJECT_ARRAY);
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		$djc_r = super.getPriority();
		    }
		    finally
		    {
		        if($djc_trace_7) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_7) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.getPriority", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_7) 
		{
		    TraceLog.exitWithResult("com.sybase.jms.client.TopicPublisherImpl.getPriority", new Integer($djc_r));
		}
	
		return $djc_r;
	    }

	/**
	 * Traced getter returning the superclass's Queue view of this producer, logged as is.
	 */
	public Queue getQueue(
		) throws JMSException
	    {
		Queue $djc_r;
		try
		{
		    if($djc_trace_8) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.getQueue", ArrayUtil.EMPTY_OBJECT_ARRAY);
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		$djc_r = super.getQueue();
		    }
		    finally
		    {
		        if($djc_trace_8) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_8) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.getQueue", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_8) 
		{
		    TraceLog.exitWithResult("com.sybase.jms.client.TopicPublisherImpl.getQueue", $djc_r);
		}
	
		return $djc_r;
	    }

	/**
	 * Traced getter for the time to live; the long is boxed into a Long for logging, for example
	 * 60000 is logged as Long 60000 and returned as the primitive 60000.
	 */
	public long getTimeToLive(
		) throws JMSException
	    {
		long $djc_r;
		try
		{
		    if($djc_trace_9) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.getTimeToLive", ArrayUtil.EMPTY_OBJECT_ARRAY);
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		$djc_r = super.getTimeToLive();
		    }
		    finally
		    {
		        if($djc_trace_9) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_9) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.getTimeToLive", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_9) 
		{
		    TraceLog.exitWithResult("com.sybase.jms.client.TopicPublisherImpl.getTimeToLive", new Long($djc_r));
		}
	
		return $djc_r;
	    }

	/**
	 * Traced getter for the producer's Topic, logged and returned as super gives it.
	 */
	public Topic getTopic(
		) throws JMSException
	    {
		Topic $djc_r;
		try
		{
		    if($djc_trace_10) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.getTopic", ArrayUtil.EMPTY_OBJECT_ARRAY);
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		$djc_r = super.getTopic();
		    }
		    finally
		    {
		        if($djc_trace_10) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_10) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.getTopic", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_10) 
		{
		    TraceLog.exitWithResult("com.sybase.jms.client.TopicPublisherImpl.getTopic", $djc_r);
		}
	
		return $djc_r;
	    }

	/**
	 * Traced pass-through of initialisation; the session and destination are logged as a
	 * two-element array in parameter order and then forwarded unchanged.
	 */
	public void init(
		SessionImpl parm1,
		Destination parm2) throws JMSException
	    {
		try
		{
		    if($djc_trace_11) 
		    {
		        // Arguments are captured in the log before super runs, so the trace shows what
		        // init was called with even if init then fails.
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.init", new Object[] { parm1, parm2 });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.init(parm1, parm2);	
		    }
		    finally
		    {
		        if($djc_trace_11) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_11) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.init", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_11) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.init");
		}
	
	    }

	/**
	 * Single-argument publish; the message is logged and handed to super.publish, which supplies
	 * whatever defaults the superclass uses.
	 */
	public void publish(
		Message parm1) throws JMSException
	    {
		try
		{
		    if($djc_trace_12) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.publish", new Object[] { parm1 });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.publish(parm1);	
		    }
		    finally
		    {
		        if($djc_trace_12) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_12) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.publish", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_12) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.publish");
		}
	
	    }

	/**
	 * Publish with explicit values; for example publish(m, 2, 4, 1000L) logs the array [m, Integer
	 * 2, Integer 4, Long 1000] and calls super.publish(m, 2, 4, 1000L) with the arguments in the
	 * same order.
	 */
	public void publish(
		Message parm1,
		int parm2,
		int parm3,
		long parm4) throws JMSException
	    {
		try
		{
		    if($djc_trace_13) 
		    {
		        // Each primitive is boxed to its wrapper type so all arguments fit in one Object
		        // array for the entry log.
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.publish", new Object[] { parm1, new Integer(parm2), new Integer(parm3), new Long(parm4) });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.publish(parm1, parm2, parm3, parm4);	
		    }
		    finally
		    {
		        if($djc_trace_13) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_13) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.publish", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_13) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.publish");
		}
	
	    }

	/**
	 * Publish to a topic passed in the call; whether it may differ from the producer's own topic
	 * is decided by the superclass.
	 */
	public void publish(
		Topic parm1,
		Message parm2) throws JMSException
	    {
		try
		{
		    if($djc_trace_14) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.publish", new Object[] { parm1, parm2 });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.publish(parm1, parm2);	
		    }
		    finally
		    {
		        if($djc_trace_14) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_14) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.publish", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_14) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.publish");
		}
	
	    }

	/**
	 * Five-argument publish; the topic, message and the three primitives are logged in order and
	 * forwarded without change.
	 */
	public void publish(
		Topic parm1,
		Message parm2,
		int parm3,
		int parm4,
		long parm5) throws JMSException
	    {
		try
		{
		    if($djc_trace_15) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.publish", new Object[] { parm1, parm2, new Integer(parm3), new Integer(parm4), new Long(parm5) });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.publish(parm1, parm2, parm3, parm4, parm5);	
		    }
		    finally
		    {
		        if($djc_trace_15) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_15) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.publish", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_15) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.publish");
		}
	
	    }

	/**
	 * Traced pass-through of the inner publishing step; unlike the public overloads, its
	 * parameters carry names, and those names are the only meaning this wrapper gives them.
	 */
	public void publishMessage(
		Topic topic,
		Message message,
		int deliveryMode,
		int priority,
		long timeToLive) throws JMSException
	    {
		try
		{
		    if($djc_trace_16) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.publishMessage", new Object[] { topic, message, new Integer(deliveryMode), new Integer(priority), new Long(timeToLive) });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		// The arguments reach super in the order declared here; swapping deliveryMode
		    		// and priority would still compile, since both are int.
		    		super.publishMessage(topic, message, deliveryMode, priority, timeToLive);	
		    }
		    finally
		    {
		        if($djc_trace_16) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_16) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.publishMessage", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_16) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.publishMessage");
		}
	
	    }

	/**
	 * Traced send to a Destination; the wrapper does not check whether the destination is a topic
	 * or a queue.
	 */
	public void send(
		Destination parm1,
		Message parm2) throws JMSException
	    {
		try
		{
		    if($djc_trace_17) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.send", new Object[] { parm1, parm2 });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.send(parm1, parm2);	
		    }
		    finally
		    {
		        if($djc_trace_17) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_17) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.send", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_17) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.send");
		}
	
	    }

	/**
	 * Five-argument send to a Destination, logging the boxed int, int and long values before
	 * forwarding them.
	 */
	public void send(
		Destination parm1,
		Message parm2,
		int parm3,
		int parm4,
		long parm5) throws JMSException
	    {
		try
		{
		    if($djc_trace_18) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.send", new Object[] { parm1, parm2, new Integer(parm3), new Integer(parm4), new Long(parm5) });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.send(parm1, parm2, parm3, parm4, parm5);	
		    }
		    finally
		    {
		        if($djc_trace_18) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_18) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.send", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_18) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.send");
		}
	
	    }

	/**
	 * Single-argument send; the message is logged and passed through, with defaults left to the
	 * superclass.
	 */
	public void send(
		Message parm1) throws JMSException
	    {
		try
		{
		    if($djc_trace_19) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.send", new Object[] { parm1 });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		// This send(Message) and publish(Message) are traced under different names and
		    		// flags, so the trace shows which entry point the caller used.
		    		super.send(parm1);	
		    }
		    finally
		    {
		        if($djc_trace_19) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_19) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.send", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_19) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.send");
		}
	
	    }

	/**
	 * Send with explicit values in the order int, int, long, traced like the matching publish
	 * overload.
	 */
	public void send(
		Message parm1,
		int parm2,
		int parm3,
		long parm4) throws JMSException
	    {
		try
		{
		    if($djc_trace_20) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.send", new Object[] { parm1, new Integer(parm2), new Integer(parm3), new Long(parm4) });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.send(parm1, parm2, parm3, parm4);	
		    }
		    finally
		    {
		        if($djc_trace_20) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_20) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.send", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_20) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.send");
		}
	
	    }

	/**
	 * Send to a Queue; it is traced under the send name, so it shares its flag with the five other
	 * send overloads.
	 */
	public void send(
		Queue parm1,
		Message parm2) throws JMSException
	    {
		try
		{
		    if($djc_trace_21) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.send", new Object[] { parm1, parm2 });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		// Overload resolution picks the superclass send(Queue, Message) here, because
		    		// parm1 is declared as Queue and not as Destination.
		    		super.send(parm1, parm2);	
		    }
		    finally
		    {
		        if($djc_trace_21) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_21) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.send", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_21) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.send");
		}
	
	    }

	/**
	 * Five-argument send to a Queue, forwarding all values in order.
	 */
	public void send(
		Queue parm1,
		Message parm2,
		int parm3,
		int parm4,
		long parm5) throws JMSException
	    {
		try
		{
		    if($djc_trace_22) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.send", new Object[] { parm1, parm2, new Integer(parm3), new Integer(parm4), new Long(parm5) });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.send(parm1, parm2, parm3, parm4, parm5);	
		    }
		    finally
		    {
		        if($djc_trace_22) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_22) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.send", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_22) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.send");
		}
	
	    }

	/**
	 * Traced pass-through of the queue-side inner send step, mirroring publishMessage with a Queue
	 * in place of a Topic.
	 */
	public void sendMessage(
		Queue queue,
		Message message,
		int deliveryMode,
		int priority,
		long timeToLive) throws JMSException
	    {
		try
		{
		    if($djc_trace_23) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.sendMessage", new Object[] { queue, message, new Integer(deliveryMode), new Integer(priority), new Long(timeToLive) });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		// Same argument order as declared; the wrapper adds nothing between logging
		    		// and delegation.
		    		super.sendMessage(queue, message, deliveryMode, priority, timeToLive);	
		    }
		    finally
		    {
		        if($djc_trace_23) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_23) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.sendMessage", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_23) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.sendMessage");
		}
	
	    }

	/**
	 * Traced setter; the new delivery mode is logged boxed and then passed to super, which alone
	 * decides whether to accept it.
	 */
	public void setDeliveryMode(
		int parm1) throws JMSException
	    {
		try
		{
		    if($djc_trace_24) 
		    {
		        // The value is logged before super runs, so a value the superclass rejects still
		        // shows up in the entry line, followed by an exception line.
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.setDeliveryMode", new Object[] { new Integer(parm1) });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.setDeliveryMode(parm1);	
		    }
		    finally
		    {
		        if($djc_trace_24) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_24) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.setDeliveryMode", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_24) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.setDeliveryMode");
		}
	
	    }

	/**
	 * Traced setter for the message-ID flag, boxing the boolean only for the entry log.
	 */
	public void setDisableMessageID(
		boolean parm1) throws JMSException
	    {
		try
		{
		    if($djc_trace_25) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.setDisableMessageID", new Object[] { new Boolean(parm1) });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.setDisableMessageID(parm1);	
		    }
		    finally
		    {
		        if($djc_trace_25) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_25) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.setDisableMessageID", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_25) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.setDisableMessageID");
		}
	
	    }

	/**
	 * Traced setter for the timestamp flag, with the same log-then-delegate order.
	 */
	public void setDisableMessageTimestamp(
		boolean parm1) throws JMSException
	    {
		try
		{
		    if($djc_trace_26) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.setDisableMessageTimestamp", new Object[] { new Boolean(parm1) });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.setDisableMessageTimestamp(parm1);	
		    }
		    finally
		    {
		        if($djc_trace_26) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_26) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.setDisableMessageTimestamp", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_26) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.setDisableMessageTimestamp");
		}
	
	    }

	/**
	 * Traced setter for the priority; any range check is left to the superclass.
	 */
	public void setPriority(
		int parm1) throws JMSException
	    {
		try
		{
		    if($djc_trace_27) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.setPriority", new Object[] { new Integer(parm1) });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		super.setPriority(parm1);	
		    }
		    finally
		    {
		        if($djc_trace_27) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_27) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.setPriority", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_27) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.setPriority");
		}
	
	    }

	/**
	 * Traced setter for the time to live; the long is boxed for the entry log and passed to super
	 * unchanged.
	 */
	public void setTimeToLive(
		long parm1) throws JMSException
	    {
		try
		{
		    if($djc_trace_28) 
		    {
		        TraceLog.enter("com.sybase.jms.client.TopicPublisherImpl.setTimeToLive", new Object[] { new Long(parm1) });
		
		        TraceLog.setIndent(2);
		    }
		    
		    try
		    {
		    		// Last delegation in the class; like every method above, it returns nothing
		    		// extra and changes no state outside the superclass.
		    		super.setTimeToLive(parm1);	
		    }
		    finally
		    {
		        if($djc_trace_28) 
		        {
		            TraceLog.setIndent(-2);
		        }
		    }
		}
		catch(Throwable $djc_t)
	
		{
		    if($djc_trace_28) 
		    {
		        TraceLog.exitWithException("com.sybase.jms.client.TopicPublisherImpl.setTimeToLive", $djc_t);
		    }
		
	        if ($djc_t instanceof JMSException)
	        	throw (JMSException) $djc_t;
	  		throw ExceptionUtil.<RuntimeException>rethrow($djc_t);
		}
		
		if($djc_trace_28) 
		{
		    TraceLog.exit("com.sybase.jms.client.TopicPublisherImpl.setTimeToLive");
		}
	
	    }

}

/*
 * Makes the concrete browser by overriding each traced method with a wrapper that delegates to
 * super. When tracing for that method is on, the wrapper logs entry with its arguments, then exit,
 * exit with the result, or exit with the exception. Each wrapped method has its own static flag,
 * read once from TraceLog when the class loads, so later changes to trace settings do not reach
 * it. formatBrowserClosed is not wrapped and supplies the closed-browser text.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import java.util.Enumeration;

import javax.jms.JMSException;
import javax.jms.Queue;

public final class QueueBrowserImpl_DJC
  extends QueueBrowserImpl
{
  /**
   * The trace key is the fully qualified method name on QueueBrowserImpl, so tracing is switched
   * per method.
   */
  private static final boolean $djc_trace_1 = 
    TraceLog.trace("com.sybase.jms.client.QueueBrowserImpl.checkOpen");


  /**
   * Overriding widens checkOpen from protected to public.
   */
  public void
  checkOpen()
  throws JMSException  {
    try
    {
      if ($djc_trace_1)
      {
        TraceLog.enter("com.sybase.jms.client.QueueBrowserImpl.checkOpen", ArrayUtil.EMPTY_OBJECT_ARRAY);
        // Paired with setIndent(-2) in the finally below; both run only when the flag is on, so
        // the indent is restored even when super throws.
        TraceLog.setIndent(2);
      }
      try
      {
        super.checkOpen();
      }
      finally
      {
        if ($djc_trace_1) TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex_3)
    {
      if ($djc_trace_1) TraceLog.exitWithException("com.sybase.jms.client.QueueBrowserImpl.checkOpen", $djc_ex_3);
      
      // A JMSException is rethrown with its own type; anything else, such as a RuntimeException or
      // Error, goes through ExceptionUtil.rethrow.
      if ($djc_ex_3 instanceof JMSException) throw (JMSException) $djc_ex_3;
      throw ExceptionUtil.rethrow($djc_ex_3);
    }

    // Exit is logged only on a normal return, because the exception path has already logged
    // exitWithException.
    if ($djc_trace_1) TraceLog.exit("com.sybase.jms.client.QueueBrowserImpl.checkOpen");
  }
  
  
  private static final boolean $djc_trace_2 = 
    TraceLog.trace("com.sybase.jms.client.QueueBrowserImpl.close");


  public void
  close()
  throws JMSException  {
    try
    {
      if ($djc_trace_2)
      {
        TraceLog.enter("com.sybase.jms.client.QueueBrowserImpl.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        // Delegates to the close above, which only sets the closed flag.
        super.close();
      }
      finally
      {
        if ($djc_trace_2) TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex_3)
    {
      if ($djc_trace_2) TraceLog.exitWithException("com.sybase.jms.client.QueueBrowserImpl.close", $djc_ex_3);
      
      if ($djc_ex_3 instanceof JMSException) throw (JMSException) $djc_ex_3;
      throw ExceptionUtil.rethrow($djc_ex_3);
    }

    if ($djc_trace_2) TraceLog.exit("com.sybase.jms.client.QueueBrowserImpl.close");
  }
  

  public String
  formatBrowserClosed()
  {
    // Returns the fixed text that QueueBrowserImpl$SA pairs with this method, without any tracing.
    String $djc_result = "Browser is closed"; return $djc_result;
  }
  
  
  private static final boolean $djc_trace_3 = 
    TraceLog.trace("com.sybase.jms.client.QueueBrowserImpl.getEnumeration");


  public Enumeration
  getEnumeration()
  throws JMSException  {
    Enumeration $djc_result;
    try
    {
      if ($djc_trace_3)
      {
        TraceLog.enter("com.sybase.jms.client.QueueBrowserImpl.getEnumeration", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        // The Enumeration from super is returned as is; tracing logs that object, not the messages
        // behind it.
        $djc_result = super.getEnumeration();
      }
      finally
      {
        if ($djc_trace_3) TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex_3)
    {
      if ($djc_trace_3) TraceLog.exitWithException("com.sybase.jms.client.QueueBrowserImpl.getEnumeration", $djc_ex_3);
      
      if ($djc_ex_3 instanceof JMSException) throw (JMSException) $djc_ex_3;
      throw ExceptionUtil.rethrow($djc_ex_3);
    }

    // exitWithResult records the returned value, while the void methods close, init and checkOpen
    // use exit instead.
    if ($djc_trace_3) TraceLog.exitWithResult("com.sybase.jms.client.QueueBrowserImpl.getEnumeration", $djc_result);
    return $djc_result;
  }
  
  
  private static final boolean $djc_trace_4 = 
    TraceLog.trace("com.sybase.jms.client.QueueBrowserImpl.getMessageSelector");


  public String
  getMessageSelector()
  {
    String $djc_result;
    try
    {
      if ($djc_trace_4)
      {
        TraceLog.enter("com.sybase.jms.client.QueueBrowserImpl.getMessageSelector", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        $djc_result = super.getMessageSelector();
      }
      finally
      {
        if ($djc_trace_4) TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex_3)
    {
      if ($djc_trace_4) TraceLog.exitWithException("com.sybase.jms.client.QueueBrowserImpl.getMessageSelector", $djc_ex_3);
      
      // getMessageSelector declares no checked exception, so every Throwable goes through
      // ExceptionUtil.rethrow.
      throw ExceptionUtil.rethrow($djc_ex_3);
    }

    if ($djc_trace_4) TraceLog.exitWithResult("com.sybase.jms.client.QueueBrowserImpl.getMessageSelector", $djc_result);
    return $djc_result;
  }
  
  
  private static final boolean $djc_trace_5 = 
    TraceLog.trace("com.sybase.jms.client.QueueBrowserImpl.getQueue");


  public Queue
  getQueue()
  {
    Queue $djc_result;
    try
    {
      if ($djc_trace_5)
      {
        TraceLog.enter("com.sybase.jms.client.QueueBrowserImpl.getQueue", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        $djc_result = super.getQueue();
      }
      finally
      {
        if ($djc_trace_5) TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex_3)
    {
      if ($djc_trace_5) TraceLog.exitWithException("com.sybase.jms.client.QueueBrowserImpl.getQueue", $djc_ex_3);
      
      // Same rethrow path as getMessageSelector, since getQueue declares no checked exception.
      throw ExceptionUtil.rethrow($djc_ex_3);
    }

    if ($djc_trace_5) TraceLog.exitWithResult("com.sybase.jms.client.QueueBrowserImpl.getQueue", $djc_result);
    return $djc_result;
  }
  
  
  private static final boolean $djc_trace_6 = 
    TraceLog.trace("com.sybase.jms.client.QueueBrowserImpl.init");


  /**
   * p_1, p_2 and p_3 are passed to super.init in order and logged together as one argument array.
   */
  public void
  init(SessionImpl p_1, Queue p_2, String p_3)
  throws JMSException  {
    try
    {
      if ($djc_trace_6)
      {
        TraceLog.enter("com.sybase.jms.client.QueueBrowserImpl.init", new Object[] {p_1, p_2, p_3});
        TraceLog.setIndent(2);
      }
      try
      {
        super.init(p_1, p_2, p_3);
      }
      finally
      {
        if ($djc_trace_6) TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex_3)
    {
      // If super.init throws, for example an InvalidSelectorException, it is logged and then
      // rethrown as the JMSException it already is.
      if ($djc_trace_6) TraceLog.exitWithException("com.sybase.jms.client.QueueBrowserImpl.init", $djc_ex_3);
      
      if ($djc_ex_3 instanceof JMSException) throw (JMSException) $djc_ex_3;
      throw ExceptionUtil.rethrow($djc_ex_3);
    }

    if ($djc_trace_6) TraceLog.exit("com.sybase.jms.client.QueueBrowserImpl.init");
  }
  
  
}

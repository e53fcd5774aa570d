/*
 * Supplies the message text for the six abstract format and log methods of ThreadMonitor, keyed by
 * each method's signature string.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Message attributes for the abstract format and log methods of
 * ThreadMonitor.
 */
public class ThreadMonitor$SA extends AttributeFactory
  {
  /**
   * The two FormatMethod entries give the text returned by the stack-trace formatters, and the
   * four LogMethod entries give the log messages. Each ${...} placeholder uses a parameter name
   * from the signature string in the same entry, so the signature and the template should be
   * edited together.
   */
  public static final Attribute[] attributes = new Attribute[]
    {
    FormatMethod("formatStackTrace(java.lang.String stackTrace)").format("Stack Trace: ${stackTrace}"), 
    FormatMethod("formatForTmaStackTrace()").format("For stack trace, set server property tmaStackTrace to true and restart server."),
    LogMethod("infoActiveMaximum(int peak, java.lang.String tmaTrace)").message("The number of active threads has now reached ${peak}. ${tmaTrace}"),
    LogMethod("infoActiveMaximumBypass(int peak, java.lang.String tmaTrace)").message("The number of active threads has now reached ${peak} due to bypass security domain. ${tmaTrace}."),
    LogMethod("infoLimitActiveThreads(int limit)").message("The limit on active threads has been set to ${limit} due to low memory condition."),
    LogMethod("infoPropertyValue(java.lang.String name, java.lang.Object value)").message("init: ${name} = ${value}"),
    };
  } // attribute class

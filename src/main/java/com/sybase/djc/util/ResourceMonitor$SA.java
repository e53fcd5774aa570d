/*
 * Declares the message templates for the format and log methods that ResourceMonitor leaves
 * abstract; each ${...} placeholder names a parameter in the matching signature string.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ResourceMonitor$SA extends AttributeFactory
{
  /**
   * The formatCannotRelease template gives the same text that ResourceMonitor_DJC builds by hand
   * with FormatBuffer.
   */
  public static final Attribute[] attributes = {
    FormatMethod("formatCannotRelease(java.lang.String name)").
      format(
      "The current thread did not acquire the resource '${name}' so cannot release it."),
    LogMethod("errorNegativeMonitorCount()").
      message("A negative condition was detected, resetting to 0"),
    LogMethod("infoResourceHolder(java.lang.String threadName, java.lang.String dateTime, java.lang.String stackTrace)").
      message("Thread '${threadName}' acquired this resource at '${dateTime}' and did not yet release it.\nStack Trace:\n${stackTrace}")
  };
  
  
}

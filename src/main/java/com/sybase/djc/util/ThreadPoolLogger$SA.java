/*
 * Declares the static attributes for ThreadPoolLogger as six LogMethod entries, one for each
 * abstract logger method. Each entry pairs a method signature with a message template whose ${...}
 * placeholders name that method's parameters.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * ThreadPoolLogger DJC static attributes.
 */
public class ThreadPoolLogger$SA extends AttributeFactory {
  /**
   * The three debug templates match the literal text that ThreadPoolLogger_DJC's debug formatters
   * build; its warn formatters read the message bundle instead.
   */
  public static final Attribute [] attributes = new Attribute [] {
      LogMethod("debugStarted(java.lang.String name)")
      	.message("Thead Pool ${name} Started."),
      LogMethod("debugOutOfThreads(java.lang.String name)")
      	.message("Out of thread for ${name}"),
      LogMethod("warnNumberOfThreadsCouldNotBeStopped(" 
      		+ "int threadsNumber)")
      	.message("${threadsNumber} of threads could not be stopped."),
      LogMethod("debugStopped(java.lang.String name)")
      	.message("Thead Pool ${name} Stopped."),
      LogMethod("warnFailed(java.lang.String name, java.lang.Throwable th)")
      	.message("Thead Pool ${name} failed with exception : ${th}."),
      LogMethod("warnException(java.lang.Throwable th)").message("${th}")
                  };

}

/*
 * Declares the attributes for ServiceComponent's hooks. These are exception logging on init and
 * the three lifecycle service methods, a format template for the cycle message, and a log message
 * for each abstract info method. Each ${...} placeholder names a parameter of its method, as ${ms}
 * does in infoStopFailed(long ms).
 */
package com.sybase.djc.server;

public class ServiceComponent$SA extends com.sybase.djc.attributes.AttributeFactory
{
   public static final com.sybase.djc.attributes.Attribute[] attributes = new com.sybase.djc.attributes.Attribute[] {
      LogExceptions("init(java.lang.String name)"),
      LogExceptions("startService()"),
      LogExceptions("runService()"),
      LogExceptions("stopService()"),
			   
			   FormatMethod("formatCycleDetected(java.lang.String service, java.util.List dependsOn)").format("Service ${service} depends on ${dependsOn}"),
			   LogMethod("infoComponent(java.lang.String className)").message("Component ${className}"),
			   LogMethod("infoStarting()").message("Starting"),
			   LogMethod("infoStartFailed()").message("Start Failed"),
			   LogMethod("infoStarted()").message("Started"),
			   LogMethod("infoRunning()").message("Running"),
			   LogMethod("infoStopping()").message("Stopping"),
			   LogMethod("infoStopped()").message("Stopped"),
			   LogMethod("infoStopFailed(long ms)").message("Stop Failed (gave up waiting after ${ms} ms)")};
}

/*
 * Implements ResourceMonitor's abstract log and format hooks. Error and info texts come from the
 * shared log message bundle, keyed by the ResourceMonitor method name, and are logged only when
 * that level is enabled. The cannot-release text is built directly with FormatBuffer.
 * ResourceMonitor calls these hooks from exit, removeFromLeakMap and showResourceOwners.
 */
package com.sybase.djc.util;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

/**
 * Implementation of the log and format methods of ResourceMonitor.
 */
public final class ResourceMonitor_DJC extends ResourceMonitor
{
	static Log log = LogManager.getInstance().getLog(ResourceMonitor.class);

	public String errorNegativeMonitorCount()
	{
		// When error logging is off the message is still formatted and returned, so the caller
		// gets the text and only the log write is skipped.
		if (!log.error())
		{
			return format_errorNegativeMonitorCount();
		}
		
		String msg = format_errorNegativeMonitorCount();
		log.error(this, "errorNegativeMonitorCount", msg);
		return msg;
	}

	public String format_errorNegativeMonitorCount()
	{
		final Object [] args = {
		};
		return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").
			getLogMessage("com.sybase.djc.util.ResourceMonitor.errorNegativeMonitorCount",args);
	}

	public String formatCannotRelease(java.lang.String name)
	{
		FormatBuffer sb = new FormatBuffer();
		sb.append("The current thread did not acquire the resource '");
		sb.format(name);
		sb.append("' so cannot release it.");
		return sb.toString();
	}

	public void infoResourceHolder(java.lang.String threadName, java.lang.String dateTime, java.lang.String stackTrace)
	{
		// Returns before any formatting, so nothing is built when info logging is off.
		if (!log.info())
		{
			return;
		}
		
		String msg = format_infoResourceHolder(threadName, dateTime, stackTrace);
		log.info(this, "infoResourceHolder", msg);
		return;
	}

	public String format_infoResourceHolder(java.lang.String threadName, java.lang.String dateTime, java.lang.String stackTrace)
	{
		final Object [] args = {
			threadName,
			dateTime,
			stackTrace
		};
		return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").
			getLogMessage("com.sybase.djc.util.ResourceMonitor.infoResourceHolder",args);
	}

}

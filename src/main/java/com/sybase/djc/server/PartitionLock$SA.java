/*
 * Declares the attributes applied to PartitionLock: tracing of public and protected methods,
 * transactions and exception logging for the three methods that read the database, and message
 * templates for its abstract logging methods. Each placeholder, such as ${delta} or ${sql}, names
 * a parameter of the quoted method signature it belongs to.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

@SuppressWarnings("all")
public class PartitionLock$SA extends AttributeFactory
{
	/**
	 * checkOwner, updateLock and getClusterTime each run in a new transaction that retries up to
	 * Integer.MAX_VALUE times, 10000 ms apart, so a database outage makes them keep waiting rather
	 * than fail. The warn and info clock messages share one text and differ only in log level.
	 * errorMissingResult is the one template whose method returns a String, which getClusterTime
	 * uses as an exception message.
	 */
	public static final Attribute[] attributes = {
		AttributeFactory.TracePublicMethods(),
		AttributeFactory.TraceProtectedMethods(),
		AttributeFactory.Transaction("checkOwner()").type(PartitionLock$SA.RequiresNew).retry(true).retryCount(Integer.MAX_VALUE).retryDelay(10000L),
		AttributeFactory.LogExceptions("checkOwner()"),
		AttributeFactory.Transaction("updateLock(boolean acquire)").type(PartitionLock$SA.RequiresNew).retry(true).retryCount(Integer.MAX_VALUE).retryDelay(10000L),
		AttributeFactory.LogExceptions("updateLock(boolean acquire)"),
		AttributeFactory.Transaction("getClusterTime()").type(PartitionLock$SA.RequiresNew).retry(true).retryCount(Integer.MAX_VALUE).retryDelay(10000L),
		AttributeFactory.LogExceptions("getClusterTime()"),
		AttributeFactory.LogMethod("errorMissingResult(java.lang.String sql)").message("missing result row for: ${sql}"),
		AttributeFactory.LogMethod("fatalNotRetained()").message("lease was not retained"),
		AttributeFactory.LogMethod("fatalSystemClockReset(long delta)").message("The system clock was reset back in time (${delta} ms), so cluster consistency cannot be guaranteed. Forcing a server restart. In future, please schedule backwards time adjustments to times when the server is not running."),
		AttributeFactory.LogMethod("infoClockNotSync(java.lang.String dt, java.lang.String st, java.lang.String server, java.lang.String dsName)").message("system clock (${st}) for cluster member '${server}' is not synchronized with database clock {${dt}) for data source '${dsName}' - please keep clocks synchronized to ensure timely detection of failed cluster members"),
		AttributeFactory.LogMethod("infoLocalOwner(java.lang.String owner)").message("lease obtained by local server (${owner})"),
		AttributeFactory.LogMethod("infoRemoteOwner(java.lang.String owner)").message("lease obtained by remote server (${owner})"),
		AttributeFactory.LogMethod("infoSystemClockDelta(long delta)").message("system clock delta (${delta} ms) while fetching database time is too great, retrying..."),
		AttributeFactory.LogMethod("infoAlternateWait(int delay, java.lang.String server)").message("waiting ${delay} seconds to attempt to acquire the lease since this server (${server}) is an 'alternate' server for this partition"),
		AttributeFactory.LogMethod("warnClockNotSync(java.lang.String dt, java.lang.String st, java.lang.String server, java.lang.String dsName)").message("system clock (${st}) for cluster member '${server}' is not synchronized with database clock {${dt}) for data source '${dsName}' - please keep clocks synchronized to ensure timely detection of failed cluster members"),
		AttributeFactory.LogMethod("warnSystemClockReset(long delta)").message("system clock reset (${delta} ms back in time) while fetching database time, retrying..."),
	};
}

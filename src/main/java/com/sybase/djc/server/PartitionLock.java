/*
 * Keeps a time-limited lease on one named partition in a shared PartitionCycle table, so that
 * ownership passes to another server only after the current lease expires, and each new ownership
 * period bumps a cycle counter. getInstance creates one lock per partition name, and init starts
 * background threads. RetainThread acquires the lease and then renews it every half lease period,
 * StatusThread polls the table to track the current owner, and ClockChecker watches for the host
 * clock going backwards. Lease times are database times, estimated by getClusterTime from a cached
 * host-to-database offset that is refreshed at most once a minute.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.PersistentObjectNotFoundException;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.sql.DataSource;
import com.sybase.djc.sql.DatabaseType;
import com.sybase.djc.sql.SqlTrace;
import com.sybase.djc.util.FutureTask;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ThreadUtil;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public abstract class PartitionLock implements Component.InstanceName
{
	@Override
	public String getInstanceName()
	{
		return _partition;
	}
	
	public int getCycle()
	{
		return _cycle;
	}
	
	public synchronized String getOwner()
	{
		return _owner;
	}
	
	public synchronized boolean definitelyHasLocalOwner()
	{
		// True only with more than a second of lease left by the estimated database clock, which
		// gives a margin for error in the estimate. For example, expiry 50000 with cluster time
		// 48999 gives true, while 49000 gives false.
		return getClusterTime() < _leaseExpiryTime - 1000;    //DATABASE_TIME
	}
	
	public boolean hasLocalOwner()
	{
		// Read without locking; the field is volatile, so polling threads see writes made by
		// RetainThread and StatusThread.
		return _hasLocalOwner;
	}
	
	public void waitForLocalOwner()
	{
		// Polls once a second with no timeout, so the caller blocks until this server holds the
		// lease.
		while (!hasLocalOwner())
		{
			ThreadUtil.sleep(1000);    //HOST CLOCK
		}
	}
	
	//----------------------------------------------------------------------------
	
	protected synchronized void init(String partition)
	{
		_clusterDB = DataSource.getInstance("cluster.db");
		_partition = partition;
		_partitionKey = new PartitionKey(ProcessInfo.getClusterID48Bits(), partition);
		_server = ProcessInfo.getServerName();
		_cluster = ProcessInfo.getClusterName();
		_random = new Random();
		// A server outside any cluster, or a partition named after this server, needs only
		// RetainThread; the clock checker and status polling are not started.
		if (_cluster.length() == 0 || partition.equals(_server))    // non cluster partition
		{
			RetainThread retainThread = new RetainThread();
			retainThread.setDaemon(true);
			retainThread.start();
		}
		// cluster
		else
		{
			// In a cluster the clock checker always starts, this server competes for the lease
			// only when it belongs to the partition, and StatusThread always tracks the owner.
			_startClockChecker.runOnceOnly();
			if (ProcessInfo.inClusterPartition(partition))
			{
				RetainThread retainThread = new RetainThread();
				retainThread.setDaemon(true);
				retainThread.start();
			}
			StatusThread statusThread = new StatusThread();
			statusThread.setDaemon(true);
			statusThread.start();
		}
	}
	
	protected PartitionCycle checkOwner()
	{
		try
		{
			// A read-only probe that returns the row only while its lease is unexpired in database
			// time. It returns null when the lease has expired or no row exists. clusterTime is
			// stored on the returned row so callers can compute how long to wait.
			PartitionCycle pc = PartitionCycle.findByPrimaryKey(_partitionKey);
			pc.clusterTime = getClusterTime();    //DATABASE_TIME
			if (pc.timeout > pc.clusterTime)    //DATABASE_TIME
			{
				return pc;
			}
			return null;
		}
		catch (PersistentObjectNotFoundException notFound)
		{
			return null;
		}
	}
	
	protected PartitionCycle updateLock(boolean acquire)
	{
		try
		{
			PartitionCycle pc = PartitionCycle.findByPrimaryKey(_partitionKey);
			pc.clusterTime = getClusterTime();    //DATABASE_TIME
			// The lease is taken when this server already owns it, which is a renewal, or when it
			// has expired. Otherwise the row comes back unchanged with the other owner and
			// timeout, which RetainThread uses to sleep until expiry. acquire increments cycle, so
			// each ownership period gets a new number, while renewals keep it.
			if ((pc.owner != null && pc.owner.equals(_server)) || pc.timeout <= pc.clusterTime)    //DATABASE_TIME
			{
				if (acquire)
				{
					pc.cycle++;
				}
				pc.owner = _server;
				pc.timeout = pc.clusterTime + PARTITION_LEASE_TIMEOUT;    //DATABASE_TIME
				pc.update();
			}
			return pc;
		}
		catch (PersistentObjectNotFoundException notFound)
		{
			// The first use of a partition creates its row with cycle 0 and this server as owner;
			// for example, cluster time 1000000 gives timeout 1020000.
			PartitionCycle pc = PartitionCycle.getInstance();
			pc.clusterTime = getClusterTime();
			pc.cid = _partitionKey.cid;
			pc.partition = _partition;
			pc.cycle = 0;
			pc.owner = _server;
			pc.timeout = pc.clusterTime + PARTITION_LEASE_TIMEOUT;    //DATABASE_TIME
			pc.create();
			return pc;
		}
	}
	
	protected int getAlternateWait()
	{
		// Returns a wait in seconds: zero outside a cluster or when this server is not listed in
		// alternateServers, otherwise alternateWait, which defaults to 60.
		if (_cluster.length() == 0)
		{
			return 0;
		}
		String p;
		final PropertyMap pp;
		p = _partition;
		// The default partition reads optional properties stored under the cluster's name; any
		// other partition reads required properties under its own name.
		if (p.equals("default"))
		{
			p = _cluster;
			pp = Repository.getInstance().getOptionalProperties(ClusterPartition.class, p);
		}
		else
		{
			pp = Repository.getInstance().getProperties(ClusterPartition.class, p);
		}
		List alternate = ListUtil.getCommaSeparatedList(pp.getProperty("alternateServers", ""));
		if (alternate.contains(_server))
		{
			return Integer.parseInt(pp.getProperty("alternateWait", "60"));
		}
		return 0;
	}
	
	protected synchronized long getClusterTime()
	{
		long systemTime1 = System.currentTimeMillis();            //HOST_CLOCK
		// Within 60 s of the last database read, the time comes from the host clock plus the
		// cached offset; for example, host 2000000 with offset -300 gives 1999700 and no query is
		// made.
		if ((systemTime1 - _lastReadClusterTime) < 60000)    //HOST_CLOCK
		{
			return systemTime1 + _lastClusterTimeDiff;          //DATABASE_TIME
		}
		try
		{
			long databaseTime;                                    //DATABASE_TIME
			long systemTime2;                                    //HOST_CLOCK
			int slowReads = 0;
			while (true)
			{
				DatabaseType dbType = _clusterDB.getDatabaseType();
				Connection conn = _clusterDB.getConnection();
				String sql = dbType.getDateAndTime();
				Timestamp ts = null;
				try
				{
					if (SQL_TRACE) SqlTrace.getInstance().traceSql(_clusterDB.getInstanceName(), "getDateAndTime: " + sql);
					Statement stmt = conn.createStatement();
					try
					{
						ResultSet rs = stmt.executeQuery(sql);
						try
						{
							// Keeps the first column of the last row returned; if no rows come
							// back, ts stays null and the missing-result error is thrown.
							while (rs.next())
								ts = rs.getTimestamp(1);
						}
						finally
						{
							rs.close();
						}
					}
					finally
					{
						stmt.close();
					}
				}
				finally
				{
					conn.close();
				}
				if (ts == null)
				{
					throw new SystemException(errorMissingResult(sql));
				}
				databaseTime = ts.getTime();                //DATABASE_TIME
				systemTime2 = System.currentTimeMillis();    //HOST_CLOCK
				long sysDiff = systemTime2 - systemTime1;    //HOST_CLOCK
				// A backwards host-clock jump or a round trip over 100 ms makes the offset
				// unreliable, so the query is repeated with a fresh start time; a third slow round
				// trip is used as it is.
				if (sysDiff < 0)
				{
					warnSystemClockReset(-sysDiff);
					systemTime1 = systemTime2;                //HOST_CLOCK
				}
				else if (sysDiff > 100 && ++slowReads < 3)
				{
					infoSystemClockDelta(sysDiff);
					systemTime1 = systemTime2;                //HOST_CLOCK
				}
				else
				{
					break;
				}
			}
			
			// check clocks in sync
			long ltcDiff = databaseTime - systemTime2;                    //DATABASE_TIME  HOST CLOCK
			long absDiff = Math.abs(ltcDiff);                    //HOST CLOCK
			// An offset over 5 s logs a warning and one over 1 s logs info, each at most once per
			// 10 minutes and only in a cluster; the timestamps and the offset are updated either
			// way.
			if (absDiff > 5000)
			{
				if (systemTime2 - _lastClockSyncWarn > 10 * 60 * 1000)        //WARN ONLY EVERY 10 MINUTES. HOST CLOCK
				{
					_lastClockSyncWarn = systemTime2;
					if (_cluster.length() != 0)
					{
						warnClockNotSync(new Date(databaseTime).toString(), new Date(systemTime2).toString(), _server, _clusterDB.getInstanceName());
					}
				}
			}
			else if (absDiff > 1000 && systemTime2 - _lastClockSyncInfo > 10 * 60 * 1000)    //INFO ONLY EVERY 10 MINUTES. HOST CLOCK
			{
				_lastClockSyncInfo = systemTime2;
				if (_cluster.length() != 0)
				{
					infoClockNotSync(new Date(databaseTime).toString(), new Date(systemTime2).toString(), _server, _clusterDB.getInstanceName());
				}
			}
			// The offset is database time minus host time at the end of the round trip. For
			// example, database 1000500 against host 1000000 gives 500, so later calls add 500 to
			// the host clock.
			_lastClusterTimeDiff = ltcDiff;                                //DATABASE_TIME  HOST CLOCK
			_lastReadClusterTime = systemTime2;                            //HOST CLOCK
			return databaseTime;
		}
		catch (SQLException ex)
		{
			throw new DataStoreException(ex);
		}
	}
	
	protected abstract void infoRemoteOwner(String owner);
	
	protected abstract void infoLocalOwner(String owner);
	
	protected abstract void fatalSystemClockReset(long delta);
	
	protected abstract void fatalNotRetained();
	
	protected abstract void warnSystemClockReset(long delta);
	
	protected abstract void warnClockNotSync(String dt, String st, String server, String dsName);
	
	protected abstract void infoClockNotSync(String dt, String st, String server, String dsName);
	
	protected abstract void infoSystemClockDelta(long delta);
	
	protected abstract String errorMissingResult(String sql);
	
	protected abstract void infoAlternateWait(int delay, String server);
	
	///////////////////////////////////////////////////////////////////////////////
	//
	// private implementation
	//
	///////////////////////////////////////////////////////////////////////////////
	
	// check that the system clock hasn't been reset back in time - if it has it's game over
	static class ClockChecker extends Thread
	{
		@Override
		public void run()
		{
			long previousTime = System.currentTimeMillis();    //HOST CLOCK
			while (true)
			{
				ThreadUtil.sleep(100);    //HOST CLOCK
				long now = System.currentTimeMillis();    //HOST CLOCK
				// delta is how far the real gap strayed from the 100 ms sleep; for example,
				// readings 5000 then 4900 give -200, which triggers the restart.
				long delta = now - previousTime - 100;    //HOST CLOCK
				// The thread expects about 100 ms per loop; a reading over 100 ms earlier than
				// that means the host clock went backwards, and the server is restarted or,
				// failing that, exits with code EXIT_SERVER_RESTART.
				if (delta < -100)
				{
					// Logs through the default partition's lock, creating it if needed, and then
					// asks the server to restart; the 60 s sleep gives that restart time before
					// the process exits.
					PartitionLock.getInstance("default").fatalSystemClockReset(-delta);
					ApplicationServer.getInstance().restart();
					ThreadUtil.sleep(60000);    //HOST CLOCK
					System.exit(ApplicationServer.EXIT_SERVER_RESTART);
				}
				previousTime = now;
			}
		}
	}
	
	/**
	 * Starts a daemon ClockChecker when run; init triggers it through runOnceOnly.
	 */
	private FutureTask _startClockChecker = new FutureTask()
	{
		@Override
		public void run()
		{
			ClockChecker clockThread = new ClockChecker();
			clockThread.setDaemon(true);
			clockThread.start();
		}
	};
	//
	class RetainThread extends Thread
	{
		@Override
		public void run()
		{
			int delay = 0;
			if (delay > 0)
			{
				infoAlternateWait(delay, _server);
				ThreadUtil.sleep(delay * 1000);    //HOST CLOCK
			}
			PartitionCycle pc;
			while (true)
			{
				// Keeps trying to take the lease. While another server holds it, the thread sleeps
				// until that lease's timeout plus up to 1 s of random jitter, so competing servers
				// do not all retry at once. For example, timeout 1020000 with cluster time 1005000
				// waits 15000 to 16000 ms.
				pc = updateLock(true);
				
				if (pc != null && ((pc.owner != null && pc.owner.equals(_server)) || pc.owner == _server))
				{
					break;
				}
				long expiryWait = pc.timeout - pc.clusterTime;    //DATABASE_TIME
				expiryWait += 1000 * _random.nextDouble();
				ThreadUtil.sleep(expiryWait);    //HOST CLOCK
			}
			synchronized (PartitionLock.this)
			{
				_cycle = pc.cycle;
				_owner = _server;
				// Outside a cluster the local lease never expires and the thread ends without
				// renewing; in a cluster, local expiry follows the row's timeout.
				if (_cluster.length() == 0)
				{
					_leaseExpiryTime = Long.MAX_VALUE;
					_hasLocalOwner = true;
					return;
				}
				else
				{
					_leaseExpiryTime = pc.timeout;
					_hasLocalOwner = true;
				}
			}
			while (true)
			{
				// Renews every 10 s, half the 20 s lease, so a single late renewal still leaves
				// time before expiry.
				ThreadUtil.sleep(PARTITION_LEASE_TIMEOUT / 2);    //HOST CLOCK
				pc = updateLock(false);
				if (pc.owner.equals(_server))
				{
					synchronized (PartitionLock.this)
					{
						_leaseExpiryTime = pc.timeout;
					}
				}
				else
				{
					// Losing the lease clears local ownership, logs a fatal message, and after 60
					// s tries a restart; the loop then carries on with further renewal attempts.
					_owner = null;
					_hasLocalOwner = false;
					fatalNotRetained();
					ThreadUtil.sleep(60000);    //HOST CLOCK
					// restart the server through the SUP native utility, if it is available
					try
					{
						// The restart class is looked up by name; if it is absent, or the call
						// fails, the exception is swallowed and nothing else happens.
						_home = SystemProperties.getHome();
						_targetClass = Class.forName(SUP_RESTART_CLASS);
					}
					catch (Exception e)
					{

					}
					if (_targetClass != null)
					{
						try
						{
							_getInstanceMethod = _targetClass.getMethod("restartServer", new Class[]
							{String.class});
							_getInstanceMethod.invoke(null, _home);
						}
						catch (Exception ex)
						{

						}
					}
				}
			}
		}
	}
	
	class StatusThread extends Thread
	{
		@Override
		public void run()
		{
			String oldOwner = "";
			while (true)
			{
				// Polls the table and logs once per change of owner; an empty owner string means
				// no live lease.
				PartitionCycle pc = checkOwner();
				String newOwner = pc == null ? "" : pc.owner;
				if (!newOwner.equals(oldOwner))
				{
					if (newOwner.length() != 0)
					{
						if (newOwner.equals(_server))
						{
							infoLocalOwner(newOwner);
						}
						else
						{
							infoRemoteOwner(newOwner);
						}
						synchronized (PartitionLock.this)
						{
							_cycle = pc.cycle;
							_owner = newOwner;
							oldOwner = newOwner;
							_hasLocalOwner = newOwner.equals(_server);
						}
					}
					else
					{
						synchronized (PartitionLock.this)
						{
							_owner = null;
							oldOwner = null;
							_hasLocalOwner = false;
						}
					}
				}
				// Sleeps until the current lease expires, but never less than 5 s, so with no live
				// lease the table is polled every 5 s.
				long delay = pc == null ? 0 : pc.timeout - pc.clusterTime;    //DATABASE_TIME
				delay = Math.max(PARTITION_LEASE_TIMEOUT / 4, delay);
				
				ThreadUtil.sleep(delay);    //HOST CLOCK
			}
		}
	}
	
	/**
	 * One PartitionLock per partition name; access is guarded by synchronizing on the map itself.
	 */
	private static HashMap _lockMap = new HashMap();
	private Random _random = new Random();
	private String _server;
	private String _cluster;
	private DataSource _clusterDB;
	private String _partition;
	private PartitionKey _partitionKey;
	private int _cycle;
	private String _owner;
	volatile private boolean _hasLocalOwner;
	/**
	 * Database time at which the local lease ends; definitelyHasLocalOwner compares against it
	 * while holding the lock.
	 */
	private long _leaseExpiryTime;                   //DATABASE_TIME
	/**
	 * Offset and host time of the last database read, which drive getClusterTime's 60 s cache;
	 * starting at 0 forces a query on the first call.
	 */
	volatile private long _lastClusterTimeDiff = 0;    //DATABASE_TIME  HOST CLOCK
	volatile private long _lastReadClusterTime = 0;    //HOST CLOCK
	private long _lastClockSyncInfo = 0;               //HOST CLOCK
	private long _lastClockSyncWarn = 0;               //HOST CLOCK
	//
	private Class _targetClass = null;
	private Method _getInstanceMethod = null;
	private String _home = null;

	///////////////////////////////////////////////////////////////////////////////
	//
	// construction
	//
	///////////////////////////////////////////////////////////////////////////////
	
	public static final Component component = new Component(PartitionLock.class);
	
	/**
	 * Lease length in milliseconds of database time; renewal runs at half of it and status polling
	 * at no less than a quarter of it.
	 */
	public static final long PARTITION_LEASE_TIMEOUT = 20 * 1000;    //DATABASE_TIME
	
	private static final String SUP_RESTART_CLASS = "com.sybase.sup.server.util.SUPServerNativeUtil";
	
	public static PartitionLock getInstance(String partition)
	{
		// init runs while the map lock is held, so concurrent callers for any partition wait until
		// the new lock's threads have started.
		synchronized (_lockMap)
		{
			PartitionLock result = (PartitionLock) _lockMap.get(partition);
			if (result == null)
			{
				result = (PartitionLock) component.getInstance();
				result.init(partition);
				_lockMap.put(partition, result);
			}
			return result;
		}
	}

	///////////////////////////////////////////////////////////////////////////////
	//
	// debug
	//
	///////////////////////////////////////////////////////////////////////////////
	
	public static final boolean SQL_TRACE = SystemProperties.sqlTrace();
	
}

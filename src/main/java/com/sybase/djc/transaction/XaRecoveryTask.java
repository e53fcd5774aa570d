/*
 * Resolves in-doubt XA transaction branches left in the databases. run() visits every distinct
 * DataSource and, for each XA-enabled pool, scans the XAResource's recovery list. Each branch
 * whose Xid carries this process's cluster ID is committed when it has no TxRecord and rolled back
 * when its record has an abort stamp. A branch whose record has no abort stamp gets one written,
 * and run() then repeats the whole pass so the next scan rolls it back. The shared
 * _runAgainImmediately flag links recover() to that loop, and startOnceOnly() starts the
 * "XaRecovery" scheduled task at most once.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.Component;
import com.sybase.djc.PersistentObjectNotFoundException;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.scheduler.ScheduledTask;
import com.sybase.djc.sql.ConnectionHandle;
import com.sybase.djc.sql.ConnectionPool;
import com.sybase.djc.sql.DataSource;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.FormatUtil;
import com.sybase.djc.util.FutureTask;
import com.sybase.djc.util.MapEntryVisitor;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.SimpleIdentityHashMap;
import com.sybase.djc.util.ThreadUtil;

import java.util.Map;

import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

public abstract class XaRecoveryTask
  {
    public static final Component component = new Component(XaRecoveryTask.class);
    
    /**
     * Milliseconds (five seconds) to sleep before re-reading an undecided record; one data
     * source's scan sleeps at most once, which is tracked through abortWaitCount.
     */
    private static final long ABORT_WAIT = 5000;
    
    /**
     * Wrapped in a FutureTask so that runOnceOnly() starts the scheduled task a single time,
     * however often startOnceOnly() is called.
     */
    private static final FutureTask _start = new FutureTask()
       {
        public void run()
          {
            ScheduledTask.getInstance("XaRecovery").start();
          }
       };
    
    
    /**
     * Set when an abort stamp was written so that run() makes another full pass. It is cleared at
     * the start of each pass and after a failed scan.
     */
    private boolean _runAgainImmediately = false;

    
    public static final XaRecoveryTask getInstance()
      {
        return (XaRecoveryTask) component.getInstance();
      }

    public static void startOnceOnly()
      {
        _start.runOnceOnly();
      }
    
    public void run()
      {
        do
          {
            _runAgainImmediately = false;
            ConcurrentHashMap dsMap = DataSource.getMap();
            // Keyed by identity so that a DataSource registered under several keys of the map is
            // recovered only once per pass.
            final SimpleIdentityHashMap seenMap = new SimpleIdentityHashMap(4);
            MapEntryVisitor visitor = new MapEntryVisitor()
              {
                public void visit(Map.Entry entry)
                  {
                    DataSource ds = (DataSource) entry.getValue();
                    if (seenMap.get(ds) == null)
                      {
                        XaRecoveryTask.this.recover(ds);
                        seenMap.put(ds, Boolean.TRUE);
                      }
                  }
              };
            dsMap.visitAll(visitor);
          }
        while (_runAgainImmediately);
      }
    
    /**
     * The same abortWaitCount is threaded through every Xid of this data source, so only the first
     * undecided branch in the scan pays the ABORT_WAIT sleep.
     */
    public void recover(DataSource ds)
      {
        ConnectionPool pool = ds.getConnectionPool();
        if (pool.xaEnabled() == false)
          return;
        
          ConnectionHandle handle = pool.getConnection(false);
          {
            boolean ok = false;
            try
              {
                int abortWaitCount = 0;
                XAResource resource = handle.getXAResource();
                Xid[] xids = resource.recover(XAResource.TMSTARTRSCAN);
                // TMSTARTRSCAN opens the recovery scan and TMNOFLAGS continues it, until the
                // resource returns an empty batch.
                while (xids.length > 0)
                  {
                    for (Xid xid : xids)
                      {
                        abortWaitCount = recover(resource, xid, abortWaitCount);
                      }
                    xids = resource.recover(XAResource.TMNOFLAGS);
                  }
                ok = true;
              }
            catch (Throwable ex)
              {
                ExceptionLog.getInstance().log(ex, "com.sybase.djc.transaction.XaRecoveryTask.recover");
                // Clearing the flag stops run() from repeating the pass after an error.
                _runAgainImmediately = false;
              }
            finally
              {
                // After a clean scan the handle goes back to the pool. Otherwise the physical
                // connection is closed, with errors ignored, and the handle is released as dead so
                // it is not handed out again.
                if (ok)
                  {
                    pool.release(handle);
                  }
                else
                  {
                    try
                      {
                        handle.getConnection().close();
                      }
                    catch (Exception ignore)
                      {
                      }
                    pool.releaseDead(handle);
                  }
              }
          }
      }
    
    /**
     * Returns abortWaitCount, raised to 1 once this call has slept, so the caller can pass it to
     * the next branch.
     */
    public int recover(XAResource resource, Xid xid, int abortWaitCount)
      throws Exception
      {
        final long thisClusterID = ProcessInfo.getClusterID48Bits();
        final DjcXid djcXid = new DjcXid(xid);
        final long cid = djcXid.getDjcClusterId();
        // Branches created under another cluster ID are left untouched.
        if (cid != thisClusterID)
         return abortWaitCount;

        final byte[] xidKey = djcXid.getBytes();
        try
          {
            // A missing record surfaces as PersistentObjectNotFoundException, caught below, and
            // leads to a commit.
            TxRecord txRecord = TxRecord.findByPrimaryKey(xidKey);
            if (txRecord.abort != null)
              {
                resource.rollback(xid);
              }
            else if (abortWaitCount == 0)
              {
                // The sleep gives the record time to gain an abort stamp or be removed. It is then
                // re-read, and stamped only if it is still undecided.
                ThreadUtil.sleep(ABORT_WAIT);
                abortWaitCount++;
                try
                  {
                    txRecord = TxRecord.findByPrimaryKey(xidKey);
                    if (txRecord.abort != null)
                      {
                        resource.rollback(xid);
                      }
                    else
                      {
                        setAbort(txRecord);
                        _runAgainImmediately = true;
                      }
                  }
                catch (PersistentObjectNotFoundException notFoundInner)
                  {
                    // The record vanished during the wait, so the branch is committed.
                    resource.commit(xid, false);
                  }
              }
            else
              {
                // Later undecided branches in the same scan are stamped at once, without waiting.
                // The rerun of run() then rolls them back.
                setAbort(txRecord);
                _runAgainImmediately = true;
              }
          }
        catch (PersistentObjectNotFoundException notFound)
          {
            // The second argument, false, makes this a two-phase commit of the prepared branch.
            resource.commit(xid, false);
          }
        return abortWaitCount;
      }
    
    protected void setAbort(TxRecord txRecord)
      { 
        // The abort field holds the formatted current time, which marks the record as aborted, and
        // update() persists it.
        long now = System.currentTimeMillis();
        txRecord.abort = FormatUtil.formatDateTime(now, false, true);
        txRecord.update();
      }
    
  }

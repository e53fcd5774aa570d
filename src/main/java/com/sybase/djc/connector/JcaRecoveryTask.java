/*
 * Drives transaction recovery for connection factories that use XA transactions, handing each
 * in-doubt transaction id to XaRecoveryTask. run walks the values of ConnectionFactory.getMap()
 * and calls recover on each entry that is a ConnectionFactory. recover borrows a ResourceHandle
 * from the factory's pool, using a Subject from ConnSecurityManager. It always returns the handle
 * to the pool, marking it for drop if the scan did not complete. startOnceOnly starts the
 * scheduled task named JcaRecovery, and subclasses supply infoUnableToRecover for logging.
 */
package com.sybase.djc.connector;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.connector.pool.PoolManager;
import com.sybase.djc.connector.resource.MCFResourceCred;
import com.sybase.djc.connector.resource.ResourceHandle;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.scheduler.ScheduledTask;
import com.sybase.djc.transaction.XaRecoveryTask;
import com.sybase.djc.util.FutureTask;

import java.util.Collection;
import java.util.Iterator;

import javax.resource.ResourceException;
import javax.resource.spi.ManagedConnectionFactory;
import javax.security.auth.Subject;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * JCA connector recovery task.
 */
public abstract class JcaRecoveryTask
{
    public static final Component component = new Component(JcaRecoveryTask.class);
    
    private static final long ABORT_WAIT = 5 * 1000;
    
    private static final FutureTask _start = new FutureTask()
    {
        public void run()
        {
            ScheduledTask.getInstance("JcaRecovery").start();
        }
    };
    
    public static void startOnceOnly()
    {
        _start.runOnceOnly();
    }
    
    /**
     * Decides whether run makes another full pass; it is cleared at the start of each pass and
     * again when a recovery throws.
     */
    private boolean _runAgainImmediately = false;
    
    /**
     * Run the recovery process.
     */
    public void run()
    {
        do
        {
            _runAgainImmediately = false;
            
            PropertyMap cfMap = ConnectionFactory.getMap();
            Collection cfs = cfMap.values();
            Iterator i = cfs.iterator();
            
            while (i.hasNext())
            {
                Object obj = i.next();
                // The map's values are checked by type, so entries of any other class are skipped
                // without error.
                if (obj instanceof ConnectionFactory)
                {
                    ConnectionFactory cf = (ConnectionFactory)obj;
                    recover(cf);
                }
            }
        }
        while (_runAgainImmediately);
    }
    
    /**
     * Returns null when the factory has no managed connection factory, or when the pool throws
     * ResourceException, whose stack trace is printed. A failure while building the Subject is
     * rethrown as SystemException instead.
     */
    private  ResourceHandle getResourceHandle(ConnectionFactory cf)
    {
        ManagedConnectionFactory mcf = cf.getMCF();
        if (mcf == null)
        {
            return null;
        }
        Subject subject = null;
        try
        {
            subject = ConnSecurityManager.getSubject(cf, mcf);
        }
        catch (Exception ex)
        {
            throw new SystemException(ex);
        }
        MCFResourceCred resourceCred = new MCFResourceCred(subject, null);
        PoolManager pool = cf.getPoolManager();
        
        try
        {
            return pool.getResourceHandle(resourceCred);
        }
        catch (ResourceException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    
    public void recover(ConnectionFactory cf)
    {
        // Factories without XA transaction support are skipped entirely, so no handle is borrowed
        // for them.
        if (cf.getTransactionSupport() == ConnectionFactory.XA_TRANSACTION)
        {
            PoolManager pool = cf.getPoolManager();
            ResourceHandle rh = getResourceHandle(cf);
            // Without a handle there is nothing to scan, so the factory is logged by instance name
            // and left for a later run.
            if(rh == null)
            {
                infoUnableToRecover(cf.getInstanceName());
                return;
            }
            boolean ok = false;
            try
            {
                int abortWaitCount = 0;
            
                XAResource resource = rh.getXAResource();
                // TMSTARTRSCAN opens the recovery scan, and later calls with TMNOFLAGS fetch
                // further batches; an empty array ends the loop.
                Xid[] xids = resource.recover (XAResource.TMSTARTRSCAN);
                  
                while (xids.length > 0)
                {
                    for (int i = 0, n = xids.length; i < n; i++)
                    {    
                        Xid xid = xids[i];

                        // abortWaitCount is threaded through the calls, so the value returned for
                        // one xid is passed in with the next, across batches too.
                        abortWaitCount = XaRecoveryTask.getInstance().recover(resource, xid, abortWaitCount);
                    }

                    xids = resource.recover (XAResource.TMNOFLAGS);
                }
                ok = true;
            }
            catch (Throwable ex)
            {
                ExceptionLog.getInstance().log(ex,
                      "com.sybase.djc.transaction.XaRecoveryTask.recover");
                // After a failure the handle is dropped from the pool, the error is logged, and
                // the pass moves on to the next factory.
                _runAgainImmediately = false;
            }
            finally
            {
                // ok is set only after the scan finishes, so any throwable leaves the handle
                // marked for drop before it goes back to the pool.
                if(!ok) rh.setMarkedForDrop(true);
                pool.releaseResourceHandle(rh);
            }
        }
    }
    /* log */
    protected abstract void infoUnableToRecover(String module);
}

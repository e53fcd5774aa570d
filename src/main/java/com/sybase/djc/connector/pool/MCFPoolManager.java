package com.sybase.djc.connector.pool;

import com.sybase.djc.connector.ConnectionFactory;
import com.sybase.djc.connector.allocator.MCFResourceAllocator;
import com.sybase.djc.connector.allocator.ResourceAllocator;
import com.sybase.djc.connector.resource.MCFResourceHandle;
import com.sybase.djc.connector.resource.ResourceCred;
import com.sybase.djc.connector.resource.ResourceHandle;
import com.sybase.djc.connector.resource.ResourceSpec;
import com.sybase.djc.connector.utils.UnInitializedException;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.resource.ResourceException;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;

/**
 * Pools handles in groups. Each Vector in _rhTable holds handles that the factory's
 * matchManagedConnections accepted for the same credentials, and only the first handle of a group
 * is ever tested.
 */
public class MCFPoolManager implements PoolManager 
{
    protected String                    _className = "MCFPoolManager";
    protected String                    _mcfName;
    protected ConnectionFactory         _cf;

    protected ResourceAllocator         _ra = null;
    protected MCFPoolCleaner            _poolCleaner = null;
    protected Vector                    _rhTable = null;
    protected ResourceSpec              _spec = null;
    protected ManagedConnectionFactory  _mcf = null;
    protected long                      _idleTimeout = 0;

    /**
     * Pool statistics. Of these, _inUseCount and _peakMaxActiveConn change only under _poolMutex.
     */
    long                                _inUseCount = 0;
    long                                _peakMaxActiveConn = 0;
    long                                _numConnectionRequests = 0;
    long                                _numOpenedConnections = 0;
    long                                _numClosedConnections = 0; 
    long                                _currentResourceCount = 0;

    public static Hashtable             poolTable = new Hashtable();

    protected boolean                   _shutdown=false;
    /**
     * _poolMutex guards _rhTable, every Vector in it, and the use counts.
     */
    Object                              _poolMutex = new Object();  
    Object                              _newConnMutex = new Object();  
    

    protected MCFPoolManager () {}

    public MCFPoolManager (ResourceSpec spec, 
                           ConnectionFactory cf, 
                           ManagedConnectionFactory mcf)
    throws 
    UnInitializedException
    {
        _mcf = mcf;
        _spec = spec;
        _cf = cf;
        _mcfName = _spec.getName();
        _rhTable = new Vector();
        _ra = new MCFResourceAllocator(_spec, _mcf);

        try
        {
            // The idle timeout is in seconds, the unit the cleaner compares against. A missing or
            // non-numeric "timeout" property leaves it at 0, which disables idle cleanup.
            _idleTimeout = new Long(cf.getInstanceProperties().getProperty("timeout"));
        }
        catch (Exception ex) { }
    
        // If we are set up to do idle connection cleanup then prestart that thread
        if (_idleTimeout > 0)
        {
            // The cleaner thread runs only when a positive timeout is set, and its loop ends once
            // shutdown sets _shutdown.
            _poolCleaner = new MCFPoolCleaner();
            _poolCleaner.start();
        }
    }

    /**
     * Reuses a pooled handle the factory matches to cred, otherwise opens a new one. The use count
     * rises only when a handle is actually returned, and a ResourceException from the allocator
     * passes through uncounted.
     */
    public ResourceHandle getResourceHandle (ResourceCred cred)
    throws 
    ResourceException 
    {

        ResourceHandle rh = null;

        _numConnectionRequests++;

        rh = retrieveHandle(cred);
        if (rh == null)
        {
            // if we couldn't find one returned in the pool then we need to make a new one
            rh = getNewResourceHandle(cred);
        }

        if (rh != null)
        {
            incrementUseCount();
        }

        return (rh);
    }

    /**
     * Registers this pool on the handle so its release comes back here. The counters move only
     * when the allocator returned a handle.
     */
    protected ResourceHandle getNewResourceHandle (ResourceCred cred)
    throws 
    ResourceException
    {
        ResourceHandle rh = null; 

        rh = _ra.getResourceHandle(cred);
        if (rh != null)
        {
            rh.setPoolManager(this);
            _currentResourceCount++;
            _numOpenedConnections++;
        }

        return (rh);
    }

    /**
     * Handles of other types are ignored entirely, so they neither lower the use count nor get
     * pooled.
     */
    public void releaseResourceHandle (ResourceHandle rh)
    {
        // Verify we are passed a resourcehandle we know how to pool, else
        // do nothing
        if ( !(rh instanceof MCFResourceHandle) )
        {
            return;
        }
        ManagedConnection mc = null;
        boolean cleanupSuccess = true;
        long timeNow;

        // At this point we are no longer use by the user of this handle so decrement our use count
        decrementUseCount();

        mc = (ManagedConnection) rh.getPhysicalConnection();
        // Stored in seconds so the cleaner can compare it directly with _idleTimeout.
        timeNow = System.currentTimeMillis() / 1000;
        rh.setLastAccessedTime(timeNow);

        try
        {
             // A failed cleanup, or a handle marked for drop, means the connection is destroyed
             // instead of pooled.
             mc.cleanup();
        }
        catch (Exception e)
        {
            // if we got an exception while trying to clean up then we need to toss the handle away and 
            // get outahere
            cleanupSuccess = false;
        }

        if (cleanupSuccess && !rh.isMarkedForDrop())           
            storeHandle(rh);
        else                                           
            closeConnection(rh);
    }
    
    /**
     * The counters change before the close, so a close that throws still counts the connection as
     * closed.
     */
    protected void closeConnection (ResourceHandle rh)
    {
        try 
        {
            _numClosedConnections++;
            _currentResourceCount--;
            rh.closeConnection();
        } 
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Appends the handle to the first group whose first handle the factory matches against this
     * handle's credentials, dropping empty groups met on the way. Without a match, a new
     * one-element group is added at the end.
     */
    protected void storeHandle (ResourceHandle rh)
    {
        boolean matchFound = false;
        ResourceCred cred = rh.getCredentials();

        synchronized (_poolMutex) 
        {
            // search through the pool of ResourceHandle vectors to find one to add ourselves to
            for (Iterator outerIter = _rhTable.iterator(); outerIter.hasNext(); ) 
            {
                Vector candidateVector = (Vector) outerIter.next();

                // if the vector is empty then remove it from the pool and get the next one
                if (candidateVector.isEmpty()) 
                {
                    outerIter.remove();
                    continue;
                }
                
                // get the first ResourceHandle from the vector to see if it is compatible with the one
                // we unpooled
                ResourceHandle localRH = (ResourceHandle) candidateVector.firstElement();
                
                Set set = new HashSet();
                set.add(localRH.getPhysicalConnection());

                try
                {
                    // A one-element set asks whether that single connection can serve these
                    // credentials. A null result and a ResourceException both count as no match.
                    ManagedConnection testMC = _mcf.matchManagedConnections(set, cred.getSubject(), cred.getConnReqInfo());
                    matchFound = (testMC != null)?true:false;
                }
                catch (ResourceException ex)
                {
                    matchFound = false;
                }

                // we found a vector of resource handles that is compatible with our resource handle 
                // so go ahead and store it away
                if (matchFound)
                {
                    candidateVector.add(rh);
                    break;
                }
            }
            // if we could not find a vector of matching connection then we need to create a new vector for this connection
            // and add it to our pool
            if (!matchFound)
            {
                Vector newVector = new Vector(1);
                newVector.add(rh);
                _rhTable.add(newVector);          
            }
        }
    }

    /**
     * Takes the front handle of the first group matching cred. A group emptied by this is dropped
     * at once. A null result tells the caller to open a new connection.
     */
    protected ResourceHandle retrieveHandle (ResourceCred cred)
    {
        ResourceHandle rh = null;
        boolean matchFound = false;

        synchronized (_poolMutex) 
        {
            // search through the pool of ResourceHandle vectors to find a compatible resource handle
            for (Iterator outerIter = _rhTable.iterator(); outerIter.hasNext(); ) 
            {
                Vector candidateVector = (Vector) outerIter.next();
                matchFound = false;

                // if the vector is empty then remove it from the pool and get the next one
                if (candidateVector.isEmpty()) 
                {
                    outerIter.remove();
                    continue;
                }
                
                // get the first ResourceHandle from the vector to see if it is compatible with the one
                // we want
                ResourceHandle localRH = (ResourceHandle) candidateVector.firstElement();
                
                Set set = new HashSet();
                set.add(localRH.getPhysicalConnection());

                try
                {
                    ManagedConnection mc = _mcf.matchManagedConnections(set, cred.getSubject(), cred.getConnReqInfo());
                    matchFound = (mc != null)?true:false;
                }
                catch (ResourceException ex)
                {
                    matchFound = false;
                }

                // we found a vector of resource handles that is compatible with the requested credentials
                // so take the first one out of the pool
                if (matchFound)
                {
                    candidateVector.remove(localRH);
                    if (candidateVector.isEmpty())
                    {
                        outerIter.remove();
                    }
                    rh = localRH;
                    break;
                }
            }
        }

        return (rh);
    }

    /**
     * Sets _shutdown before taking the lock so the cleaner loop stops. Only handles sitting in the
     * pool are closed here.
     */
    public void shutdown ()
    {
        _shutdown = true;

        synchronized (_poolMutex) 
        {
            // go through the pool of ResourceHandle vectors and close every pooled connection
            for (Iterator outerIter = _rhTable.iterator(); outerIter.hasNext(); ) 
            {
                Vector candidateVector = (Vector) outerIter.next();

                // if the vector is empty then remove it from the pool and get the next one
                if (candidateVector.isEmpty()) 
                {
                    outerIter.remove();
                    continue;
                }

                for (Iterator innerIter = candidateVector.iterator(); innerIter.hasNext(); )
                {
                    // close each ResourceHandle and drop it from the vector
                    ResourceHandle localRH = (ResourceHandle) innerIter.next();

                    closeConnection(localRH);
                    innerIter.remove();
                }

                outerIter.remove();
                if (!candidateVector.isEmpty())
                {
	
                }
            }
        }
    }

    /**
     * The peak records the most handles lent out at the same time.
     */
    private void incrementUseCount ()
    {
        synchronized (_poolMutex)
        {
            _inUseCount++;
            if (_inUseCount > _peakMaxActiveConn)
                _peakMaxActiveConn = _inUseCount;
        }
    }

    private void decrementUseCount ()
    {
        synchronized (_poolMutex)
        {
            _inUseCount--;
        }
    }

    public long getNumClosedConnections ()
    {
        return (_numClosedConnections);
    }

    public long getNumOpenedConnections ()
    {
        return (_numOpenedConnections);
    }

    public long getNumActiveConnections ()
    {
        return (_inUseCount);
    }

    public long getNumConnRequests ()
    {
        return (_numConnectionRequests);
    }

    public long getPeakMaxActiveConn ()
    {
        return (_peakMaxActiveConn);
    }

    public long getNumConnections ()
    {
        return (_currentResourceCount);
    }

    ////////////////////////////////////////////////////////////////////////
    protected class MCFPoolCleaner extends Thread
    {
        public MCFPoolCleaner ()
        {

        }

        /**
         * First wakeup comes _idleTimeout seconds after start: with a timeout of 300 started at
         * second 1000, it sleeps 300000 ms until second 1300.
         */
        public void run ()
        {
            long nextIdleWakeup = (System.currentTimeMillis() / 1000) + _idleTimeout;
            long currentTime = 0;

            while (!_shutdown)
            {
                try {

                    currentTime = System.currentTimeMillis() / 1000;

                    if ((nextIdleWakeup > currentTime) && (!_shutdown))
                    {
                        // times are in seconds, sleep takes milliseconds
                        Thread.sleep((nextIdleWakeup - currentTime) * 1000);
                    }
                    if (!_shutdown)
                    {
                        cleanUpPool(currentTime);
                        nextIdleWakeup = currentTime + _idleTimeout;
                    }
                }
                catch (Throwable t)
                {
                    // Any Throwable, including an interrupted sleep, is printed and the loop keeps
                    // going until _shutdown.
                    t.printStackTrace();
                }
            }
        }

        /**
         * storeHandle appends and retrieveHandle takes from the front, so each group is ordered by
         * release time. That lets the scan stop at the first handle still within the timeout.
         */
        private void cleanUpPool (long currentTime)
        {
            ResourceHandle localRH = null;

            synchronized (_poolMutex) 
            {
                // go through the pool of ResourceHandle vectors and close connections that have been idle too long
                for (Iterator outerIter = _rhTable.iterator(); outerIter.hasNext(); ) 
                {
                    Vector candidateVector = (Vector) outerIter.next();

                    // if the vector is empty then remove it from the pool and get the next one
                    if (candidateVector.isEmpty()) 
                    {
                        outerIter.remove();
                        continue;
                    }

                    // only look at the next one in the list if there is one, otherwise we would try
                    // to read an item from an empty list
                    localRH = (ResourceHandle) candidateVector.firstElement();
                    // A handle released at second 1000 with a timeout of 300 is closed by a pass
                    // whose time is 1301 or later.
                    while ((localRH != null) && ((localRH.getLastAccessedTime() + _idleTimeout) < currentTime) && (!_shutdown))
                    {
                        closeConnection(localRH);
                        candidateVector.remove(localRH);
                        localRH = candidateVector.isEmpty() ? null : (ResourceHandle) candidateVector.firstElement();
                    }
                    if (candidateVector.isEmpty())
                    {
                        outerIter.remove();
                    }
                }
            }
        }
    }

}

/*
 * Describes a pooled resource: the application connection it hands out, the physical connection
 * behind it, its XA resource, a usage count, the owning pool manager, its credentials, a
 * last-access time, and flags for dropping and closed state. On release, MCFPoolManager stamps the
 * access time and checks the drop flag to choose between storing and destroying the handle.
 */
package com.sybase.djc.connector.resource;

import com.sybase.djc.connector.pool.PoolManager;

import javax.transaction.xa.XAResource;

public interface ResourceHandle
{
    public abstract Object getConnection()
    throws 
    Exception;

    /**
     * Distinct from getConnection's result; MCFPoolManager passes this object to
     * matchManagedConnections to group compatible handles.
     */
    public abstract Object getPhysicalConnection();

    public abstract XAResource getXAResource()
    throws
    Exception;

    public abstract void incUsage();

    public abstract void decUsage();

    public abstract boolean inUse();

    public abstract void resetUsageCount();

    public abstract boolean equals(Object obj);

    public abstract int hashCode();

    public abstract Object getXAConnection();

    public abstract void setPoolManager(PoolManager pm);

    public abstract PoolManager getPoolManager();

    /**
     * Seconds, not milliseconds; MCFPoolManager sets and compares it that way against its idle
     * timeout.
     */
    public abstract long getLastAccessedTime();

    public abstract void setLastAccessedTime(long tim);

    public abstract void setCredentials(ResourceCred cred);

    public abstract ResourceCred getCredentials();

    public abstract void closeConnection()
    throws
    Exception;

    public abstract boolean is2PC();

    /**
     * A marked handle is closed instead of being returned to the pool when it is released.
     */
    public abstract void setMarkedForDrop(boolean mark);

    public abstract boolean isMarkedForDrop();

    public abstract String toFullString();

    public abstract String toFullString(String padding);
    /**
     * If a connection is bad it should be flagged as closed.
     */
    public abstract void connectionClosed();

    public abstract boolean isConnectionClosed();

    /**
     * The resource handle is possibly reused so it needs to be re-opened.
     */
    public abstract void connectionOpened();

    public abstract int getInUseCount();

    public abstract Object getResourceSpec();
    

}

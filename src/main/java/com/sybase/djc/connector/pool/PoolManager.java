/*
 * Declares what a pool offers: a resource handle for given credentials, the return of a handle,
 * and a shutdown of the pool.
 */
package com.sybase.djc.connector.pool;

import com.sybase.djc.connector.resource.ResourceCred;
import com.sybase.djc.connector.resource.ResourceHandle;

import javax.resource.ResourceException;

public interface PoolManager
{
    public abstract ResourceHandle getResourceHandle(ResourceCred paramResourceCred)
    throws ResourceException;

    public abstract void releaseResourceHandle(ResourceHandle paramResourceHandle);

    public abstract void shutdown();
}

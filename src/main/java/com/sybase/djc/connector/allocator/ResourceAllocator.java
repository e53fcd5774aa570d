/*
 * Declares how callers obtain a resource handle, either with no argument or for given credentials,
 * the latter possibly throwing ResourceException.
 */
package com.sybase.djc.connector.allocator;

import com.sybase.djc.connector.resource.ResourceCred;
import com.sybase.djc.connector.resource.ResourceHandle;

import javax.resource.ResourceException;

public interface ResourceAllocator {
    ResourceHandle getResourceHandle() ;
	ResourceHandle getResourceHandle (ResourceCred rescred) throws ResourceException ;
}

package com.sybase.djc.connector.resource;

import javax.resource.spi.ManagedConnection;

/**
 * Handle for a connection without transaction support: it has no XAResource.
 */
public class MCFResourceHandleNoTx extends MCFResourceHandle
{

    public MCFResourceHandleNoTx (ManagedConnection mc, String key, ResourceCred cred, ResourceSpec spec)
    throws
    Exception
    {
        // The superclass constructor may throw any Exception, so this one declares it too.
        super(mc, key, cred, spec, false);
    }
}

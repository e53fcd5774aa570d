/*
 * A two-phase handle whose XA resource comes straight from the managed connection, rather than
 * from a local-transaction adapter.
 */
package com.sybase.djc.connector.resource;

import javax.resource.spi.ManagedConnection;

public class MCFResourceHandleXaTx extends MCFResourceHandle
{

    public MCFResourceHandleXaTx (ManagedConnection mc, String key, ResourceCred cred, ResourceSpec spec)
    throws
    Exception
    {
        super(mc, key, cred, spec, true);
        _xares = mc.getXAResource();
    }
}

/*
 * Final concrete subclass of ConnectionFactory. Only the inherited connectionClosed releases
 * connections, while the error and local-transaction callbacks throw
 * MethodNotImplementedException.
 */
package com.sybase.djc.connector;

import com.sybase.djc.MethodNotImplementedException;

import javax.resource.spi.ConnectionEvent;

public final class ConnectionFactory_DJC extends ConnectionFactory {

    // These methods are required by ConnectionEventListener and are not supported.
    @Override
    public void connectionErrorOccurred(ConnectionEvent event) {
        // ConnectionFactory registers itself as a listener on each managed connection it hands
        // out, so a connection reporting any of these four events gets this exception from its
        // notification call.
        throw new MethodNotImplementedException();
    }

    @Override
    public void localTransactionCommitted(ConnectionEvent event) {
        throw new MethodNotImplementedException();
    }

    @Override
    public void localTransactionRolledback(ConnectionEvent event) {
        throw new MethodNotImplementedException();
    }

    @Override
    public void localTransactionStarted(ConnectionEvent event) {
        throw new MethodNotImplementedException();
    }

}

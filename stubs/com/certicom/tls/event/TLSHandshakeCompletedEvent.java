// Stand-in for the SSL library's handshake event (com.certicom.tls.event.TLSHandshakeCompletedEvent); its source is the TLSConnection.
package com.certicom.tls.event;

import java.util.EventObject;

public class TLSHandshakeCompletedEvent extends EventObject
{
    public TLSHandshakeCompletedEvent(Object connection)
    {
        super(connection);
    }
}

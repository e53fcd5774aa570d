// Stand-in for the SSL library's handshake listener (com.certicom.tls.event.TLSHandshakeCompletedListener).
package com.certicom.tls.event;

import java.util.EventListener;

public interface TLSHandshakeCompletedListener extends EventListener
{
    public void handshakeCompleted(TLSHandshakeCompletedEvent event);
}

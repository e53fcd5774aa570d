package com.sybase.djc.monitoring;

/**
 * Marker built by the IIOP message handler for each request it dispatches; it carries no state.
 */
public class SocketListenerHelperInfo
{
    /**
     * There is no state to set, so every instance is alike.
     */
    public SocketListenerHelperInfo()
    {
    }
}

package com.sybase.djc.rmi.iiop;

import java.util.List;

/**
 * Interface for providing a custom host resolution capability for the RMI-IIOP
 * transport.
 */
public interface HostResolver {

    /**
     * Resolves the supplied host name into a List of the host's addresses.
     *
     * @param hostname the name of the host to resolve.
     * @return a List containing the addresses of the host.
     */
    public List resolveHost(String hostname);
}

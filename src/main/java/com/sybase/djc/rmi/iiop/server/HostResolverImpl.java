package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.rmi.iiop.HostResolver;
import com.sybase.djc.server.ClusterPartition;

import java.util.List;

/**
 * Given a host id, the HostResolverImpl 
 *    looks up and returns the
 * list of Endpoints that support
 * IIOP for the resolved host.
 * 
 */
public class HostResolverImpl implements HostResolver {
    public List resolveHost(String hostId) {
        ClusterPartition.IIOPListeners endpoints = ClusterPartition.getInstance(hostId)
            .getListeners();

        // the alternate listeners are returned after the preferred ones
        endpoints.preferred.addAll(endpoints.alternate);
        return endpoints.preferred;
    }
}

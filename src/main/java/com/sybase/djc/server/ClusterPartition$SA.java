/*
 * Attaches logging attributes: exceptions from resolve() are logged, and infoResolveAll and
 * infoResolve get message templates whose ${...} placeholders name those methods' parameters.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ClusterPartition$SA extends AttributeFactory {
    public static final Attribute attributes[] = {
        LogExceptions("resolve()"),
        LogMethod("infoResolveAll(java.lang.String cluster, java.lang.String partition)").
        message("No servers in cluster '${cluster}' are members of partition '${partition}'. Resolving to all servers in cluster."),
        LogMethod("infoResolve(java.lang.String resolve)").
        message("Resolve: ${resolve}")
    };
}

/*
 * Lists the component classes of this server package in one public array.
 */
package com.sybase.djc.server;

/**
 * The components of the "server" package.
 */
public abstract class PackageInfo
{
    /**
     * The 21 entries are kept in alphabetical order of simple class name.
     */
    public static final Class[] components =
    { ApplicationServer.class, AutoRefreshTask.class, CleanupPBCookiesTask.class,
            ClusterPartition.class, ClusterService.class, EjbProxy.class,
            ExportConfiguration.class, HelpServer.class, HttpContext.class,
            LocalRestartTask.class, LocalStopTask.class, PartitionCycle.class,
            PartitionLock.class, RepositoryCache.class, RequestLog.class, ResponseLog.class,
            RmiServer.class, ServiceComponent.class, SocketListener.class,
            WebApplicationContext.class, WebServer.class };

}

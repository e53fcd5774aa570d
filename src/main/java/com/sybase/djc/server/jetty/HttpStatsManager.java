/*
 * Attribute factory for HttpStatsManager that supplies an empty attribute array, so it declares no
 * attributes.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.Component;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.RangeStatistic;
import com.sybase.djc.util.ConcurrentHashMap;

public abstract class HttpStatsManager 
{
    /**
     * Component used by getInstance to create managers; the class itself is abstract.
     */
    public static final Component component = new Component(HttpStatsManager.class);

    /**
     * Templates shared by all managers; init asks each one for the instance belonging to a single
     * server name.
     */
    public static final CountStatistic acceptedCountStatistic              = new CountStatistic(HttpStatsManager.class,"acceptedCount"              ,"CONNECTION"   ).displayName("Accepted Connections"                 ).isTemplate();
    public static final RangeStatistic openCountStatistic                  = new RangeStatistic(HttpStatsManager.class,"openCount"                  ,"CONNECTION"   ).displayName("Number of Active Connections"         ).isTemplate();
    public static final RangeStatistic averageDurationOfConnectionsStatistic = new RangeStatistic(HttpStatsManager.class,"averageDurationOfConnections" ,"MILLISECOND" ).displayName("Average Duration of Connections"     ).isTemplate();
    public static final RangeStatistic averageRequestsPerConnectionStatistic  = new RangeStatistic(HttpStatsManager.class,"averageRequestsPerConnection" ,"REQUEST" ).displayName("Average Requests Per Connection"    ).isTemplate();
    public static final CountStatistic errorCountStatistic                 = new CountStatistic(HttpStatsManager.class,"errorCount"                 ,"ERROR"        ).displayName("Number of Errors"                      ).isTemplate();
    public static final CountStatistic requestCountStatistic               = new CountStatistic(HttpStatsManager.class,"requestCount"               ,"REQUEST"      ).displayName("Number of Requests Processed"          ).isTemplate();
    public static final RangeStatistic activeRequestsStatistic             = new RangeStatistic(HttpStatsManager.class,"activeRequests"             ,"REQUEST"      ).displayName("Number of Active Requests"             ).isTemplate();
    public static final RangeStatistic averageDurationOfRequestsStatistic     = new RangeStatistic(HttpStatsManager.class,"averageDurationOfRequests"     ,"MILLISECOND"  ).displayName("Average Duration of Requests"          ).isTemplate();
    public static final CountStatistic bytesWrittenStatistic               = new CountStatistic(HttpStatsManager.class,"bytesWritten"               ,"BYTE"         ).displayName("Number of Bytes Written"               ).isTemplate();

    /**
     * Per-server statistics, null until init runs; getInstance always calls init before it stores
     * or returns a manager.
     */
    public CountStatistic acceptedCount;
    public RangeStatistic openCount;
    public RangeStatistic averageDurationOfConnections;
    public RangeStatistic averageRequestsPerConnection;
    public CountStatistic errorCount;
    public CountStatistic requestCount;
    public RangeStatistic activeRequests;
    public RangeStatistic averageDurationOfRequests;    
    public CountStatistic bytesWritten;

    /**
     * Cache of managers keyed by server name, read without a lock and written only while the map
     * itself is locked.
     */
    private static ConcurrentHashMap _statsMap = new ConcurrentHashMap();

    /**
     * Looks up first without locking; on a miss it locks the map and looks again, so two threads
     * racing on the same new name create only one manager and both get it back.
     */
    public static final HttpStatsManager getInstance(String serverName)
    {
        HttpStatsManager statsMgr = (HttpStatsManager)_statsMap.get(serverName);
        if (statsMgr == null)
        {
            synchronized(_statsMap)
            {
                statsMgr = (HttpStatsManager)_statsMap.get(serverName);
                if (statsMgr == null)
                {
                    // The component supplies the object; since this class is abstract, it is of
                    // some concrete type the component chooses.
                    statsMgr = (HttpStatsManager)component.getInstance();
                    // init runs before put, so a caller that finds the entry in the map never sees
                    // unbound statistic fields.
                    statsMgr.init(serverName);
                    _statsMap.put(serverName, statsMgr);
                }
            }
        }
        return statsMgr;
    }

    /**
     * Binds all nine fields from their templates for the given server name; it must run once
     * before any field is read, or callers hit null.
     */
    private void init(String serverName)
    {
        acceptedCount = acceptedCountStatistic.getInstance(serverName);
        openCount = openCountStatistic.getInstance(serverName);
        averageDurationOfConnections = averageDurationOfConnectionsStatistic.getInstance(serverName);
        averageRequestsPerConnection = averageRequestsPerConnectionStatistic.getInstance(serverName);
        errorCount = errorCountStatistic.getInstance(serverName);
        requestCount = requestCountStatistic.getInstance(serverName);
        activeRequests = activeRequestsStatistic.getInstance(serverName);
        averageDurationOfRequests = averageDurationOfRequestsStatistic.getInstance(serverName);
        bytesWritten = bytesWrittenStatistic.getInstance(serverName);
    }
}

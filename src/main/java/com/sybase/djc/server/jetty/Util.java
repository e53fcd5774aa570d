package com.sybase.djc.server.jetty;

import com.sybase.djc.statistics.Statistic;

/**
 * Helpers shared by the Jetty connectors and the web server.
 */
public class Util
{
    /**
     * True when the HTTP statistics of HttpStatsManager are collected, so the connectors must
     * count connections and requests.
     */
    public static boolean isStatsOn()
    {
        // The setting is looked up under the HttpStatsManager class, not this one.
        return Statistic.enabled(HttpStatsManager.class);
    }
}

/*
 * Final concrete subclass of HttpStatsManager that adds no members.
 */
package com.sybase.djc.server.jetty;

public final class HttpStatsManager_DJC extends HttpStatsManager
{
}

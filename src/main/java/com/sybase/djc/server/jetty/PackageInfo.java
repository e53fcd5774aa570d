/*
 * Lists the package's six component classes in the public components array.
 */
package com.sybase.djc.server.jetty;

public abstract class PackageInfo
{
    public static Class[] components = {
        HttpStatsManager.class,
        JettyServer.class,
        SybSessionHandler.class,
        SybSSOSecHandler.class,
        UserRealm.class,
        WebServer.class
    };

}

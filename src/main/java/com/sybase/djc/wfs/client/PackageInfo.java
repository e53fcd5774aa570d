/*
 * Lists WfsClient as this package's one component class.
 */
package com.sybase.djc.wfs.client;

abstract public class PackageInfo
{
    public static final Class[] components =
    {
        WfsClient.class
    };
}

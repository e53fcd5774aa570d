/*
 * Lists the package's component classes; the array here is empty.
 */
package com.sybase.djc.connector.resource;

public abstract class PackageInfo
{
    public static final Class[] components = { 
    };
}

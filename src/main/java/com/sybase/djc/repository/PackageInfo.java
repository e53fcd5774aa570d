/*
 * Lists this package's component classes, Repository and RepositoryLog, in a static array.
 */
package com.sybase.djc.repository;

public abstract class PackageInfo
{
    
    public static final Class[] components =
    {
        Repository.class,
        RepositoryLog.class,
    };

}

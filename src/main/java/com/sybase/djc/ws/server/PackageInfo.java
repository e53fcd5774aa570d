package com.sybase.djc.ws.server;

/**
 * Lists the component classes that belong to this package.
 */

public abstract class PackageInfo 
{
    /**
     * Add each new component class of this package to this array.
     */
    public static final Class[] components =
    {
        BaseSEIServletLog.class,
    };
}

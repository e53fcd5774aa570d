package com.sybase.djc.ws;

/** Common structure used to organize DJC packages */
public abstract class PackageInfo
{
    /** Components declared in the package */
    public static final Class[] components =
    {
        WebServiceTool.class,
    };
    
}

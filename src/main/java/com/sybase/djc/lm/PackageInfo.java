package com.sybase.djc.lm;

/**
 * Package level information for package: com.sybase.djc.lm
 * 
 */
public abstract class PackageInfo 
{
    /**
     * Classes listed here are treated as this package's components.
     */
    public final static Class[] components = 
    {
        FeatureManager.class,
        ConnectionManager.class
    };
}

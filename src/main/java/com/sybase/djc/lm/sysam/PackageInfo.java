package com.sybase.djc.lm.sysam;

/**
 * Package level information for package: com.sybase.djc.lm.sysam
 * 
 */
public abstract class PackageInfo 
{
    /**
     * LMLog is this package's only registered component.
     */
    public final static Class[] components = 
    {
        LMLog.class
    };
}

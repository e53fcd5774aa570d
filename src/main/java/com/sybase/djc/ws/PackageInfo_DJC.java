package com.sybase.djc.ws;

/** This class implements the package interface for this package */
public final class PackageInfo_DJC extends PackageInfo
{
    /**
     * Concrete package class; the component list comes from PackageInfo.components.
     */
    public PackageInfo_DJC()
    {
    }

}

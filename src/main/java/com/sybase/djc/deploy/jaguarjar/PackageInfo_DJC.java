/*
 * Final concrete subclass of PackageInfo with only a public no-argument constructor.
 */
package com.sybase.djc.deploy.jaguarjar;

public final class PackageInfo_DJC
    extends PackageInfo
{

    public PackageInfo_DJC()
    {
    }
}

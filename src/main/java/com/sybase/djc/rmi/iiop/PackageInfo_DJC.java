/*
 * Final concrete subclass of the abstract PackageInfo that adds no members.
 */
package com.sybase.djc.rmi.iiop;

public final class PackageInfo_DJC
    extends PackageInfo
{
}

/*
 * Final concrete subclass of PackageInfo that adds no members.
 */
package com.sybase.djc.rmi.iiop.client;

public final class PackageInfo_DJC
    extends PackageInfo
{
}

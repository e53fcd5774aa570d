/*
 * Final concrete subclass of PackageInfo that adds no members.
 */
package com.sybase.djc.server.jetty;

public final class PackageInfo_DJC extends PackageInfo
{
}

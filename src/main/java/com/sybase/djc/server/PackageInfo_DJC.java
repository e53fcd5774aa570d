/*
 * Concrete final subclass of the abstract PackageInfo, adding no members.
 */
package com.sybase.djc.server;

public final class PackageInfo_DJC extends PackageInfo
{
}

/*
 * Concrete final subclass of the abstract PackageInfo, adding no members of its own.
 */
package com.sybase.djc.scheduler.admin;

public final class PackageInfo_DJC
        extends PackageInfo
{
}

/*
 * Final concrete subclass of the abstract PackageInfo that adds no members of its own.
 */
package com.sybase.djc.deploy.exportconfig;

public final class PackageInfo_DJC
extends PackageInfo
{
}

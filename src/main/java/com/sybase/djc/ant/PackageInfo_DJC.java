/*
 * Final concrete subclass of PackageInfo that adds nothing, inheriting components.
 */
package com.sybase.djc.ant;

public final class PackageInfo_DJC extends PackageInfo
{
}

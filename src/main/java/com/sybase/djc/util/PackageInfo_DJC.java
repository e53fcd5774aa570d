/*
 * Adds nothing to PackageInfo; it is a concrete, final subclass.
 */
package com.sybase.djc.util;

public final class PackageInfo_DJC extends PackageInfo
{
}

/*
 * A final, empty subclass of PackageInfo that adds no members.
 */
package com.sybase.djc;

public final class PackageInfo_DJC extends PackageInfo
{
}

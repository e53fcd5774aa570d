/*
 * Final subclass of PackageInfo that adds no members.
 */
package com.sybase.djc.wfs.client;

public final class PackageInfo_DJC extends PackageInfo
{
}

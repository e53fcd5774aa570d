/*
 * Final concrete subclass of PackageInfo that adds no members of its own.
 */
package com.sybase.djc.connector.endpoint;

public final class PackageInfo_DJC extends PackageInfo
{
}

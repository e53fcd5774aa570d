/*
 * Concrete final subclass of PackageInfo that adds no members and inherits the components list.
 */
package com.sybase.djc.repository;

public final class PackageInfo_DJC extends PackageInfo
{
}

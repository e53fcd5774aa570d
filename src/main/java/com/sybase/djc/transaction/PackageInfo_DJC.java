/*
 * Final concrete subclass of the abstract PackageInfo that adds no members.
 */
package com.sybase.djc.transaction;

public final class PackageInfo_DJC extends PackageInfo {
}

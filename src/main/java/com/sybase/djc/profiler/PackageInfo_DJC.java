/*
 * Final, empty subclass of the abstract PackageInfo, adding no members.
 */
package com.sybase.djc.profiler;

public final class PackageInfo_DJC extends PackageInfo {

}

/*
 * Final, empty subclass of the abstract PackageInfo, adding no members.
 */
package com.sybase.djc.properties;

public final class PackageInfo_DJC extends PackageInfo {

}

/*
 * Final, empty subclass of the abstract PackageInfo that inherits its components list unchanged.
 */
package com.sybase.djc.sql.tie;

public final class PackageInfo_DJC extends PackageInfo {

}

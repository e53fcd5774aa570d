/*
 * Declares a final, empty subclass of PackageInfo that adds no members.
 */
package com.sybase.djc.log;

public final class PackageInfo_DJC extends PackageInfo {

}

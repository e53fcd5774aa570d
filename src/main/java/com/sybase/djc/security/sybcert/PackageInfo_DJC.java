/*
 * A final, empty subclass of PackageInfo that adds nothing to the inherited components array.
 */
package com.sybase.djc.security.sybcert;

public final class PackageInfo_DJC extends PackageInfo
{

}

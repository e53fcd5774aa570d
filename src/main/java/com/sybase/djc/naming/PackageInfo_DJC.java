/*
 * Final subclass of PackageInfo that declares no members of its own.
 */
package com.sybase.djc.naming;

public final class PackageInfo_DJC extends PackageInfo {
}

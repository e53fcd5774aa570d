/*
 * Empty final subclass of PackageInfo that inherits its component list.
 */
package com.sybase.djc.sql.jit;

public final class PackageInfo_DJC extends PackageInfo {
}

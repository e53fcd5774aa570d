/*
 * Concrete subclass of PackageInfo that adds no members.
 */
package com.sybase.djc.security.jacc;

public final class PackageInfo_DJC extends PackageInfo {
}

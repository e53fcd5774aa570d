/*
 * Declares a final subclass of PackageInfo with no members of its own.
 */
package com.sybase.djc.deploy.application;

public final class PackageInfo_DJC extends PackageInfo {
}

/*
 * Concrete PackageInfo subclass that adds no members of its own.
 */
package com.sybase.djc.server.admin;

public final class PackageInfo_DJC extends PackageInfo {

}

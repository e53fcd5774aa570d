/*
 * A concrete final subclass of PackageInfo that adds no members.
 */
package com.sybase.djc.deploy.idl;

public final class PackageInfo_DJC extends PackageInfo {

}

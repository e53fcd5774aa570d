/*
 * Gives the abstract PackageInfo a final, concrete subclass with no added members.
 */
package com.sybase.djc.rmi;

public final class PackageInfo_DJC extends PackageInfo {
}

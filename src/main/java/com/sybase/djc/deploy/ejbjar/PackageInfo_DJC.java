package com.sybase.djc.deploy.ejbjar;

/**
 * Final, empty subclass; it adds nothing to the inherited component list.
 */
public final class PackageInfo_DJC extends PackageInfo {
} // PackageInfo_DJC

/*
 * Concrete final subclass of the abstract PackageInfo, adding no members.
 */
package com.sybase.djc.xml.dtd;

public final class PackageInfo_DJC extends PackageInfo {}

/*
 * Supplies a final concrete subclass of PackageInfo with no added members.
 */
package com.sybase.djc.connector;

public final class PackageInfo_DJC extends PackageInfo {}

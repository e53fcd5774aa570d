/*
 * Final subclass adding nothing; it inherits the components array listing LMLog.
 */
package com.sybase.djc.lm.sysam;

public final class PackageInfo_DJC extends PackageInfo {
}

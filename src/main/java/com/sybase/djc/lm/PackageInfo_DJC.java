/*
 * Final subclass adding nothing; it inherits the components array listing FeatureManager and
 * ConnectionManager.
 */
package com.sybase.djc.lm;

public final class PackageInfo_DJC extends PackageInfo {
}

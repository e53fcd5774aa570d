package com.sybase.djc.connector.work;

/**
 * A concrete subclass that adds nothing to the abstract PackageInfo.
 */
public final class PackageInfo_DJC extends PackageInfo {

}

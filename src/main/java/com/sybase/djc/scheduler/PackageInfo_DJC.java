/*
 * Final concrete subclass of PackageInfo that inherits its component list unchanged.
 */
package com.sybase.djc.scheduler;

public final class PackageInfo_DJC extends PackageInfo {
    
}

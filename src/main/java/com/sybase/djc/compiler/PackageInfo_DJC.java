/*
 * Concrete, final PackageInfo that adds nothing, so it inherits the empty components array.
 */
package com.sybase.djc.compiler;

public final class PackageInfo_DJC extends PackageInfo {
}

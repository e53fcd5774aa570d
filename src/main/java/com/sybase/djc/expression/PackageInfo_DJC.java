/*
 * A final concrete subclass of PackageInfo that adds nothing beyond the inherited static component
 * list.
 */
package com.sybase.djc.expression;

@SuppressWarnings("unchecked")
public final class PackageInfo_DJC extends PackageInfo {

}

/*
 * Concrete final subclass of PackageInfo that adds no members.
 */
package com.sybase.djc.ws.encoding;

public final class PackageInfo_DJC  extends PackageInfo 
{
}

/*
 * Final subclass of PackageInfo adding nothing; it inherits the components array.
 */
package com.sybase.djc.ws.client;

public final class PackageInfo_DJC extends PackageInfo
{
}

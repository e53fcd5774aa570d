/*
 * Final, empty subclass of PackageInfo declaring no members of its own.
 */
package com.sybase.djc.client;

final public class PackageInfo_DJC extends PackageInfo
{
}

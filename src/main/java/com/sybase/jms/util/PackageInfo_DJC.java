package com.sybase.jms.util;

/**
 * The DJC infrastructure specific implementation class for the component.
 * @see PackageInfo
 */
public final class PackageInfo_DJC extends PackageInfo
{
}

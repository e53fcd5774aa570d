package com.sybase.djc.mail;

/**
 * The generated concrete subclass of PackageInfo.
 */
public final class PackageInfo_DJC
   extends PackageInfo
{
}

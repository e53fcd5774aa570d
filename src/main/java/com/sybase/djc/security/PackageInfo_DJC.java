package com.sybase.djc.security;

/**
 * Implementation class for PackageInfo
 */
public final class PackageInfo_DJC extends PackageInfo
{
}

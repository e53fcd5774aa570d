package com.sybase.djc.ws.server;

/**
 * The implementation class for {@link PackageInfo}.
 */
public final class PackageInfo_DJC extends PackageInfo 
{
}

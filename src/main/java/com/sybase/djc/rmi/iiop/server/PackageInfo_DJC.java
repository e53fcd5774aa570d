/*
 * Final concrete subclass of the abstract PackageInfo that declares nothing of its own.
 */
package com.sybase.djc.rmi.iiop.server;

public final class PackageInfo_DJC extends PackageInfo 
{
}

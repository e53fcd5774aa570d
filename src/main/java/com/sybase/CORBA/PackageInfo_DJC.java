/*
 * Final concrete subclass that inherits PackageInfo's component list unchanged.
 */
package com.sybase.CORBA;

public final class PackageInfo_DJC
    extends PackageInfo
{
};

package com.sybase.djc.statistics;

// -- This is generated code. Do not modify manually.  --

public final class PackageInfo_DJC extends PackageInfo {

}

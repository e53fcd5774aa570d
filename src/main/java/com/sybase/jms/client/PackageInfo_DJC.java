/*
 * Declares a final, empty concrete subclass of the abstract PackageInfo.
 */
package com.sybase.jms.client;

public final class PackageInfo_DJC
  extends PackageInfo
{}

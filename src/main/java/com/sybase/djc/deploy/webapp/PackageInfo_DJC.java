/*
 * Provides a final, concrete, empty subclass of the abstract PackageInfo.
 */
package com.sybase.djc.deploy.webapp;

public final class PackageInfo_DJC extends PackageInfo {}

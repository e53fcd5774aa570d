package com.sybase.djc.net.ssl;

/*
 * Provides a list of server component implementations in the package.
 */
public abstract class PackageInfo {
	/*
	 * Server component classes defined in this package.
	 */
	public static Class[] components = new Class[0];

}

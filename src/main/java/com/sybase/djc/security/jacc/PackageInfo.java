/*
 * The components array is empty, so this package lists no component classes.
 */
package com.sybase.djc.security.jacc;

public abstract class PackageInfo {

	public static Class[] components = new Class[] {
	};
}

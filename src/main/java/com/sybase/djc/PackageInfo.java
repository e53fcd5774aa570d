package com.sybase.djc;

/**
 * PackageInfo lists the components of the package
 * that will be installed in DJC runtime.
 */
public abstract class PackageInfo
{
	/**
	 * Component classes installed by the runtime.
	 */
	public final static Class[] components = {
		Application.class,
	};
}

package com.sybase.djc.deploy.ejbjar;

/**
 * Lists the component classes of this package; the array is public and mutable, so callers must
 * not change it.
 */
public abstract class PackageInfo {

	/** The components of this package. */
	public static final Class[] components = { EjbCompiler.class };
} // PackageInfo

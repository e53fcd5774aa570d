/*
 * Lists the package's component classes; AntLog is the only entry.
 */
package com.sybase.djc.ant;

public abstract class PackageInfo
{
	public static final Class[] components = {
		com.sybase.djc.ant.AntLog.class,
	};
}

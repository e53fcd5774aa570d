/*
 * Lists the component classes of this package, which is only EPMgr.
 */
package com.sybase.djc.connector.endpoint;

public abstract class PackageInfo
{
	public static final Class[] components = {
		EPMgr.class,
	};
}

/*
 * Lists the package's three component classes in one public static array.
 */
package com.sybase.djc.client;

public abstract class PackageInfo
{
	public final static Class[] components = new Class[] { 
		 ApplicationClient.class
		,ApplicationClientLog.class
		,InitialContext.class
	};
}

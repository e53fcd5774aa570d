package com.sybase.djc.ws.client;

/**
 * Lists the components of this package that can be loaded directly by class name.
 */
public abstract class PackageInfo
{
	/**
	 * Classes listed here can be loaded directly by class name.
	 */
	public static final Class[] components =
		new Class[] { WebService.class, ServiceRefFactoryImpl.class };
}

/*
 * Holds the message keys for endpoint messages and returns their text through a ResourceManager
 * tied to this class.
 */
package com.sybase.djc.connector.endpoint;

import com.sybase.djc.connector.resource.ResourceManager;
import com.sybase.djc.connector.resource.ResourceManagerImpl;

public class EPResources
{
/**
 * All message keys for the Endpoint component.
 */

	public static final String EP_CREATE_FAILED = "EndPoint Creation Failure";
	public static final String EP_LOADED = "EndPoint Loaded";
	public static final String EP_NOT_ENABLED = "EndPoint not Enabled";
	public static final String EP_INTERNAL_ERR = "EndPoint internal Error";
	public static final String EP_UNLOADED = "EndPoint Unloaded";

	/**
	 * One resource manager is created when the class loads and serves every lookup.
	 */
	private static ResourceManager _resources =
		new ResourceManagerImpl(EPResources.class);

	private EPResources()
	{
	}

	public static String getString(String localKey)
	{
		return _resources.getString(localKey);
	}

	/**
	 * Same as the single-key lookup, but hands the arguments to the resource manager with the key.
	 */
	public static String getString(String localKey, Object[] arguments)
	{ 
		return _resources.getString(localKey, arguments);
	}
}

/*
 * Exposes a static refresh call taking an entity type and a name.
 */
package com.sybase.djc.connector.endpoint;

public class EPMgrNatives
{
	protected EPMgrNatives()
	{
	}

	public static void refresh(String entityType, String entityName)
	{
	}
}

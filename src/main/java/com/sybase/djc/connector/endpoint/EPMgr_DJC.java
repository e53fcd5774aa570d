package com.sybase.djc.connector.endpoint;

/**
 * EPMgr is based on static state of a the system, it use defaults
 */
public final class EPMgr_DJC extends EPMgr
{
	/**
	 * Adds no behaviour; all logic is inherited from EPMgr.
	 */
	public EPMgr_DJC()
	{
	}
}

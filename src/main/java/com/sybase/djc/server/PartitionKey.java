package com.sybase.djc.server;

/**
 * Primary key of a partition cycle row: cluster id plus partition name.
 */
public class PartitionKey 
{
	public long cid;
	public String partition;
	public PartitionKey(long c, String p)
	{
		cid = c;
		partition = p;
	}
}

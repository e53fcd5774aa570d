/*
 * Key for a partition row: a cluster id plus a partition name, with null-aware equality and a hash
 * that XORs the low 32 bits of cid with the name's hash.
 */
package com.sybase.djc.server;

public class PartitionKey 
{
	public long cid;
	public String partition;
	public PartitionKey(long c, String p)
	{
		cid = c;
		partition = p;
	}

	public int hashCode()
	{
		return (int)cid ^ (partition == null ? 0 : partition.hashCode());
	}

	public boolean equals(Object thatObject)
	{
		if (!(thatObject instanceof PartitionKey))
		{
			return false;
		}
		PartitionKey that = (PartitionKey)thatObject;
		return cid == that.cid && (partition == null ? that.partition == null : partition.equals(that.partition));
	}
}

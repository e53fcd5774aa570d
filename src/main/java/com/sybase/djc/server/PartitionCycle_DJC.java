/*
 * Holds the persistence bookkeeping for one PartitionCycle row: a null flag, copy-on-write mode, a
 * lazily built child cache, the query info that loaded it, a snapshot of old values, and update,
 * verify and version markers. All of these are transient, so serialization carries only the
 * inherited row fields. $copy builds a fresh instance and copies the row data, and $setOldValues()
 * keeps such a copy as the snapshot used for later comparison. Equality, hashing and the string
 * form all come from the primary key.
 */
package com.sybase.djc.server;

import com.sybase.djc.PersistentObject;
import com.sybase.djc.util.ResultCache;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("all")
public final class PartitionCycle_DJC extends PartitionCycle implements PersistentObject, Serializable
{
	private transient boolean $null;
	private transient boolean $copyOnWrite;
	private transient PersistentObject.ChildCache $childCache;
	private transient PersistentObject.QueryInfo $queryInfo;
	private transient PersistentObject $oldValues;
	private transient boolean $update;
	private transient boolean $verify;
	private transient Object $version;
	
	@Override
	public PersistentObject $copy()
	{
		// The cast relies on PartitionCycle.getInstance returning this subclass. The copy leaves
		// null, update, query info, old values and child cache at their defaults, so only the five
		// row fields, version and verify carry over.
		PartitionCycle_DJC copy = (PartitionCycle_DJC) PartitionCycle.getInstance();
		
		copy.cid = cid;
		copy.partition = partition;
		copy.cycle = cycle;
		copy.owner = owner;
		copy.timeout = timeout;
		
		copy.$version = $version;
		copy.$verify = $verify;
		
		return copy;
	}
	
	@Override
	public boolean $copyOnWrite()
	{
		return $copyOnWrite;
	}
	
	@Override
	public void $copyOnWrite(boolean copy)
	{
		$copyOnWrite = copy;
	}
	
	@Override
	public Object $getPrimaryKey()
	{
		return getPrimaryKey();
	}
	
	@Override
	public boolean $isDataValid()
	{
		// Data counts as valid only while query info is set and its transaction is still open;
		// before $setQueryInfo is called this is false.
		return $queryInfo != null && !$queryInfo.getTransaction().isClosed();
	}
	
	@Override
	public boolean $isNull()
	{
		return $null;
	}
	
	@Override
	public void $setNull()
	{
		$null = true;
	}
	
	public PersistentObject.ChildCache $getChildCache()
	{
		// The cache is built on first use by any of the child methods, so an object that never
		// gets children never allocates one.
		if ($childCache == null)
		{
			$childCache = new PersistentObject.ChildCache();
		}
		return $childCache;
	}
	
	@Override
	public PersistentObject.QueryInfo $getQueryInfo()
	{
		return $queryInfo;
	}
	
	@Override
	public void $setQueryInfo(QueryInfo queryInfo)
	{
		$queryInfo = queryInfo;
	}
	
	@Override
	public PersistentObject $getOldValues()
	{
		// In copy-on-write mode the object itself stands for its old values, so no snapshot is
		// kept; otherwise the stored snapshot is returned, which stays null until one of the
		// $setOldValues methods runs.
		if ($copyOnWrite)
		{
			return this;
		}
		return $oldValues;
	}
	
	@Override
	public void $setOldValues(PersistentObject oldValues)
	{
		$oldValues = oldValues;
	}
	
	@Override
	public void $setOldValues()
	{
		$oldValues = $copy();
	}
	
	@Override
	public boolean $getUpdate()
	{
		return $update;
	}
	
	@Override
	public void $setUpdate(boolean update)
	{
		$update = update;
	}
	
	@Override
	public boolean $getVerify()
	{
		return $verify;
	}
	
	@Override
	public void $setVerify(boolean verify)
	{
		$verify = verify;
	}
	
	@Override
	public Object $getVersion()
	{
		return $version;
	}
	
	@Override
	public void $setVersion(Object version)
	{
		$version = version;
	}
	
	@Override
	public void $addChild(ResultCache query, Object child)
	{
		$getChildCache().addChild(this, query, child);
	}
	
	@Override
	public void $removeChild(ResultCache query, Object child)
	{
		$getChildCache().removeChild(this, query, child);
	}
	
	@Override
	public void $setChildren(ResultCache query, List childList)
	{
		$getChildCache().setChildren(this, query, childList);
	}
	
	@Override
	public void $updateCache(ResultCache query)
	{
		$getChildCache().updateCache(this, query);
	}
	
	@Override
	public boolean equals(Object thatObject)
	{
		PersistentObject that = (PersistentObject) thatObject;
		// Two objects are equal when their primary keys are equal, so two loads of the same row
		// match even if their field values differ.
		return $getPrimaryKey().equals(that.$getPrimaryKey());
	}
	
	@Override
	public int hashCode()
	{
		// Hashes the same primary key that equals compares, keeping the two consistent for
		// hash-based collections.
		return $getPrimaryKey().hashCode();
	}
	
	@Override
	public String toString()
	{
		return "com.sybase.djc.server.PartitionCycle:" + $getPrimaryKey();
	}
}

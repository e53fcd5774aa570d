/*
 * Thread-safe hash map split into partitions, each holding a writeMap guarded by its own lock and
 * an optional volatile readMap snapshot for lock-free reads. Writes change the writeMap under the
 * lock and drop the snapshot. Locked reads count themselves and, once the count exceeds three
 * times the entry count, clone the writeMap into a fresh snapshot that later reads use without
 * locking. When MemoryBarrier.USE_VOLATILE is false no snapshot is ever made, and all access
 * locks.
 */
package com.sybase.djc.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ConcurrentHashMap
{
	public ConcurrentHashMap()
	{
		this(0);
	}

	public ConcurrentHashMap(int partitionCount)
	{
		// The count is at least 1, and any count above 1 is rounded up to a prime: 8 becomes 11,
		// since 9 and 10 are not prime. The no-argument constructor gives a single partition.
		partitionCount = Math.max(1, partitionCount);
		if (partitionCount > 1)
		{
			while (PrimeUtil.isPrime(partitionCount) == false)
			{
				partitionCount++;
			}
		}
		
		_partitionCount = partitionCount;
		_partition = new Partition[_partitionCount];
		for (int p = 0;p < _partitionCount;p++)
		{
			_partition[p] = new Partition(p);
		}
	}
	
	private final static boolean VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER = MemoryBarrier.USE_VOLATILE;
	
	private static class Partition
	{
		int index;
		
		/**
		 * Snapshot that is never modified after it is published; null means reads must go through
		 * writeMap.
		 */
		volatile HashMap readMap;
		HashMap writeMap;
		/**
		 * Locked reads since the last snapshot or write, changed only while the writeMap lock is
		 * held.
		 */
		int readOnlyCount;

		Partition(int index)
		{
			this.index = index;
			readMap = new HashMap(4, 0.5F);
			writeMap = new HashMap(4, 0.5F);
		}
    
    final void discardReadMap()
      {
        if (! VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER) return;
        readMap = null;
        readOnlyCount = 0;
      }
    
    final void updateReadMap()
      {
        if (! VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER) return;
        // Example: with 4 entries the 13th locked read builds a snapshot, because 13 > 12. An
        // empty partition snapshots on its first locked read.
        if (++readOnlyCount > 3*writeMap.size())
          {
            // A clone is taken so that later writes to writeMap cannot alter a snapshot that
            // readers may still hold.
            readMap = (HashMap)writeMap.clone();
            readOnlyCount = 0;
          }
      }
		
		public String toString()
		{
			return "Partition:" + index;
		}
	}
	
	private final int _partitionCount;
	private final Partition[] _partition;

	public final void clear()
	{
		for (int p = 0;p < _partitionCount;p++)
		{
			Partition partition = _partition[p];
			synchronized (partition.writeMap)
			{
        partition.readMap = null;
				partition.writeMap.clear();
			}
		}
	}

	public final Object get(Object key)
	{
		Partition partition = getPartition(key);
    if (VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER)
			{
        // The volatile field is read once into a local so that the null check and the lookup use
        // the same snapshot.
        HashMap map = partition.readMap;
        if (map != null)
          {
            return map.get(key);
          }
			}
		HashMap map = partition.writeMap;
		synchronized (map)
		{
      partition.updateReadMap();
			return map.get(key);
		}
	}
  
  /**
   * Keys are gathered partition by partition into a new list, so the list is not one atomic view
   * of the whole map.
   */
  public final List getKeys()
    {
      List l = new ArrayList();
      for (int i = 0; i < _partition.length; i++)
        {
          Partition partition = _partition[i];
          HashMap map;
          if (VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER &&
              (map = partition.readMap) != null)
            {
              l.addAll(map.keySet());
            }
          else
            {
              HashMap writeMap = partition.writeMap;
              synchronized (writeMap)
                {
                  partition.updateReadMap();
                  l.addAll(writeMap.keySet());
                }
            }
        }
      return l;
    }

	public final Object put(Object key, Object value)
	{
		Partition partition = getPartition(key);
		HashMap map = partition.writeMap;
		synchronized (map)
		{
			Object oldValue = map.put(key, value);
      // Dropping the snapshot makes the next reads take the lock and see this value.
      partition.discardReadMap();
			return oldValue;
		}
	}

	public final Object remove(Object key)
	{
		Partition partition = getPartition(key);
		HashMap map = partition.writeMap;
		synchronized (map)
		{
			Object oldValue = map.remove(key);
      partition.discardReadMap();
			return oldValue;
		}
	}

	public final int size()
	{
		int size = 0;

		for (int p = 0;p < _partitionCount;p++)
		{
			Partition partition = _partition[p];
      HashMap map;
      if (VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER &&
          (map = partition.readMap) != null)
        {
          size += map.size();
        }
      else
        {
          HashMap writeMap = partition.writeMap;
          synchronized (writeMap)
            {
              partition.updateReadMap();
              size += writeMap.size();
            }
        }
		}

		return size;
	}

	public final String toString()
	{
		final StringBuffer sb = new StringBuffer("{");

		MapEntryVisitor visitor = new MapEntryVisitor()
		{
			public void visit(Map.Entry entry)
			{
				Object key = entry.getKey();
				Object value = entry.getValue();
				if (sb.length() > 1)
				{
					sb.append(", ");
				}
				sb.append(key);
				sb.append('=');
				sb.append(value);
			}
		};

		visitAll(visitor);

		sb.append("}");

		// Prefixed with Object.toString(), the class name and identity hash, followed by the
		// entries in braces.
		return super.toString() + sb.toString();
	}

	public final void visitAll(MapEntryVisitor visitor)
	{
		for (int p = 0;p < _partitionCount;p++)
		{
			Partition partition = _partition[p];
      HashMap map;
      if (VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER &&
          (map = partition.readMap) != null)
        {
          // Iterates the snapshot without locking, so writes made after the reference was read are
          // not seen.
          Iterator i = map.entrySet().iterator();
          while (i.hasNext())
            {
              Map.Entry entry = (Map.Entry)i.next();
              visitor.visit(entry);
            }
        }
      else
        {
          HashMap writeMap = partition.writeMap;
          // The visitor runs while the partition lock is held, so other threads writing to this
          // partition wait until the iteration finishes.
          synchronized (writeMap)
            {
              Iterator i = writeMap.entrySet().iterator();
              while (i.hasNext())
                {
                  Map.Entry entry = (Map.Entry)i.next();
                  visitor.visit(entry);
                }
            }
        }
		}
	}

	public final void visitAll(Vector visited)
	{
		AddToVectorVisitor visitor = new AddToVectorVisitor(visited);
		visitAll(visitor);
	}

	private final Partition getPartition(Object key)
	{
		if (_partitionCount == 1)
		{
			return _partition[0];
		}
		
		// Example with 11 partitions: a hashCode of −7 becomes 7, and 7 % 11 selects partition 7.
		int h = key.hashCode();
		if (h < 0)
		{
			h = -h;
		}

		// -Integer.MIN_VALUE stays negative, so normalize the remainder
		return _partition[Math.abs(h % _partitionCount)];
	}
}

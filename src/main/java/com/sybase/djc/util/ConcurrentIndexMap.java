/*
 * Maps small int indexes to objects through an ArrayList guarded by its own lock, plus a volatile
 * array snapshot for lock-free reads. get returns null beyond the end, put pads the list with
 * nulls up to the index, and every put drops the snapshot.
 */
package com.sybase.djc.util;

import java.util.ArrayList;

public class ConcurrentIndexMap
{
  private final static boolean VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER = MemoryBarrier.USE_VOLATILE;
  private volatile Object[] _readMap = null;
	private ArrayList _writeMap = new ArrayList();
	private int _readOnlyCount;

	public Object get(int index)
	{
    if (VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER)
			{
        Object[] map = _readMap;
        if (map != null)
          {
            return (index >= map.length ? null : map[index]);
          }
			}
		synchronized (_writeMap)
		{
      updateReadMap();
      return (index >= _writeMap.size() ? null : _writeMap.get(index));
		}
	}
  
	public void put(int index, Object value)
	{
    synchronized (_writeMap)
      {
        while (_writeMap.size() <= index)
          {
            _writeMap.add(null);
          }
        _writeMap.set(index, value);
        discardReadMap();
      }
	}
  
	protected void discardReadMap()
	{
    if (! VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER) return;
    _readMap = null;
    _readOnlyCount = 0;
	}

	protected void updateReadMap()
	{
    if (! VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER) return;
    // The prefix increment happens before the division. With 3 entries the 40th locked read builds
    // the snapshot (40 / 10 = 4 > 3); an empty list needs 10 reads.
    if (++_readOnlyCount/10 > _writeMap.size())
			{
        _readMap = _writeMap.toArray(new Object[_writeMap.size()]);
				_readOnlyCount = 0;
			}
	}
  
}

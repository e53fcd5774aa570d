/*
 * Long counter whose every change and read synchronizes on the instance. setCurrent holds the lock
 * while it computes the delta, so the whole set is atomic; the inner add re-enters the same
 * monitor.
 */
package com.sybase.djc.util;

public final class Counter
{
	protected long _count = 0;
	
	public void add(long delta)
	{
		addWithLock(delta);
	}

	public void increment()
	{
		addWithLock(1);
	}

	public void decrement()
	{
		addWithLock(-1);
	}
	
	public void setCurrent(long newCount)
	{
    synchronized (this)
      {
        add(newCount - _count);
      }
	}
	
	public long getCurrent()
	{
		synchronized (this)
		{
			return _count;
		}
	}

	private void addWithLock(long delta)
	{
		synchronized (this)
		{
			_count += delta;
		}
	}

	
}

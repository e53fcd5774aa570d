/*
 * Growable object array whose get and set synchronize on the instance, obtained through Component.
 * Setting past the end extends the size to index + 1. _size is volatile so size() can read it
 * without the lock.
 */
package com.sybase.djc.util;

import com.sybase.djc.Component;

public abstract class ConcurrentArrayList
{
  public static final Component component = new Component(ConcurrentArrayList.class);
  
  public static ConcurrentArrayList getInstance()
    {
      return (ConcurrentArrayList) component.getInstance();
    }

	private Object[] _array = new Object[5];
	private volatile int _size = 0;

	/**
   *	 Caller guarantees that index < _size;
	 */
	public Object get(int index)
	{
    synchronized (this)
      {
        return _array[index];
      }
	}

	public void set(int index, Object value)
	{
    synchronized (this)
      {
        if (index >= _size)
          {
            if (index >= _array.length)
              {
                // Grows to exactly index + 1: set(9) on the initial five-slot array gives length
                // 10 and size 10, with slots 5–8 left null.
                Object[] newArray = new Object[index+1];
                System.arraycopy(_array, 0, newArray, 0, _array.length);          
                _array = newArray;
              }
            _size = index + 1;
          }
        _array[index] = value;
      }
	}
	
	public int size()
	{
		return _size;
	}
	
	
}

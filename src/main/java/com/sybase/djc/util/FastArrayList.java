/*
 * Keeps an ordered list of object references in a plain array plus a count of used slots, with
 * _limit tracking the array length so add can tell when to grow. Elements fill slots 0 to
 * _count-1: add appends, remove shifts later elements left, set pads with nulls up to the index,
 * and clear nulls the used slots. No method synchronizes, so callers sharing an instance must lock
 * around it.
 */
package com.sybase.djc.util;

/**
 * A lightweight ArrayList. Uses less memory than java.util.ArrayList, grows when
 * add is called more times than its constructor limit. FastArrayList does no
 * synchronization of its own; as in java.util.ArrayList, the responsibility of
 * synchronizing a FastArrayList is that of the programmer.
 */
public class FastArrayList
{        
    private Object[] _array;
    private int _count;
    private int _limit;
  
    private static final int DEFAULT_LIMIT = 4;
    
    public FastArrayList()
    {
        this(DEFAULT_LIMIT);
    }
    
    public FastArrayList(int limit)
    {
        _count = 0;
        _limit = limit;
        _array = new Object[limit];
    }
                        
    public final void clear()
    {
        int count = _count;
        _count = 0;
      
        // The fall-through cases null slots count-1 down to 0 without a loop for up to nine
        // elements; larger counts take the loop in default.
        switch(count)
        {
            case 9:  _array[8] = null;
            case 8:  _array[7] = null;
            case 7:  _array[6] = null;
            case 6:  _array[5] = null;
            case 5:  _array[4] = null;
            case 4:  _array[3] = null;
            case 3:  _array[2] = null;
            case 2:  _array[1] = null;
            case 1:  _array[0] = null;
            case 0:  break;
            default:
                for (int i = 0; i < count; i++)
                    _array[i] = null;
                break;
        }
    }
    
    public final void add(Object object)
    {        
        // _count is raised before the bounds check, so after growth the element still lands at the
        // old count. Example: limit 4 with 4 elements doubles the array to 8 and stores at index
        // 4.
        int insertPoint = _count++;
        
        if (insertPoint < _limit)
        {
            _array[insertPoint] = object;
        }
        else 
        {
            // an empty array still has to grow by at least one slot
            Object[] newArray = new Object[Math.max(1, 2 * _array.length)];      
            System.arraycopy(_array, 0, newArray, 0, _array.length);
            _array = newArray;
            _limit = _array.length; 
            
            _array[insertPoint] = object;
        }         
    }
    
    public final Object clone()
    {
        int count = _count;
        
        // The copy's array is exactly count long, so its first add grows it; a copy of an empty
        // list has length zero and grows to one slot. Elements are shared, not cloned.
        FastArrayList copy = new FastArrayList(count);
        
        for (int i=0; i < count; ++i)
            copy._array[i] = _array[i];
                    
        copy._count = count;
        
        return copy;        
    }
            
    public final Object get(int index)
    {
        // Indexes at or past the count give null rather than an exception; a negative index still
        // fails on the array access.
        if (index >= _count)
            return null;
        
        return _array[index];
    }
    
    public final void remove(int index)
    {
       // Removes the first element equal to the one at index, which is an earlier slot when an
       // equal element comes before it; an index past the count looks up null and removes the
       // first null slot, if any.
       remove(get(index)); 
    }
    
    public final void remove(Object object)
    {       
        int countMinusOne = _count;
        
        for (int i = 0; i < countMinusOne; i++)
        {
            Object elem = _array[i];
            // Matches by identity or equals, so a null argument matches a null slot; only the
            // first match is removed.
            if (elem == object || (elem != null && elem.equals(object)))
            {
                for (int j = i + 1; j < countMinusOne; j++)
                    _array[j - 1] = _array[j];
                
                _count = countMinusOne - 1;
                return;
            }
        }        
    } 
    
    public final void set(int index, Object object)
    {
        if (index >= _count)
        {
            // Each add(null) raises the count by one, growing the array as needed, until index is
            // a used slot. Example: count 2, set(4, x) adds nulls at 2, 3 and 4, then overwrites
            // slot 4.
            while (index >= _count)
                add(null);
        }
        
        _array[index] = object;
    }
    
    public final int size()
    {
        return _count;
    }
    
}

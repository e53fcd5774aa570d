/*
 * Growable sequence of int ids plus a no-batch flag, used as a value key. Two keys are equal only
 * with the same flag and the same ids in order; the hash and the dotted string come from the ids
 * alone.
 */
package com.sybase.djc.sql.jit;

public class BatchKey
{
    int _idCount = 0;
    int[] _idArray = new int[8];
    boolean _noBatch;

    public void append(int id)
    {
	int n = _idCount++;
	// Doubles capacity when full: the ninth append, with n at 8, copies into a 16-slot array.
	if(n == _idArray.length)
	{
	    int[] newArray = new int[2*n];
	    System.arraycopy(_idArray, 0, newArray, 0, n);
	    _idArray = newArray;
	}
	_idArray[n] = id;
    }

    public void clear()
    {
	// Keeps the array, so later appends reuse its capacity.
	_idCount = 0;
    }

    public boolean equals(Object thatObject)
    {
	BatchKey that = (BatchKey) thatObject;
	if(this._noBatch != that._noBatch)
	{
	    return false;
	}
	int n = this._idCount;
	if(n != that._idCount) return false;
	for(int i=0; i<_idCount; i++)
	{
	    if(this._idArray[i] != that._idArray[i]) return false;
	}
	return true;
    }

    @Override
    public int hashCode()
    {
	int h = 0;
	for(int i=0; i<_idCount; i++)
	{
	    // For ids 1, 2: h becomes 1, then (1 << 4) ^ 2 = 18.
	    h = (h << 4) ^ _idArray[i];
	}
	return h;
    }

    public String toString()
    {
	StringBuffer sb = new StringBuffer();
	int n = _idCount;
	for(int i=0; i<n; i++)
	{
	    if(i > 0) sb.append('.');
	    sb.append(_idArray[i]);
	}
	return sb.toString();
    }
}

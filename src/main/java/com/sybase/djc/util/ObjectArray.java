package com.sybase.djc.util;

/**
 * <code>ObjectArray</code> wraps an <code>Object</code> array in an
 * object which can be successfully used as keys in a map.
 *
 * <p>Use like a constructor, an <code>ObjectArray</code> is normally instantiated
 * using the <code>getInstance</code> method because a static instance
 * is the default for an empty array.
 *
 * @see java.util.Map
 */
public class ObjectArray
{
    /**
     * A shared instance for null and empty arrays, so those two inputs compare equal and take no
     * allocation.
     */
    private static ObjectArray EMPTY = new ObjectArray(new Object[0]);
    
    /**
     * <code>getInstance</code> returns an object which will wrap the argument.
     * 
     * @param _array Object array
     *
     * @return ObjectArray instance
     */
    public static ObjectArray getInstance(Object[] _array)
    {
        // Null becomes the empty wrapper, which is why hashCode and equals never see a null array.
        if (_array == null || _array.length == 0) { return EMPTY; }
        return new ObjectArray(_array);
    }

    private Object[] _array;

    private ObjectArray(Object[] _array)
    {
        super();
        // The array is stored without a copy, so changing it later changes the hash and breaks any
        // map holding this key.
        this._array = _array;
    }
    
    public Object[] getArray() { return _array; }

    //
    // implement the Object interface
    //
    
    public int hashCode()
    {
        int h = 0;
        for (int i = 0, n = _array.length; i < n; i++)
        {
            Object a = _array[i];
            // Null elements add nothing. XOR ignores order, so [a, b] and [b, a] hash the same,
            // and they still differ under equals.
            if (a != null) { h = h ^ a.hashCode(); }
        }
        return h;
    }
    
    public boolean equals(Object thatObject)
    {
        if (thatObject != null && thatObject instanceof ObjectArray)
        {
            ObjectArray that = (ObjectArray) thatObject;
            int n = _array.length;
            // Arrays of different lengths are never equal, even when the extra elements are null.
            if (n != that._array.length) { return false; }
            for (int i = 0; i < n; i++)
            {
                Object a = _array[i];
                Object b = that._array[i];
                // Nulls match only nulls; non-null elements are compared with equals, not
                // identity.
                if (a == null)
                {
                    if (b != null) { return false; }
                }
                else
                {
                    if (b == null) { return false; }
                    else { if (!a.equals(b)) { return false; } }
                }
            }
            return true;
        }
        return false;
    }
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (int i = 0; i < _array.length; i++)
        {
            if (i > 0) { sb.append(", "); }
            sb.append(_array[i] == null ? "null" : _array[i].toString());
        }
        sb.append("]");
        return sb.toString();
    }
}

/*
 * Maps keys to entries that carry their own key, hash and chain link, so the stored value is
 * itself a node of a bucket chain and no separate node is allocated. put requires the value to be
 * an Entry whose key is null, links it at the head of its bucket and unlinks any entry already
 * holding that key; get and remove return the Entry found. The bucket array starts at a prime
 * length, and expand rebuilds it at a larger length by reinserting each entry through put.
 */
package com.sybase.djc.util;

/**
 * A faster hashmap class...
 * The entries in the map must hold its own key in the form of these properties...
 */
public class FastHashMap 
{    
    /**
     * These fields are set by the map while the entry is stored: a non-null _fhmKey marks it as
     * belonging to a map, and remove or replacement set it back to null.
     */
    public static class Entry
    {
        public int   _fhmHash;
        public Object _fhmKey;
        public Entry  _fhmNext;               
    }

    /**
     * The table is sized by prime numbers and grows when the number of
     * entries reaches three quarters of the table length.
     */
    private Entry[] _chain;
    /**
     * _length equals _chain.length and is the divisor for bucket numbers; _size counts stored
     * entries.
     */
    private int      _length;
    private int      _size;

    public FastHashMap()
    {
        _length = 17;  
        _chain  = new Entry[_length];
    }

    public FastHashMap(int capacity)
    {
        _length = PrimeUtil.nextPrime(capacity);  
        _chain  = new Entry[_length];
    }
    
    public void clear()
    {
        
    }

    
    public Object get(Object key)
    {
        return get(key, Math.abs(key.hashCode()));
    }

    /**
     * The caller-supplied hash must match the one used when the entry was put, since the stored
     * hash is compared before equals and picks the bucket.
     */
    public Object get(Object key,int hash)
    {
        int   bucketNumber = hash % _length;
        Entry e = _chain[bucketNumber];
        
        while (e != null)
        {
            if (e._fhmHash == hash && (e._fhmKey == key || e._fhmKey.equals(key)))
                break;
            
            e = e._fhmNext;
        }
        
        // The result is the Entry itself, not a separate value, or null when no entry in the
        // bucket has the same hash and an equal key.
        if (e == null)
            return null;
        else
            return e;
    }
 
    public Object put(Object key,Object value)
    {         
        return put(key, Math.abs(key.hashCode()), value);
    }

    public Object put(Object key,int hash,Object value)
    {
        int bucketNumber = hash % _length;
        Entry e  = _chain[bucketNumber];
        Entry f  = e, g = null;
        Object old;

        while (e != null)
        {
            if (e._fhmHash == hash && (e._fhmKey == key || e._fhmKey.equals(key)))
                break;

            g = e;
            e = e._fhmNext;
        }

        if (e == null)
        {
            old = null;
        }
        else
        {
            // Re-putting the entry already stored under the key returns it at once, leaving the
            // chain and the size untouched.
            if (e == value) 
                return e;

            old = e;        
            Entry n = e._fhmNext;
            
            // f becomes the head the new entry will point at: the replaced entry's successor when
            // it was the head, otherwise the unchanged old head, with the replaced entry spliced
            // out after g.
            if (g != null) 
                g._fhmNext = n;
            else 
                f = n; 
            
            // Clearing the replaced entry's key and link lets it be put into a map again.
            e._fhmKey = null;
            e._fhmNext = null;
        }
        
        e = (Entry)value;

        if (e._fhmKey != null)
            throw new IllegalStateException("entry to be added already belongs to a FastHashMap");

        e._fhmKey  = key;
        e._fhmHash = hash;
        e._fhmNext = f;
        _chain[bucketNumber]   = e;
        
        if (old == null)
        {
            _size++;
            // Only a new key counts toward _size, and growth is checked only when the bucket
            // already held entries. Example: with the default length 17 the threshold is (17*3)/4
            // = 12, so the 12th or later entry expands the table if it lands in a non-empty
            // bucket.
            if (f != null && _size >= (_length * 3) / 4) 
                expand();
        }
        
        return old;  
    }
        
    public Object remove(Object key)
    {
        return remove(key, Math.abs(key.hashCode()));
    }

    public Object remove(Object key, int hash)
    {        
        int bucketNumber = hash % _length;
        Entry e  = _chain[bucketNumber];
        Entry f  = e;
        Entry g  = null;
        
        while (e != null)
        {
            if (e._fhmHash == hash && (e._fhmKey == key || e._fhmKey.equals(key)))
                break;
            
            g = e;
            e = e._fhmNext;
        }
        
        Object old;
        
        if (e == null)
        {
            old = null;
        }
        else
        {
            old = e;
            f   = e._fhmNext;
            
            // Unlinks e either from its predecessor g or, when it was first, from the bucket head;
            // its key is then cleared so it can be stored again, and _size drops only on a hit.
            if (g != null) 
                g._fhmNext = f;
            else 
                _chain[bucketNumber] = f;
            
            e._fhmKey = null;
            e._fhmNext = null;
            _size--;
        }
        
        return old;
    }
    
    public int size()
    {
        return _size;
    }
    
    private void expand()
    {
        Entry   oldChain[];
        Entry   newChain[];
        int      oldLength;
        int      newLength;
        Entry p, n;
        int      hash;
        Object key;
                        
        oldChain  = _chain;
        oldLength = _chain.length;
        
        // The new length comes from PrimeUtil for twice the current size, e.g. 12 entries ask for
        // nextPrime(24).
        newLength = PrimeUtil.nextPrime(_size * 2);
        
        // do all the allocations BEFORE doing any value mods
        
        newChain = new Entry[newLength];
        // The new empty table and zero size are installed before the walk, so each put below
        // targets it and recounts _size.
        _length = newLength;        
        _chain  = newChain;        
        _size   = 0;
                        
        // walk through old entries using put() to populate new structure
                
        for (int i1 = 0; i1 < oldLength; ++i1)
        {             
            for (p = oldChain[i1]; p != null; p = n)
            { 
                hash        = p._fhmHash;
                key         = p._fhmKey;       
                n           = p._fhmNext;
                // Key and link are cleared first because put rejects entries whose key is set; n
                // was saved beforehand since clearing _fhmNext loses the rest of the old chain,
                // and the stored hash is reused so hashCode is not called again.
                p._fhmKey   = null;
                p._fhmNext  = null;
                        put(key, hash, p);
            }
        } 
        
    }

}

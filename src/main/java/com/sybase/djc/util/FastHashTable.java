/*
 * Hash table from keys to values with a fixed number of buckets chosen at construction, each
 * guarded by its own lock object so work on different buckets can run in parallel. Chains are
 * singly linked Element nodes; removed nodes go onto a per-bucket free list, and put takes from
 * that list before allocating. Each free list is read and changed only inside the same bucket lock
 * as its chain. Keys are compared with equals and may not be null; the table never resizes.
 */
package com.sybase.djc.util;

/**
 * A version of the standard utility Hashtable class.
 *
 * 1.) You cannot store null keys.
 * 2.) No synchronized methods.  Each hash bucket has it's own synchronization
 */
public class FastHashTable
{

    private final static class Element{
        public Element(Object key){
            this.key    = key;
        };

        public Object key;
        public Object value;
        public Element next;
    };

    private Element[] _buckets;
    private Object[] _locks;
    private Element[] _cache;

    /**
     * size must be positive since hash divides by it; the three arrays share one index per bucket.
     */
    public FastHashTable(int size){
        _buckets = new Element[size];
        _locks   = new Object[size];
        _cache   = new Element[size];

        for (int i=0;i<size;i++){
            _locks[i] = new Object();
        };
    };

    /**
     * Basic pooling operation to reduce memory trashing within the hash table
     */

    private Element getElement(int hash,Object key){
        // The free list for a bucket is linked through next; a reused node has its fields reset so
        // no old key, value or link enters the chain.
        if (_cache[hash] == null){
            return new Element(key);
        } else {
            Element e = _cache[hash];
            _cache[hash] = e.next;
            e.key = key;
            e.value = null;
            e.next = null;
            return e;
        }
    };

    private void returnElement(int hash,Element e){
        e.next = _cache[hash];
        _cache[hash] = e;
        // Key and value are cleared so the pooled node does not keep them reachable.
        e.key = null;
        e.value = null;
    };

    private final int hash(Object key){
        // The remainder takes the sign of hashCode, so a negative result is flipped. Example:
        // hashCode -23 with 10 buckets gives -3, then 3.
        int hash = key.hashCode() % _buckets.length;
        if (hash < 0) { hash *= -1; };
        return hash;
    };

    public void put(Object key,Object value){
        int hash = hash(key);
        synchronized(_locks[hash]){
            Element m = _buckets[hash];
            // An existing key has its value replaced in place; otherwise a node is pushed onto the
            // head of the chain.
            while(m != null){
                if (m.key.equals(key)){
                    m.value = value;
                    return;
                };
                m = m.next;
            };
            //Haven't found it, so add a new element
            m = getElement(hash,key);
            m.value = value;
            m.next  = _buckets[hash];
            _buckets[hash] = m;
        };
    };

    public Object remove(Object key){
        int hash = hash(key);
        Object retVal = null;
        synchronized(_locks[hash]){
            Element nm = null;
            Element m = _buckets[hash];
            while (m != null){
                if (m.key.equals(key)){
                    retVal = m.value;//found it
                    // nm trails m, so unlinking either moves the bucket head or bypasses m from
                    // its predecessor; the node then goes to this bucket's free list while the
                    // lock is still held.
                    if (nm == null){
                        _buckets[hash] = m.next;
                    } else {
                        nm.next = m.next;
                    };
                    returnElement(hash,m);
                    break;
                };
                nm = m;
                m = m.next;
            };
        };
        return retVal;
    };

    public Object get(Object key){
        int hash = hash(key);
        synchronized(_locks[hash]){
            Element m = _buckets[hash];
            while(m != null){
                if (m.key.equals(key)){
                    // A null result means either no entry for the key or a stored null value.
                    return m.value;
                };
                m = m.next;
            };
        };
        return null;
    };

    public String toString(){
        StringBuffer s = new StringBuffer();
        s.append("FastHashtable:" + super.toString()+ "[ ");
        boolean first = true;
        for (int i=0;i<_buckets.length;i++){
            // Buckets are locked one at a time, so the text is not one consistent snapshot if
            // other threads change the table meanwhile.
            synchronized(_locks[i]){
                Element m = _buckets[i];
                while(m != null){
                    if (!first){
                        s.append(",");
                    } else {
                        first = false;
                    };
                    s.append(m.key.toString());
                    s.append(":");
                    s.append(m.value.toString());
                    m = m.next;
                };
            };
        };
        s.append("]");
        return s.toString();
    }

}; // FastHashTable

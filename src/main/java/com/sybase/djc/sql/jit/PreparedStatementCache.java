/*
 * Least-recently-used cache of prepared statements keyed by integer id. A FastArrayList indexed by
 * id gives direct lookup, and a SelfLinkedList keeps recency with the most recent first. get moves
 * a hit to the front; put evicts from the tail until below the limit, which init sets, then wraps
 * and inserts the new statement.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.util.FastArrayList;
import com.sybase.djc.util.SelfLinkedList;

import java.sql.PreparedStatement;

public abstract class PreparedStatementCache {

    public static final Component component = new Component(PreparedStatementCache.class);

    public static PreparedStatementCache getInstance(PropertyMap dsProps) {
	PreparedStatementCache psc = (PreparedStatementCache) component.getInstance();
	psc.init(dsProps);
	return psc;
    }

    private FastArrayList _array = new FastArrayList();
    private SelfLinkedList _chain = new SelfLinkedList();
    private int _maximumSize;
    private int _currentSize;

    public PreparedStatement get(int id) {
        PreparedStatementWrapper psw = (PreparedStatementWrapper) _array.get(id);
        if (psw != null) {
            _chain.remove(psw);
            _chain.addFirst(psw);
            return psw;
        }
        return null;
    }

    public PreparedStatement put(int id,
                                 PreparedStatement ps) {
        // Evict least recently used statements until there is room.
        while (_currentSize >= _maximumSize) {
            PreparedStatementWrapper lru = (PreparedStatementWrapper) _chain.removeLast();
            // Clearing the slot makes a later get for the evicted id return null. Example: with a
            // limit of 100 and 100 entries, a put evicts one entry, leaving 99 before the insert
            // brings the count back to 100.
            _array.set(lru._id, null);
            lru.destroy();
            _currentSize--;
        }
        PreparedStatementWrapper psw = PreparedStatementWrapper.getInstance(id, ps);
        _chain.addFirst(psw);
        _array.set(id, psw);
        _currentSize++;
        return psw;
    }

    protected void init(PropertyMap dsProps) {
        // Defaults to 100 when the property is absent; a non-numeric value throws
        // NumberFormatException.
        _maximumSize = Integer.parseInt(dsProps.getProperty("jit:maximumStatementsInCache", "100"));
    }

}

package com.sybase.djc.util;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * An Enumeration over an Iterator.
 */
public class IteratorEnumeration implements Enumeration
{
    private Iterator _iterator;

    /**
     * Keeps the iterator itself, so elements taken from it elsewhere are not seen here.
     */
    public IteratorEnumeration(Iterator iterator)
    {
        _iterator = iterator;
    }

    public boolean hasMoreElements()
    {
        return _iterator.hasNext();
    }

    public Object nextElement()
    {
        return _iterator.next();
    }
}

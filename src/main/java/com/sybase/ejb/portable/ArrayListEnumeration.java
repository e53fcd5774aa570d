/*
 * Enumerates a snapshot of a collection, in the collection's own iteration order.
 */
package com.sybase.ejb.portable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * This implementation stores a list as an ArrayList.
 */
public class ArrayListEnumeration
        implements Serializable, Enumeration {

    private int index;
    private ArrayList list;

    public ArrayListEnumeration(Collection c) {
        // A shallow copy made up front, so later changes to the source collection are not seen; a
        // null collection fails here.
        list = new ArrayList(c.size());
        list.addAll(c);
        index = 0;
    }

    public boolean hasMoreElements() {
        return index < list.size();
    }

    public Object nextElement() {
        if (hasMoreElements()) {
            return list.get(index++);
        }
        // Reached on an empty copy or after the last element.
        throw new NoSuchElementException();
    }

}

package com.sybase.djc.security.jacc;

import com.sybase.djc.MethodNotImplementedException;

import java.security.Permission;
import java.security.PermissionCollection;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * PermissionList represents a <code>PermissionCollection</code>.
 *
 * <p>This class represents a storage of <code>Permissions</code> kept in a list.
 *
 */

public class PermissionList extends PermissionCollection {

    /**
     * The List to keep the permissions.
     */
    private List _list = new LinkedList();

    /**
     * Returns the String representation of the PermissionList.
     * This is achieved through the <code>toString()</code> of the List
     * @return the String representation of the List.
     */
    public String toString() {

        return _list.toString();
    }

    /** Adds a permission to the end of the list.
     * @param p The Permission to be added.
     */
    public void add(Permission p) {

        // Does not check for duplicates or read-only state, so the same permission can appear more
        // than once.
        _list.add(p);
    }

    /**
     * Not implemented.
     *
     * @param p
     * @throws MethodNotImplementedException always.
     */
    public boolean implies(Permission p) {
        // Anyone calling implies on this collection gets an exception, so it cannot be used for
        // permission checks.
        throw new MethodNotImplementedException();
    }

    /**
     * We create a new Vector with the List and return the
     * Enumeration of the Vector
     * @return enumeration of all the permissions in the collection.
     */
    public Enumeration elements() {

        // Because the enumeration walks a snapshot, adding permissions afterward does not affect
        // an enumeration already in progress.
        return new Vector(_list).elements();
    }
}

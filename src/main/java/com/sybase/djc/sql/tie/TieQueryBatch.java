/*
 * A list of TieQuery objects in which each query added through add(TieQuery) points back to the
 * batch through inBatch. Callers read members by position and check whether an SQL text is already
 * present.
 */
package com.sybase.djc.sql.tie;

import java.util.ArrayList;
import java.util.Iterator;

public class TieQueryBatch extends ArrayList {

    public int id;
    public String sql;
    public String lastSql;

    /**
     * Only this overload sets inBatch; the inherited add(Object) and addAll leave it unset.
     */
    public void add(TieQuery query) {
        super.add(query);
        query.inBatch = this;
    }

    /**
     * getFirst and getLast throw IndexOutOfBoundsException on an empty batch.
     */
    public TieQuery getFirst() {
        return (TieQuery)get(0);
    }

    public TieQuery getLast() {
        return (TieQuery)get(size() - 1);
    }

    public TieQuery getQuery(int i) {
        return (TieQuery)get(i);
    }

    /**
     * Uses exact String equality, and each member's sql must be non-null.
     */
    public boolean seen(String sql) {
        for (Iterator i = iterator(); i.hasNext();) {
            TieQuery query = (TieQuery)i.next();
            if (query.sql.equals(sql)) {
                return true;
            }
        }
        return false;
    }

    public String toString() {
        return "TieQueryBatch:" + super.toString();
    }
}

/*
 * Holds a SQL statement's text, parameter types, target table, read and write maps and an integer
 * execution mode. Static checks classify a mode by its numeric range.
 */
package com.sybase.djc.sql;

import java.util.Map;

/**
 * Describes a SQL statement and the mode it is executed in.
 */
public class SqlInfo {

    /**
     * The mode codes run consecutively from 2001, and the range checks below depend on that order.
     * For example, 2006 falls inside the defer range of 2005 to 2008.
     */
    public static final int CACHE_SELECT = 2001;
    public static final int CACHE_DELETE = 2002;
    public static final int CACHE_INSERT = 2003;
    public static final int CACHE_UPDATE = 2004;
    public static final int DEFER_DELETE = 2005;
    public static final int DEFER_INSERT = 2006;
    public static final int DEFER_UPDATE = 2007;
    public static final int DEFER_VERIFY = 2008;
    public static final int FLUSH_ALL    = 2009;
    public static final int EXECUTE_BATCH = 2010;

	public Class	entityClass;
	
    public String   queryMethod;
    public String   txRefMethod;
	
	public int		id;
    public int      mode;
    public String   sql;
    public String   sqlTypes;
    public String   intoList;
    public String   mainTable;
    public Map		readMap;
    public Map		writeMap;
    public boolean  isEmpty;
    public boolean  spReady;

    /**
     * FLUSH_ALL (2009) counts as a mode here, but EXECUTE_BATCH (2010) lies past the upper bound
     * and does not.
     */
    public static final boolean isAnyJitMode(int mode) {
        return mode >= CACHE_SELECT && mode <= FLUSH_ALL;
    }

    public static final boolean isCacheMode(int mode) {
        return mode >= CACHE_SELECT && mode <= CACHE_UPDATE;
    }

    public static final boolean isDeferMode(int mode) {
        return mode >= DEFER_DELETE && mode <= DEFER_VERIFY;
    }
    
    public static final boolean isFlushMode(int mode) {
		return mode == FLUSH_ALL;
	}
    
}

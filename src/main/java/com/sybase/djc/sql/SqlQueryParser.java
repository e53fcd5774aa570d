/*
 * Gets its instance through component and delegates parsing to SqlQuery.getInstance. bindAll
 * returns the original text when binding added nothing and the rewritten SQL when it did. If
 * anything throws, it prints the stack trace and returns null.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;

public abstract class SqlQueryParser {

    public static final Component component = new Component(SqlQueryParser.class);

    public static SqlQueryParser getInstance() {

	return (SqlQueryParser)component.getInstance();
    }

    public SqlQuery parse(String sql) {

	return SqlQuery.getInstance(sql);
    }

    public String bindAll(String select, PersistentField[] fields, Component coComponent) {

	try {
	    SqlQuery query;
	    boolean rc;

	    query = SqlQuery.getInstance(select);
	    rc = query.bindAll(fields, coComponent);

	    if (!rc) {
		return select;
	    }

	    select = query.toString();

	    return select;
	} catch (Exception ex) {
	    ex.printStackTrace();
	}

	return null;
    }
}

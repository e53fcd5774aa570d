/*
 * Wraps a CallableStatement with its SQL text so that a statement garbage-collected without
 * close() is reported: getInstance fills a new component instance, close records the closure, and
 * finalize prints the SQL if no closure was recorded.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;

import java.sql.CallableStatement;
import java.sql.SQLException;

abstract public class CallableStatementLeakTracker implements CallableStatement
{
    public static final Component component = new Component(CallableStatementLeakTracker.class);

    public static final CallableStatement getInstance(CallableStatement cs, String sql)
    {
        CallableStatementLeakTracker wrapper = (CallableStatementLeakTracker)component.getInstance();
        wrapper._cs = cs;
        wrapper._sql = sql;
        return wrapper;
    }

    protected CallableStatement _cs;
    protected String _sql;
    protected boolean _closed;

    public void close() throws SQLException
    {
        _cs.close();
        // Set after the driver close, so a close that throws still counts as a leak.
        _closed = true;
    }

    public void finalize()
    {
        if (!_closed)
            System.out.println("LEAK: CallableStatement was not closed: " + _sql);
    }
}

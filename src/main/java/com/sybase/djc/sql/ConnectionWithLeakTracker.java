/*
 * Wraps a Connection in a component instance whose getInstance stores the target in _conn;
 * prepareCall and prepareStatement hand back the driver's statements directly, without
 * CallableStatementLeakTracker wrapping.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

abstract public class ConnectionWithLeakTracker implements Connection
{
    public static final Component component = new Component(ConnectionWithLeakTracker.class);

    public static final Connection getInstance(Connection conn)
    {
        ConnectionWithLeakTracker wrapper = (ConnectionWithLeakTracker)component.getInstance();
        wrapper._conn = conn;
        return wrapper;
    }

    /**
     * Must be set through getInstance before either prepare method runs, since both call it.
     */
    protected Connection _conn;

    public CallableStatement prepareCall(String sql) throws SQLException
    {
        return _conn.prepareCall(sql);
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException
    {
        return _conn.prepareStatement(sql);
    }
}

package com.sybase.djc.sql;

import com.sybase.djc.Component;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Transparent wrapper around JDBC prepared statements. 
 * On object finalization, reports the SQL if the PreparedStatement was not closed.
 */
public abstract class PreparedStatementLeakTracker implements PreparedStatement {

    public static final Component component =
        new Component(PreparedStatementLeakTracker.class);

    protected PreparedStatement _ps;
    protected String _sql;
    protected boolean _closed;

    /**
     * The instance comes from the component rather than a constructor, since this class is
     * abstract and its subclass implements the delegating methods.
     */
    public static final PreparedStatement getInstance(PreparedStatement ps, String sql) {
        PreparedStatementLeakTracker wrapper =
            (PreparedStatementLeakTracker) component.getInstance();
        wrapper._ps = ps;
        wrapper._sql = sql;
        return wrapper;
    }

    public void close() throws SQLException {
        // The flag is set only after the wrapped close returns, so a close that throws still
        // counts as a leak at finalization.
        _ps.close();
        _closed = true;
    }

    //note: inherits to managed classes.
    @Override
    public void finalize() {
        // Reports only; it never closes the wrapped statement.
        if (!_closed) {
            System.out.println("LEAK: PreparedStatement was not closed: " + _sql);
        }
    }
}

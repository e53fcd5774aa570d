/*
 * PreparedStatement wrapper whose instances come from a Component and are set up by getInstance.
 * Setup resolves statement info for the connection and takes a prepared statement from the
 * connection by the info's id and SQL. The execute methods optionally log through SqlTrace, then
 * forward to that inner statement. close closes it and drops the reference, so no further calls
 * should follow. The trace switch is read from system properties once, when the class loads.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.SqlTrace;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class OracleCachedStatement
extends
    OracleCachedStatementJSE
{
	
    public static OracleCachedStatement getInstance(
		int id,
		OracleConnection conn,
		int mode,
		String sql,
		String sqlTypes)
    throws SQLException
    {
	// The component creates the instance; init must run before any other method uses _conn or _st.
	OracleCachedStatement statement =
		(OracleCachedStatement) component.getInstance();
	statement.init(id, conn, mode, sql, sqlTypes);
	return statement;
    }

    public static final Component component = new Component(OracleCachedStatement.class);

    private static boolean SQL_TRACE = SystemProperties.sqlTrace();
    protected OracleConnection _conn;
    protected OracleStatementInfo _info;
    protected PreparedStatement _st;
    /**
     * Set only when tracing is on, so toString shows null otherwise.
     */
    protected String _sqlForTrace;
    protected int _table;

    @Override
    public void close() throws SQLException
    {
	_st.close();
	_st = null;
    }

    /**
     * @see java.sql.PreparedStatement#execute()
     */
    @Override
    public boolean execute()
    throws SQLException
    {
	if(SQL_TRACE)
	{
	    String ds = _conn.getDatabase().getDataSourceName();
	    SqlTrace.getInstance().traceSql(ds, "jit: execute: " + _sqlForTrace);
	}
	return _st.execute();
    }

     /**
     * @see java.sql.PreparedStatement#executeQuery()
     */
    @Override
    public ResultSet executeQuery()
    throws SQLException
    {
	if(SQL_TRACE)
	{
	    String ds = _conn.getDatabase().getDataSourceName();
	    SqlTrace.getInstance().traceSql(ds, "jit: executeQuery: " + _sqlForTrace);
	}
	return _st.executeQuery();
    }

      /**
     * @see java.sql.PreparedStatement#executeUpdate()
     */
    @Override
    public int executeUpdate() throws SQLException
    {
	if(SQL_TRACE)
	{
	    String ds = _conn.getDatabase().getDataSourceName();
	    SqlTrace.getInstance().traceSql(ds, "jit: executeUpdate: " + _sqlForTrace);
	}
	return _st.executeUpdate();
    }

    /**
     * @see java.sql.Statement#getConnection()
     */
    @Override
    public Connection getConnection() throws SQLException
    {
	// Returns the OracleConnection given to init rather than asking _st.
	return _conn;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
	return super.toString() + ": " + _sqlForTrace;
    }

    protected void init(
		int id,
		OracleConnection conn,
		int mode,
		String sql,
		String sqlTypes)
    throws SQLException
    {
	this._conn = conn;
	this._info = OracleStatementInfo.getInstance(conn, id, mode, sql, sqlTypes);
	// Uses _info's id and sql, not the raw arguments, to look up the prepared statement.
	this._st = conn.getPreparedStatement(_info.id, _info.sql);
	if(SQL_TRACE)
	{
	    _sqlForTrace = _info.sql;
	}
    }
}

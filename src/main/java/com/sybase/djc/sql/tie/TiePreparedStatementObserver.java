package com.sybase.djc.sql.tie;

import com.sybase.djc.Component;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.util.ByteCache;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.LongCache;
import com.sybase.djc.util.ShortCache;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * TiePreparedStatementObserver wraps an underlying PreparedStatement to allow
 * all SQL calls through this PreparedStatement to be observed
 * 
 */
public abstract class TiePreparedStatementObserver implements PreparedStatement
{
	/**
	 * Records each executed query and its parameters on the connection while passing every call
	 * through to the real statement.
	 */
	public static final Component component = new Component(
			TiePreparedStatementObserver.class);

	/** Connection that is using the PreparedStatement we will observe. */
	protected TieConnection _conn;

	/** TieQuery representing SQL being monitored. */
	protected TieQuery _query;

	/** PreparedStatement that we are observing. */
	protected PreparedStatement _ps;

	/** TieResultSetObserver created from observing results */
	protected TieResultSetObserver _rs;

	/** SQL info of the observed statement. */
	protected SqlInfo _sqlInfo;

	/**
	 * The underlying statement is already prepared by the caller; this only wraps it.
	 */
	public static TiePreparedStatementObserver getInstance(TieConnection conn,
			int id, String sql, SqlInfo sqlInfo, PreparedStatement ps)
	{
		TiePreparedStatementObserver tps = (TiePreparedStatementObserver) component
				.getInstance();
		tps.init(conn, id, sql, sqlInfo, ps);
		return tps;
	}

	public boolean execute() throws SQLException
	{
		// Add query to set of queries
		_conn.addQuery(_query);
		return _ps.execute();
	}

	public ResultSet executeQuery() throws SQLException
	{
		// Add query to set of queries
		_conn.addQuery(_query);
		ResultSet rs = _ps.executeQuery();
		// The returned set is wrapped so that the rows read through it can be observed; the same
		// wrapper is kept on the query.
		if (rs != null) {
			// Record the column count of the result.
			_query.setResultSetColumnCount(rs);
			// Replace result set with a TieResultSetObserver wrapping our
			// result set.
			rs = _rs = TieResultSetObserver.getInstance(
					rs, _query);
			// Each executeQuery replaces the previously stored observer.
			_query.resultSet = _rs;
		}
		return rs;
	}

	public int executeUpdate() throws SQLException
	{
		// Add query to set of queries
		_conn.addQuery(_query);
		return _ps.executeUpdate();
	}

	public void setBoolean(int index, boolean value) throws SQLException
	{
		// Parameters are recorded before they are forwarded, so TieQuery holds the same values as
		// the statement.
		_query.setParameter(index, (value) ? Boolean.TRUE : Boolean.FALSE);
		_ps.setBoolean(index, value);
	}

	public void setByte(int index, byte value) throws SQLException
	{
		_query.setParameter(index, ByteCache.get(value));
		_ps.setByte(index, value);
	}

	public void setBytes(int index, byte[] value) throws SQLException
	{
		_query.setParameter(index, value);
		_ps.setBytes(index, value);
	}

	public void setDate(int index, java.sql.Date value) throws SQLException
	{
		_query.setParameter(index, value);
		_ps.setDate(index, value);
	}

	public void setDouble(int index, double value) throws SQLException
	{
		_query.setParameter(index, new Double(value));
		_ps.setDouble(index, value);
	}

	public void setFloat(int index, float value) throws SQLException
	{
		_query.setParameter(index, new Float(value));
		_ps.setFloat(index, value);
	}

	public void setInt(int index, int value) throws SQLException
	{
		_query.setParameter(index, IntegerCache.get(value));
		_ps.setInt(index, value);
	}

	public void setLong(int index, long value) throws SQLException
	{
		_query.setParameter(index, LongCache.get(value));
		_ps.setLong(index, value);
	}

	public void setObject(int index, Object value) throws SQLException
	{
		_query.setParameter(index, value);
		_ps.setObject(index, value);
	}

	public void setShort(int index, short value) throws SQLException
	{
		_query.setParameter(index, ShortCache.get(value));
		_ps.setShort(index, value);
	}

	public void setString(int index, String value) throws SQLException
	{
		_query.setParameter(index, value);
		_ps.setString(index, value);
	}

	public void setTime(int index, Time value) throws SQLException
	{
		_query.setParameter(index, value);
		_ps.setTime(index, value);
	}

	public void setTimestamp(int index, Timestamp value) throws SQLException
	{
		_query.setParameter(index, value);
		_ps.setTimestamp(index, value);
	}

	protected void init(TieConnection conn, int id, String sql,
			SqlInfo sqlInfo, PreparedStatement ps)
	{
		_conn = conn;
		// One TieQuery for the whole life of the wrapper; parameter values overwrite it between
		// executions.
		_query = new TieQuery(id, sql, sqlInfo);
		_ps = ps;
		_sqlInfo = sqlInfo;
	}
}

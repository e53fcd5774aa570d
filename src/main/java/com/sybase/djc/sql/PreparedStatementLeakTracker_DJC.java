/*
 * Completes the abstract prepared-statement wrapper by forwarding each method defined here to the
 * wrapped statement in _ps, passing the arguments through and returning the driver's result
 * unchanged, with any SQLException propagating as thrown. Leak tracking stays in the parent:
 * close() and finalize() are inherited, so close() still sets _closed, and no method here reads or
 * changes that flag. The parent's getInstance stores _ps before the wrapper is handed out, and
 * every call depends on that; on an instance whose _ps is still null, each method throws
 * NullPointerException. Nothing here caches, counts or checks state.
 */
package com.sybase.djc.sql;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Marked final, so no further subclass can override the forwarding, while the parent's finalize()
 * is still inherited by instances of this class.
 */
public final class PreparedStatementLeakTracker_DJC extends PreparedStatementLeakTracker {
  /**
   * Adds the current parameter values to the wrapped statement's batch, and executeBatch below
   * later runs every queued entry together.
   */
  public void addBatch() throws SQLException {
		this._ps.addBatch();
	}

	/**
	 * Queues a literal SQL string on the wrapped statement's batch. That text is not stored in
	 * _sql, which keeps the prepared SQL for the leak message.
	 */
	public void addBatch(String arg1) throws SQLException {
		this._ps.addBatch(arg1);
	}

	/**
	 * Under JDBC this may be called from another thread to stop a running execute. It goes
	 * straight to the driver and leaves _closed untouched.
	 */
	public void cancel() throws SQLException {
		this._ps.cancel();
	}

	/**
	 * Drops everything queued by either addBatch form.
	 */
	public void clearBatch() throws SQLException {
		this._ps.clearBatch();
	}

	public void clearParameters() throws SQLException {
		this._ps.clearParameters();
	}

	public void clearWarnings() throws SQLException {
		this._ps.clearWarnings();
	}

	/**
	 * Returns true when the first result is a ResultSet, to be read through getResultSet, and
	 * false when it is an update count, to be read through getUpdateCount.
	 */
	public boolean execute() throws SQLException {
		boolean dj_ret = this._ps.execute();
		return dj_ret;
	}

	/**
	 * Runs the given text instead of the prepared SQL, and the leak message still names the
	 * prepared SQL held in _sql. The same holds for the other execute and executeUpdate overloads
	 * that take a String.
	 */
	public boolean execute(String arg1) throws SQLException {
		boolean dj_ret = this._ps.execute(arg1);
		return dj_ret;
	}

	/**
	 * The int is passed to the driver as is. Under JDBC it states whether generated keys should be
	 * made available.
	 */
	public boolean execute(String arg1, int arg2) throws SQLException {
		boolean dj_ret = this._ps.execute(arg1, arg2);
		return dj_ret;
	}

	/**
	 * The column indexes here, or the column names in the next overload, choose which generated
	 * keys getGeneratedKeys returns afterwards.
	 */
	public boolean execute(String arg1, int[] arg2) throws SQLException {
		boolean dj_ret = this._ps.execute(arg1, arg2);
		return dj_ret;
	}

	public boolean execute(String arg1, String[] arg2) throws SQLException {
		boolean dj_ret = this._ps.execute(arg1, arg2);
		return dj_ret;
	}

	/**
	 * Returns one update count per queued batch entry, in the order the entries were added.
	 */
	public int[] executeBatch() throws SQLException {
		int[] dj_ret = this._ps.executeBatch();
		return dj_ret;
	}

	/**
	 * The ResultSet is the driver's own object and is not wrapped, so closing or leaking it is not
	 * tracked by this class. Under JDBC rules, closing this statement also closes it.
	 */
	public ResultSet executeQuery() throws SQLException {
		ResultSet dj_ret = this._ps.executeQuery();
		return dj_ret;
	}

	public ResultSet executeQuery(String arg1) throws SQLException {
		ResultSet dj_ret = this._ps.executeQuery(arg1);
		return dj_ret;
	}

	/**
	 * Returns the row count for an insert, update or delete, or 0 for a statement that returns
	 * nothing.
	 */
	public int executeUpdate() throws SQLException {
		int dj_ret = this._ps.executeUpdate();
		return dj_ret;
	}

	public int executeUpdate(String arg1) throws SQLException {
		int dj_ret = this._ps.executeUpdate(arg1);
		return dj_ret;
	}

	public int executeUpdate(String arg1, int arg2) throws SQLException {
		int dj_ret = this._ps.executeUpdate(arg1, arg2);
		return dj_ret;
	}

	public int executeUpdate(String arg1, int[] arg2) throws SQLException {
		int dj_ret = this._ps.executeUpdate(arg1, arg2);
		return dj_ret;
	}

	public int executeUpdate(String arg1, String[] arg2) throws SQLException {
		int dj_ret = this._ps.executeUpdate(arg1, arg2);
		return dj_ret;
	}

	/**
	 * Hands back the driver's connection, so any work done through it bypasses this wrapper.
	 */
	public Connection getConnection() throws SQLException {
		Connection dj_ret = this._ps.getConnection();
		return dj_ret;
	}

	public int getFetchDirection() throws SQLException {
		int dj_ret = this._ps.getFetchDirection();
		return dj_ret;
	}

	public int getFetchSize() throws SQLException {
		int dj_ret = this._ps.getFetchSize();
		return dj_ret;
	}

	/**
	 * Keys are returned only when the statement was prepared or executed with a generated-keys
	 * request.
	 */
	public ResultSet getGeneratedKeys() throws SQLException {
		ResultSet dj_ret = this._ps.getGeneratedKeys();
		return dj_ret;
	}

	public int getMaxFieldSize() throws SQLException {
		int dj_ret = this._ps.getMaxFieldSize();
		return dj_ret;
	}

	public int getMaxRows() throws SQLException {
		int dj_ret = this._ps.getMaxRows();
		return dj_ret;
	}

	public ResultSetMetaData getMetaData() throws SQLException {
		ResultSetMetaData dj_ret = this._ps.getMetaData();
		return dj_ret;
	}

	public boolean getMoreResults() throws SQLException {
		boolean dj_ret = this._ps.getMoreResults();
		return dj_ret;
	}

	/**
	 * The int flag tells the driver what to do with the current ResultSet when it moves on to the
	 * next result.
	 */
	public boolean getMoreResults(int arg1) throws SQLException {
		boolean dj_ret = this._ps.getMoreResults(arg1);
		return dj_ret;
	}

	public ParameterMetaData getParameterMetaData() throws SQLException {
		ParameterMetaData dj_ret = this._ps.getParameterMetaData();
		return dj_ret;
	}

	public int getQueryTimeout() throws SQLException {
		int dj_ret = this._ps.getQueryTimeout();
		return dj_ret;
	}

	public ResultSet getResultSet() throws SQLException {
		ResultSet dj_ret = this._ps.getResultSet();
		return dj_ret;
	}

	public int getResultSetConcurrency() throws SQLException {
		int dj_ret = this._ps.getResultSetConcurrency();
		return dj_ret;
	}

	public int getResultSetHoldability() throws SQLException {
		int dj_ret = this._ps.getResultSetHoldability();
		return dj_ret;
	}

	public int getResultSetType() throws SQLException {
		int dj_ret = this._ps.getResultSetType();
		return dj_ret;
	}

	/**
	 * Under JDBC, returns -1 when the current result is a ResultSet or when no results remain.
	 */
	public int getUpdateCount() throws SQLException {
		int dj_ret = this._ps.getUpdateCount();
		return dj_ret;
	}

	public SQLWarning getWarnings() throws SQLException {
		SQLWarning dj_ret = this._ps.getWarnings();
		return dj_ret;
	}

	/**
	 * Reports the driver statement's own state, not _closed, so the two can differ. For example,
	 * once closeOnCompletion has let the driver close the statement, this returns true while
	 * _closed is still false.
	 */
	public boolean isClosed() throws SQLException {
		boolean dj_ret = this._ps.isClosed();
		return dj_ret;
	}

	public boolean isPoolable() throws SQLException {
		boolean dj_ret = this._ps.isPoolable();
		return dj_ret;
	}

	/**
	 * Answers for the wrapped statement only, and this wrapper's own class is not part of the
	 * check.
	 */
	public boolean isWrapperFor(Class arg1) throws SQLException {
		boolean dj_ret = this._ps.isWrapperFor(arg1);
		return dj_ret;
	}

	/**
	 * As in every setter here, the first int is the 1-based parameter index and is passed through
	 * unchanged, so range checks are left to the driver.
	 */
	public void setArray(int arg1, Array arg2) throws SQLException {
		this._ps.setArray(arg1, arg2);
	}

	public void setAsciiStream(int arg1, InputStream arg2) throws SQLException {
		this._ps.setAsciiStream(arg1, arg2);
	}

	/**
	 * The int-length and long-length overloads each forward to the driver method with the same
	 * signature. Which one runs depends on the static type of the caller's length argument.
	 */
	public void setAsciiStream(int arg1, InputStream arg2, int arg3) throws SQLException {
		this._ps.setAsciiStream(arg1, arg2, arg3);
	}

	public void setAsciiStream(int arg1, InputStream arg2, long arg3) throws SQLException {
		this._ps.setAsciiStream(arg1, arg2, arg3);
	}

	public void setBigDecimal(int arg1, BigDecimal arg2) throws SQLException {
		this._ps.setBigDecimal(arg1, arg2);
	}

	public void setBinaryStream(int arg1, InputStream arg2) throws SQLException {
		this._ps.setBinaryStream(arg1, arg2);
	}

	public void setBinaryStream(int arg1, InputStream arg2, int arg3) throws SQLException {
		this._ps.setBinaryStream(arg1, arg2, arg3);
	}

	public void setBinaryStream(int arg1, InputStream arg2, long arg3) throws SQLException {
		this._ps.setBinaryStream(arg1, arg2, arg3);
	}

	public void setBlob(int arg1, InputStream arg2) throws SQLException {
		this._ps.setBlob(arg1, arg2);
	}

	public void setBlob(int arg1, InputStream arg2, long arg3) throws SQLException {
		this._ps.setBlob(arg1, arg2, arg3);
	}

	public void setBlob(int arg1, Blob arg2) throws SQLException {
		this._ps.setBlob(arg1, arg2);
	}

	public void setBoolean(int arg1, boolean arg2) throws SQLException {
		this._ps.setBoolean(arg1, arg2);
	}

	public void setByte(int arg1, byte arg2) throws SQLException {
		this._ps.setByte(arg1, arg2);
	}

	public void setBytes(int arg1, byte[] arg2) throws SQLException {
		this._ps.setBytes(arg1, arg2);
	}

	public void setCharacterStream(int arg1, Reader arg2) throws SQLException {
		this._ps.setCharacterStream(arg1, arg2);
	}

	public void setCharacterStream(int arg1, Reader arg2, int arg3) throws SQLException {
		this._ps.setCharacterStream(arg1, arg2, arg3);
	}

	public void setCharacterStream(int arg1, Reader arg2, long arg3) throws SQLException {
		this._ps.setCharacterStream(arg1, arg2, arg3);
	}

	public void setClob(int arg1, Reader arg2) throws SQLException {
		this._ps.setClob(arg1, arg2);
	}

	public void setClob(int arg1, Reader arg2, long arg3) throws SQLException {
		this._ps.setClob(arg1, arg2, arg3);
	}

	public void setClob(int arg1, Clob arg2) throws SQLException {
		this._ps.setClob(arg1, arg2);
	}

	public void setCursorName(String arg1) throws SQLException {
		this._ps.setCursorName(arg1);
	}

	public void setDate(int arg1, Date arg2) throws SQLException {
		this._ps.setDate(arg1, arg2);
	}

	public void setDate(int arg1, Date arg2, Calendar arg3) throws SQLException {
		this._ps.setDate(arg1, arg2, arg3);
	}

	public void setDouble(int arg1, double arg2) throws SQLException {
		this._ps.setDouble(arg1, arg2);
	}

	public void setEscapeProcessing(boolean arg1) throws SQLException {
		this._ps.setEscapeProcessing(arg1);
	}

	public void setFetchDirection(int arg1) throws SQLException {
		this._ps.setFetchDirection(arg1);
	}

	public void setFetchSize(int arg1) throws SQLException {
		this._ps.setFetchSize(arg1);
	}

	public void setFloat(int arg1, float arg2) throws SQLException {
		this._ps.setFloat(arg1, arg2);
	}

	public void setInt(int arg1, int arg2) throws SQLException {
		this._ps.setInt(arg1, arg2);
	}

	public void setLong(int arg1, long arg2) throws SQLException {
		this._ps.setLong(arg1, arg2);
	}

	public void setMaxFieldSize(int arg1) throws SQLException {
		this._ps.setMaxFieldSize(arg1);
	}

	public void setMaxRows(int arg1) throws SQLException {
		this._ps.setMaxRows(arg1);
	}

	public void setNCharacterStream(int arg1, Reader arg2) throws SQLException {
		this._ps.setNCharacterStream(arg1, arg2);
	}

	public void setNCharacterStream(int arg1, Reader arg2, long arg3) throws SQLException {
		this._ps.setNCharacterStream(arg1, arg2, arg3);
	}

	public void setNClob(int arg1, Reader arg2) throws SQLException {
		this._ps.setNClob(arg1, arg2);
	}

	public void setNClob(int arg1, Reader arg2, long arg3) throws SQLException {
		this._ps.setNClob(arg1, arg2, arg3);
	}

	public void setNClob(int arg1, NClob arg2) throws SQLException {
		this._ps.setNClob(arg1, arg2);
	}

	public void setNString(int arg1, String arg2) throws SQLException {
		this._ps.setNString(arg1, arg2);
	}

	/**
	 * The second argument is a java.sql.Types code, and the three-argument form below adds a type
	 * name for user-defined or REF parameters.
	 */
	public void setNull(int arg1, int arg2) throws SQLException {
		this._ps.setNull(arg1, arg2);
	}

	public void setNull(int arg1, int arg2, String arg3) throws SQLException {
		this._ps.setNull(arg1, arg2, arg3);
	}

	public void setObject(int arg1, Object arg2) throws SQLException {
		this._ps.setObject(arg1, arg2);
	}

	/**
	 * The third argument is the target java.sql.Types code. The next overload adds a fourth
	 * argument, the scale for DECIMAL and NUMERIC values or the length for streams.
	 */
	public void setObject(int arg1, Object arg2, int arg3) throws SQLException {
		this._ps.setObject(arg1, arg2, arg3);
	}

	public void setObject(int arg1, Object arg2, int arg3, int arg4) throws SQLException {
		this._ps.setObject(arg1, arg2, arg3, arg4);
	}

	/**
	 * Only a hint for the driver's statement pool, and it has no effect on how this wrapper is
	 * created.
	 */
	public void setPoolable(boolean arg1) throws SQLException {
		this._ps.setPoolable(arg1);
	}

	public void setQueryTimeout(int arg1) throws SQLException {
		this._ps.setQueryTimeout(arg1);
	}

	public void setRef(int arg1, Ref arg2) throws SQLException {
		this._ps.setRef(arg1, arg2);
	}

	public void setRowId(int arg1, RowId arg2) throws SQLException {
		this._ps.setRowId(arg1, arg2);
	}

	public void setSQLXML(int arg1, SQLXML arg2) throws SQLException {
		this._ps.setSQLXML(arg1, arg2);
	}

	public void setShort(int arg1, short arg2) throws SQLException {
		this._ps.setShort(arg1, arg2);
	}

	public void setString(int arg1, String arg2) throws SQLException {
		this._ps.setString(arg1, arg2);
	}

	public void setTime(int arg1, Time arg2) throws SQLException {
		this._ps.setTime(arg1, arg2);
	}

	public void setTime(int arg1, Time arg2, Calendar arg3) throws SQLException {
		this._ps.setTime(arg1, arg2, arg3);
	}

	public void setTimestamp(int arg1, Timestamp arg2) throws SQLException {
		this._ps.setTimestamp(arg1, arg2);
	}

	public void setTimestamp(int arg1, Timestamp arg2, Calendar arg3) throws SQLException {
		this._ps.setTimestamp(arg1, arg2, arg3);
	}

	public void setURL(int arg1, URL arg2) throws SQLException {
		this._ps.setURL(arg1, arg2);
	}

	public void setUnicodeStream(int arg1, InputStream arg2, int arg3) throws SQLException {
		this._ps.setUnicodeStream(arg1, arg2, arg3);
	}

	/**
	 * Unwraps from the driver statement, so a request for this wrapper's own type is not resolved
	 * here.
	 */
	public Object unwrap(Class arg1) throws SQLException {
		Object dj_ret = this._ps.unwrap(arg1);
		return dj_ret;
	}

	/**
	 * If the driver later closes the statement itself after its result sets close, close() here is
	 * not called. _closed then stays false, and finalize() still prints the LEAK message.
	 */
	public void closeOnCompletion() throws SQLException {
		this._ps.closeOnCompletion();
	}

	/**
	 * Reads the flag from the driver, not from this wrapper.
	 */
	public boolean isCloseOnCompletion() throws SQLException {
		return this._ps.isCloseOnCompletion();
	}
}

package com.sybase.djc.sql.tie;

import com.sybase.djc.Component;
import com.sybase.djc.MethodNotImplementedException;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.PersistenceManager;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.sql.SqlTrace;
import com.sybase.djc.transaction.TxRef;
import com.sybase.djc.util.ByteCache;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.LongCache;
import com.sybase.djc.util.ShortCache;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * TiePreparedStatementBatch is a PreparedStatement used for pre-fetching ResultSets 
 * using a QueryBatch.  
 * 
 */
@SuppressWarnings("unused")
abstract public class TiePreparedStatementBatch implements PreparedStatement
{
	/**
	 * The last value set; TieConnection stores the prefetched result sets under this key.
	 */
	public Object getParameter() {
		return _parameter;
	}

	/**
	 * False when init switched prefetch off; _ps is then null, and executeQuery, close and
	 * getWarnings would throw NullPointerException.
	 */
	public boolean isReady() {
		return _isReady;
	}

	public static final Component component = new Component(TiePreparedStatementBatch.class);

	/** Get instance of TiePreparedStatmentBatch from encapsulating DA */
	public static TiePreparedStatementBatch getInstance(TieConnection conn, TieQueryBatch batch)
		throws SQLException {
		// The component supplies the concrete subclass; init decides whether the batch is usable.
		TiePreparedStatementBatch ps = (TiePreparedStatementBatch) component.getInstance();
		ps.init(conn, batch);
		return ps;
	}

	private static final boolean SQL_TRACE = SystemProperties.sqlTrace();

	private static final boolean TX_REF = TxRef.ENABLED;

	/** Connection owning this statement */
	protected TieConnection _conn;

	/** Query batch executed by this prepared statement */
	protected TieQueryBatch _batch;

	/** PreparedStatement wrapped by this TiePreparedStatement. */
	protected PreparedStatement _ps;

	/**
	 * Parameter passed to setXxx(), boxed as an Object (Boolean, Byte, Integer, Long
	 * etc.) so that it can key the prefetched result sets.
	 */
	protected Object _parameter;

	/** Runnable to call Statement.setXxx() - created only when needed */
	protected TieRunnable _setParameter;

	/** Index of last parameter set */
	protected int _nextIndex;

	/** Indicates whether TiePreparedStatementBatch ready to use */
	protected boolean _isReady;

	/** Close the underlying statement */
	public void close() throws SQLException
	{
		// Unlike TiePreparedStatement, there is no null check, so this fails when init returned
		// early.
		_ps.close();
	}

	/** Execute statement and return the result set */
	public ResultSet executeQuery() throws SQLException
	{
		// One query per batch entry, each taking the same single parameter.
		int n = _batch.size();

		// Runs the last setter n times; nextIndex advances on each run, so one value fills
		// positions 1 to n. For a three-query batch with setInt(1, 7), positions 1, 2 and 3 all
		// get 7.
		if (_setParameter != null) {
			// Numbering restarts at 1 on every run, so a second run fills the same positions.
			_nextIndex = 0;
			// Process sequence of setter's
			for (int i = 0; i < n; i++) {
				_setParameter.run();
			}
		}

		if (_ps.execute()) {
			// First result set must be retrieved from statement
			TieQuery tq1 = _batch.getQuery(0);
			ResultSet rs1 = _ps.getResultSet();
			TieResultSet pf1 = TieResultSet.getInstance(rs1, tq1);
			// Make result sets available for TiePreparedStatements
			for (int i = 1; i < n; i++) {
				// Each further result must arrive in batch order; a gap aborts with the one-based
				// number of the missing result.
				if (_ps.getMoreResults()) {
					TieQuery tq2 = _batch.getQuery(i);
					ResultSet rs2 = _ps.getResultSet();
					TieResultSet pf2 = TieResultSet.getInstance(rs2, tq2);
					// Later queries are keyed by the shared parameter so that TiePreparedStatement
					// can find them.
					_conn.addResultSet(tq2, _parameter, pf2);
				} else {
					throw new SQLException("missing result set #" + (i + 1));
				}
			}
			return pf1;
		}
		// Also reached when the first result is an update count rather than a result set.
		throw new SQLException("missing result set #1");
	}

	public SQLWarning getWarnings() throws SQLException
	{
		// Throws NullPointerException when prefetch was switched off in init.
		return _ps.getWarnings();
	}

	public void setBoolean(int index, final boolean value) throws SQLException
	{
		// Deferred so that executeQuery can replay it once per query in the batch; a later setter
		// replaces the earlier one.
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setBoolean(nextIndex(), value);
			}
		};
		// Box the value so it can key the prefetched result sets
		setParameter(index, (value) ? Boolean.TRUE : Boolean.FALSE);
	}

	public void setByte(int index, final byte value) throws SQLException
	{
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setByte(nextIndex(), value);
			}
		};
		// Box the value so it can key the prefetched result sets
		setParameter(index, ByteCache.get(value));
	}

	public void setBytes(int index, final byte[] value) throws SQLException
	{
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setBytes(nextIndex(), value);
			}
		};
		setParameter(index, value);
	}

	public void setDate(int index, final Date value) throws SQLException
	{
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setDate(nextIndex(), value);
			}
		};
		setParameter(index, value);
	}

	public void setDouble(int index, final double value) throws SQLException
	{
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setDouble(nextIndex(), value);
			}
		};
		setParameter(index, new Double(value));
	}

	public void setFloat(int index, final float value) throws SQLException
	{
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setFloat(nextIndex(), value);
			}
		};
		setParameter(index, new Float(value));
	}

	public void setInt(int index, final int value) throws SQLException
	{
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setInt(nextIndex(), value);
			}
		};
		setParameter(index, IntegerCache.get(value));
	}

	public void setLong(int index, final long value) throws SQLException
	{
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setLong(nextIndex(), value);
			}
		};
		setParameter(index, LongCache.get(value));
	}

	public void setObject(int index, final Object value) throws SQLException
	{
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setObject(nextIndex(), value);
			}
		};
		setParameter(index, value);
	}

	public void setShort(int index, final short value) throws SQLException
	{
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setShort(nextIndex(), value);
			}
		};
		setParameter(index, ShortCache.get(value));
	}

	public void setString(int index, final String value) throws SQLException
	{
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setString(nextIndex(), value);
			}
		};
		setParameter(index, value);
	}

	public void setTime(int index, final Time value) throws SQLException
	{
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setTime(nextIndex(), value);
			}
		};
		setParameter(index, value);
	}

	public void setTimestamp(int index, final Timestamp value) throws SQLException
	{
		_setParameter = new TieRunnable() {
			public void run() throws SQLException
			{
				_ps.setTimestamp(nextIndex(), value);
			}
		};
		setParameter(index, value);
	}

	/**
	 * Leaves _ps null and _isReady false when prefetch cannot be used; callers must check isReady
	 * first.
	 */
	protected void init(TieConnection conn, TieQueryBatch batch) throws SQLException
	{
		// Assume ready until we detect otherwise
		_isReady = true;
		_conn = conn;
		_batch = batch;
		// If the batch has an id and the JIT driver is in use...
		if (batch.id != 0 && conn._jitDriver) {
			// JIT driver approach
			_ps =
				conn._conn.prepareStatement(
					batch.sql,
					SqlInfo.CACHE_SELECT,
					batch.id);
			// If we're working with SQL Anywhere...
			if (conn._sqlAnywhere) {
				// Require the stored procedure to be ready before prefetching.
				SqlInfo sqlInfo = PersistenceManager.getSqlInfo(batch.id);
				// With SQL Anywhere, prefetch through a JIT-prepared statement waits until the
				// stored procedure is reported ready.
				if (!sqlInfo.spReady) {
					if (SQL_TRACE) {
						SqlTrace.getInstance().traceSql(
							_conn._dataSource.getInstanceName(),
							formatStoredProcedureIsNotReady());
					}
					// Effectively, switch off prefetch.
					_isReady = false;
					// The statement prepared above stays open and unused on this path.
					return;
				}
			}
		} else {
			// Can't work through stored procedure.
			if (conn._sqlAnywhere) {
				if (SQL_TRACE) {
					SqlTrace.getInstance().traceSql(
						_conn._dataSource.getInstanceName(),
						formatJitDriverWrapperRequired());
				}
				// Effectively, switch off prefetch.
				_isReady = false;
				return;
			}

			// Normal pre-fetch
			_ps = conn._conn.prepareStatement(batch.sql);
		}
		if (TX_REF)
			TxRef.getInstance().add(
				"java.sql.Connection.prepareStatement batch for prefetch",
				batch.sql);
		// Parameter numbering starts at 1 on the first nextIndex call.
		_nextIndex = 0;

		if (SQL_TRACE) {
			SqlTrace.getInstance().traceSql(
				conn._dataSource.getInstanceName(),
				formatPrefetchingUsingQueryBatch(batch.sql));
		}
	}

	/**
	 * Return next index - allows multiple query in batch the use sequence of
	 * indexes, normally all starting at 1
	 */
	protected int nextIndex()
	{
		// Pre-increments, so the first call returns 1.
		return ++_nextIndex;
	}

	/** Used to save object wrapper for setter value */
	protected void setParameter(int index, Object value)
	{
		// The index is ignored; only the most recent value is kept.
		_parameter = value;
	}

	/** Target for abstract methods that have no delegate; always throws */
	protected PreparedStatement noDelegate()
	{
		// Reached by every PreparedStatement method without an explicit body.
		throw new MethodNotImplementedException();
	}

	/** Get trace message to log prefetching using query batch */
	protected abstract String formatPrefetchingUsingQueryBatch(String sql);
	
	/** Get trace message to log stored procedure is not ready */
	protected abstract String formatStoredProcedureIsNotReady();
	
	/** Get trace message to log JIT driver wrapper is required */
	protected abstract String formatJitDriverWrapperRequired();
}

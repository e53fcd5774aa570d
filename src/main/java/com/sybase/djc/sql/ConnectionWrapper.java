/*
 * Wraps a pooled connection that is fetched lazily. getInstance builds an instance through
 * component and calls init to store the pool and SSA settings, and the first checkOpen takes
 * _connection from _pool, starting a non-transaction on the TransactionManager when no transaction
 * is current. close only sets _closed and ends any non-transaction this wrapper began. release
 * drops the pooled reference, so the next checkOpen fetches a connection again.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.transaction.TxRef;
import com.sybase.djc.util.ExceptionUtil;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * This is the basic Connection object to wrap an unmanaged connection
 * acquired from a ConnectionPool.
 */

public abstract class ConnectionWrapper extends com.sybase.djc.sql.ConnectionWrapperJSE 
{
	// static fields
	public static final Component component = new Component(ConnectionWrapper.class);
	protected static final TransactionManager TM = TransactionManager.getInstance();

	// static
	public static ConnectionWrapper getInstance(ConnectionPool cpi)
	{
		// The shorter overloads default ssaUsername to null and permitSSA to true.
		return getInstance(cpi, null, true);
	}

	public static ConnectionWrapper getInstance(ConnectionPool cpi, String ssaUsername)
	{
		return getInstance(cpi, ssaUsername, true);
	}

	public static ConnectionWrapper getInstance(ConnectionPool cpi, boolean permitSSA)
	{
		return getInstance(cpi, null, permitSSA);
	}

	public static ConnectionWrapper getInstance(ConnectionPool cpi, String ssaUsername,
			boolean permitSSA)
	{
		ConnectionWrapper ret = (ConnectionWrapper) component.getInstance();
		// init must run before the instance is used, since getLog and checkOpen read _pool.
		ret.init(cpi, ssaUsername, permitSSA);
		return ret;
	}

	// static fields
	private static final boolean SQL_TRACE = SystemProperties.sqlTrace();
	private static final boolean TX_REF = TxRef.ENABLED;
	// non-static fields
	protected boolean _closed;
	protected ConnectionPool _pool;
	protected String _ssaUsername;
	protected boolean _permitSSA;
	protected Connection _connection;

	protected boolean noTran = false;

	public void release()
	{
		// drop the reference to the pooled connection
		_connection = null;
	}

	// non-static methods
	public ConnectionPool getConnectionPool()
	{
		return _pool;
	}

	public Connection getRealConnection() throws SQLException
	{
		// Once the wrapper is closed, checkOpen is skipped, so the caller gets the current
		// _connection, possibly null, instead of an SQLException.
		if (!_closed)
		{
			checkOpen();
		}
		return _connection;
	}

	public void close() throws SQLException
	{
		if (_closed)
		{
			getLog().warnConnectionWasAlreadyClosed(ExceptionUtil.getCurrentStackTrace());
		}
		else
		{
			_closed = true;
		}

		// Runs even on a repeated close; because endNonTran clears noTran, the second call does
		// nothing.
		endNonTran();

	}

	public boolean isClosed() throws SQLException
	{
		return _closed;
	}

	protected void init(ConnectionPool cpi, String ssaUsername, boolean permitSSA)
	{
		_pool = cpi;
		_ssaUsername = ssaUsername;
		_permitSSA = permitSSA;
	}

	protected Connection getConnection() throws SQLException
	{
		checkOpen(); // also acquires the Connection
		return _connection;
	}

	protected DataSource getLog()
	{
		return _pool.getDataSource();
	}

	protected String getSSAUsername()
	{
		return _ssaUsername;
	}

	protected boolean getPermitSSA()
	{
		return _permitSSA;
	}

	private void beginNonTran()
	{
		TM.beginNonTransaction();
		noTran = true;
	}

	private void endNonTran()
	{
		if (noTran)
		{
			Transaction tx = TM.getCurrentTransactionOrNull();
			// If the current transaction is no longer a non-transaction it is left alone, but
			// noTran is still cleared.
			if (tx != null && tx.isNonTransaction())
			{
				tx.finish();
				tx.close(false);
				TM.setCurrent(null);
			}
			noTran = false;
		}

	}

	protected void checkOpen() throws SQLException
	{

		if (_closed)
			throw new SQLException(getLog().errorConnectionWasClosed());

		if (_connection == null)
		{
			// Inside an existing transaction no non-transaction is begun, so close has nothing of
			// its own to end.
			if (TM.getCurrentTransactionOrNull() == null)
			{
				beginNonTran();
			}
			_connection = _pool.getConnection(this);
		}
	}

	protected void traceSql(String sql)
	{
		SqlTrace.getInstance().traceSql(_pool.getDataSource().getInstanceName(), sql);
	}

	/*--- Public Object Methods -------------------------------------------*/
	@Override
	public String toString()
	{
		// Prints null before the first checkOpen and after release.
		return super.toString() + " [rc:" + _connection + "]";
	}
}

/*
 * Wraps one pooled JDBC connection, optionally backed by an XAConnection, and tracks the
 * auto-commit mode, isolation level, start time and dead flag that the pool works with. The
 * constructor puts a non-XA connection into manual-commit READ_COMMITTED mode unless the data
 * source disables this, and records ReadCommitted as the starting level. setAutoCommit and
 * setIsolationLevel compare each request against the recorded state, call the driver only on a
 * change, and update the recorded state only after the driver call returns. When SQL tracing is
 * on, each such change is first written to SqlTrace under the pool's data source name.
 */
package com.sybase.djc.sql;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.transaction.InstancePoolGroup;
import com.sybase.djc.transaction.IsolationLevel;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

public class ConnectionHandle implements InstancePoolGroup.GetAndSet
{
    /**
     * Static final, so it is read once when the class loads and later changes to the setting do
     * not affect any handle.
     */
    private static final boolean SQL_TRACE = SystemProperties.sqlTrace();
    private InstancePoolGroup _ipg;
    private Connection _connection;
    private ConnectionPool _connectionPool;
    private XAConnection _xaConnection;
    private XAResource _xaResource;
    /**
     * Only ever set to true; nothing in this class clears it.
     */
    private boolean _dead;
    /**
     * Recorded mode that setAutoCommit compares against, so a request for the current mode makes
     * no driver call.
     */
    private boolean _autoCommit;
    private boolean _resetSSA = false;
    /**
     * Last level applied through this handle; it starts as ReadCommitted even for XA connections,
     * whose driver level is not set here.
     */
    private IsolationLevel _isolationLevel;
    private String _sessionAuth;
    /**
     * Zero until setStartTime is called.
     */
    private long _startTime;

    public ConnectionHandle(Connection connection, ConnectionPool connectionPool, XAConnection xaConnection) throws SQLException
    {
        _connection = connection;
        _connectionPool = connectionPool;
        _xaConnection = xaConnection;
        if (xaConnection != null)
            _xaResource = xaConnection.getXAResource();

        // Without XA, an auto-committing connection is switched to
        // setAutoCommit(false) unless the data source disables this.
        // If that fails, connection.commit() is done before retrying
        // setAutoCommit(false). If that fails as well, the connection
        // remains in auto-commit mode.
        //
        // When an XAConnection is being used, auto-commit is not
        // changed here.
        if (xaConnection != null)
            _autoCommit = false;

        else
        {
            boolean disableAutoCommit = connectionPool.getDataSource().getDisableAutoCommit();
            // The driver's current mode is read so that a connection already in manual-commit mode
            // is left untouched.
            _autoCommit = _connection.getAutoCommit();
            if (!disableAutoCommit && _autoCommit) // i.e., true
            {
                _autoCommit = false; // normal case

                try
                {
                    _connection.setAutoCommit(false);
                    _connection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
                }
                catch (Exception ex)
                {
                    try
                    {
                        _connection.commit();
                        _connection.setAutoCommit(false);
                        _connection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
                    }
                    catch (SQLException se)
                    {
                        // Both attempts failed, so the recorded mode falls back to auto-commit and
                        // getAutoCommit reports true.
                        _autoCommit = true;
                    }
                }
            }
        }
        // Set on every path, including XA and the auto-commit fallback, so setIsolationLevel
        // compares later requests against ReadCommitted's code.
        _isolationLevel = IsolationLevel.ReadCommitted;
        _sessionAuth = null;
    }

    public InstancePoolGroup getInstancePoolGroup()
    { return _ipg
    ; }
    public void setInstancePoolGroup(InstancePoolGroup ipg)
    { _ipg = ipg;
    }

    /** Retrieve the current value of the autocommit property. */
    public boolean getAutoCommit()
    { return _autoCommit;
    }

    /**
     * Returns the held connection, or for an XA handle first fetches it from the XAConnection and
     * keeps it, wrapping a SQLException in SystemException; with neither, it throws
     * IllegalStateException.
     */
    public Connection getConnection()
    {
        if (_connection != null)
            return _connection;
        else if (_xaConnection != null)
        {
            try
            {
                return _connection = _xaConnection.getConnection();
            }
            catch (SQLException ex)
            {
                throw new SystemException(ex);
            }
        }
        else
            throw new IllegalStateException();
    }

    public ConnectionPool getConnectionPool()
    { return _connectionPool;
    }

    public XAResource getXAResource()
    { return _xaResource;
    }

    /** Get the time at which this connection began use. */
    public long getStartTime()
    {
        return _startTime;
    }

    public boolean isDead()
    {
        return _dead;
    }

    public void setDead()
    {
        _dead = true;
    }

    /** Change the value of the autocommit property. */
    public void setAutoCommit(boolean newAutoCommit) throws SQLException
    {
        // Example: with false recorded, a request for false returns at once; a request for true
        // traces, calls the driver, then records true.
        if (_autoCommit != newAutoCommit)
        {
            if (SQL_TRACE)
                SqlTrace.getInstance().traceSql(_connectionPool.getDataSourceName(), "setAutoCommit(" + newAutoCommit + ")");

            _connection.setAutoCommit(newAutoCommit);
            // Recorded only after the driver call returns, so a thrown SQLException leaves the old
            // mode recorded.
            _autoCommit = newAutoCommit;
        }
    }

    /** Set the transaction isolation level. */
    public void setIsolationLevel(IsolationLevel newIsolationLevel) throws SQLException
    {
        // Levels are compared by code, not by JDBC level: moving from READ_CACHE to READ_COMMITTED
        // still calls setTransactionIsolation(TRANSACTION_READ_COMMITTED) even though the JDBC
        // level stays the same.
        int oldLevel = _isolationLevel.getCode();
        int newLevel = newIsolationLevel.getCode();

        // Codes from READ_CACHE to READ_COMMITTED_VERIFY_UPDATES_WITH_CACHE all map to
        // READ_COMMITTED, REPEATABLE_READ and REPEATABLE_READ_WITH_CACHE to REPEATABLE_READ, and
        // SERIALIZABLE and SERIALIZABLE_WITH_CACHE to SERIALIZABLE.
        if (oldLevel != newLevel)
        {
            // map isolation level codes onto JDBC isolation levels
            switch (newLevel)
            {
            case IsolationLevel.READ_UNCOMMITTED:
                if (SQL_TRACE)
                    SqlTrace.getInstance().traceSql(_connectionPool.getDataSourceName(), "setTransactionIsolation(READ_UNCOMMITTED)");

                _connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
                break;
            case IsolationLevel.READ_CACHE:
            case IsolationLevel.READ_CACHE_VERIFY_UPDATES:
            case IsolationLevel.READ_COMMITTED:
            case IsolationLevel.READ_COMMITTED_WITH_CACHE:
            case IsolationLevel.READ_COMMITTED_VERIFY_UPDATES:
            case IsolationLevel.READ_COMMITTED_VERIFY_UPDATES_WITH_CACHE:
                if (SQL_TRACE)
                    SqlTrace.getInstance().traceSql(_connectionPool.getDataSourceName(), "setTransactionIsolation(READ_COMMITTED)");

                _connection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
                break;
            case IsolationLevel.REPEATABLE_READ:
            case IsolationLevel.REPEATABLE_READ_WITH_CACHE:
                if (SQL_TRACE)
                    SqlTrace.getInstance().traceSql(_connectionPool.getDataSourceName(), "setTransactionIsolation(REPEATABLE_READ)");

                _connection.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
                break;
            case IsolationLevel.SERIALIZABLE:
            case IsolationLevel.SERIALIZABLE_WITH_CACHE:
                if (SQL_TRACE)
                    SqlTrace.getInstance().traceSql(_connectionPool.getDataSourceName(), "setTransactionIsolation(SERIALIZABLE)");

                _connection.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
                break;
			// Any code not listed above throws without touching the connection or the recorded
			// level.
			default:
				throw new IllegalStateException("new isolation level = " + newIsolationLevel);
            }
            // Reached only after the driver call succeeds, so a failure keeps the old level
            // recorded.
            _isolationLevel = newIsolationLevel;
        }
    }

    /** Turn triggers off in this connection. */
    public void setTriggersOff() throws SQLException
    {
        // Runs, on the raw connection, the disable-trigger statement that the pool's database type
        // supplies.
        Statement stmt = _connection.createStatement();
        stmt.executeUpdate(_connectionPool.getDatabaseType().disableTriggers());
        stmt.close();
    }

    /** Set the time at which this connection began use. */
    public void setStartTime(long time)
    {
        _startTime = time;
    }

    /**
     * True exactly when the handle was built with an XAConnection.
     */
    public boolean xaEnabled()
    {
        return _xaConnection != null;
    }

    /**
     * The flag is only stored and returned by this class.
     */
    public void setResetSSA(boolean value)
    {
        _resetSSA = value;
    }

    public boolean getResetSSA()
    {
        return _resetSSA;
    }
}

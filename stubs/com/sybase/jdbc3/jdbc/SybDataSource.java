// Stand-in for the vendor JDBC driver's data source (SybDataSource): the driver is not here, so every connection fails.
package com.sybase.jdbc3.jdbc;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class SybDataSource implements DataSource
{
    static final String NOT_AVAILABLE = "The vendor JDBC driver (com.sybase.jdbc3.jdbc) is not available in this build; no connection can be made.";

    private PrintWriter _logWriter;

    private int _loginTimeout;

    public Connection getConnection() throws SQLException
    {
        throw new SQLException(NOT_AVAILABLE, "08001");
    }

    public Connection getConnection(String user, String password) throws SQLException
    {
        throw new SQLException(NOT_AVAILABLE, "08001");
    }

    public PrintWriter getLogWriter() throws SQLException
    {
        return _logWriter;
    }

    public void setLogWriter(PrintWriter out) throws SQLException
    {
        _logWriter = out;
    }

    public void setLoginTimeout(int seconds) throws SQLException
    {
        _loginTimeout = seconds;
    }

    public int getLoginTimeout() throws SQLException
    {
        return _loginTimeout;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        if (iface.isInstance(this))
        {
            return iface.cast(this);
        }
        throw new SQLException("not a wrapper for " + iface.getName());
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        return iface.isInstance(this);
    }
}

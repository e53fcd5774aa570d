/*
 * Abstract java.sql.Connection base that routes work through getConnection(), which subclasses
 * supply. Both setClientInfo methods call it and turn any SQLException into an
 * SQLClientInfoException, while the other JDBC 4 methods shown throw SQLException with a fixed
 * message unless a subclass overrides them.
 */
package com.sybase.djc.sql;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;

/**
 * This is the basic Connection object to wrap an unmanaged connection.
 */

public abstract class ConnectionWrapperJSE implements Connection
{
	/**
	 * Returns the connection to which subsequent method calls are to be
	 * dispatched.
	 * 
	 * @return requested Connection
	 * @throws SQLException
	 */
	protected abstract Connection getConnection() throws SQLException;

	public void setClientInfo(String name, String value) throws SQLClientInfoException
	{
		try
		{
			getConnection().setClientInfo(name, value);
		}
		catch (SQLException e)
		{
			// The single pair goes into a Properties object so the exception can report what
			// failed; Properties is a Hashtable, so a null name or value throws
			// NullPointerException here and the original SQLException is lost.
			Properties p = new Properties();
			p.put(name, value);
			throw new SQLClientInfoException((Map) p, e);
		}
	}

	public void setClientInfo(Properties properties) throws SQLClientInfoException
	{
		try
		{
			getConnection().setClientInfo(properties);
		}
		catch (SQLException e)
		{
			// The caller's own Properties object is handed to the exception, not a copy.
			throw new SQLClientInfoException((Map) properties, e);
		}
	}

	public Clob createClob() throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public Blob createBlob() throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public NClob createNClob() throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public SQLXML createSQLXML() throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public boolean isValid(int timeout) throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public String getClientInfo(String name) throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public Properties getClientInfo() throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public Struct createStruct(String typeName, Object[] attributes) throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public Array createArrayOf(String typeName, Object[] elements) throws SQLException
	{
		throw new SQLException("Not Implemented");

	}

	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		// Because unwrap and isWrapperFor always throw, subclasses that do not override them give
		// callers no way to reach the underlying connection through the wrapper API.
		throw new SQLException("Not Implemented");

	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		throw new SQLException("Not Implemented");
	}
}

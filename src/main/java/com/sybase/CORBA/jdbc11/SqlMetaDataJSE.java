package com.sybase.CORBA.jdbc11;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Base for the result set metadata that answers the JDBC 4 wrapper methods by throwing
 * SQLException, so subclasses need only the older ResultSetMetaData methods.
 */
abstract class SqlMetaDataJSE implements ResultSetMetaData
{
	SqlMetaDataJSE() {}

	/**
	 * Both JDBC 4 methods throw; isWrapperFor throws instead of answering false, for every
	 * interface.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		throw new SQLException("Not Implemented");
	}
}

/*
 * Supplies the JDBC 4 Connection and Wrapper methods for a SybConnection whose subclass provides
 * the underlying connection through getConnection. Only the two setClientInfo methods forward to
 * that connection, and they turn any SQLException into the SQLClientInfoException their signatures
 * require. The create, isValid, getClientInfo and Wrapper methods throw SQLException, and the
 * statement-event listener methods do nothing.
 */
package com.sybase.djc.sql;

import com.sybase.jdbcx.SybConnection;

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

import javax.sql.StatementEventListener;

public abstract class SybConnectionWrapperJSE
  implements SybConnection
{
  /**
   * Called inside each setClientInfo try block, so a failure to obtain the connection also
   * surfaces as SQLClientInfoException.
   */
  protected abstract Connection getConnection()
    throws SQLException;

  @Override
  public void setClientInfo(String name, String value) throws SQLClientInfoException
  {
    try
    {
      getConnection().setClientInfo(name,value);
    }
    catch (SQLException sqle)
    {
      // The name and value being set go into a Properties, passed as the failed-property map, with
      // the original error as the cause.
      Properties p = new Properties();
      p.put(name,value);
      throw new SQLClientInfoException((Map) p, sqle);
    }
  }

  @Override
  public void setClientInfo(Properties properties) throws SQLClientInfoException
  {
    try
    {
      getConnection().setClientInfo(properties);
    }
    catch (SQLException sqle)
    {
      // The whole Properties set is reported as the failed-property map, with the original error
      // as the cause.
      throw new SQLClientInfoException((Map) properties, sqle);
    }
  }

  /**
   * This and the other create methods below give callers an SQLException rather than a new object.
   */
  @Override
  public Clob createClob() throws SQLException
  {
    throw new SQLException("Not Implemented");
  }

  @Override
  public Blob createBlob() throws SQLException
  {
    throw new SQLException("Not Implemented");
  }

  @Override
  public NClob createNClob() throws SQLException
  {
    throw new SQLException("Not Implemented");
  }

  @Override
  public SQLXML createSQLXML() throws SQLException
  {
    throw new SQLException("Not Implemented");
  }

  @Override
  public boolean isValid(int timeout) throws SQLException
  {
    throw new SQLException("Not Implemented");
  }

  @Override
  public String getClientInfo(String name) throws SQLException
  {
    throw new SQLException("Not Implemented");
  }

  @Override
  public Properties getClientInfo() throws SQLException
  {
    throw new SQLException("Not Implemented");
  }

  @Override
  public Struct createStruct(String typeName, Object[] attributes) throws SQLException
  {
    throw new SQLException("Not Implemented");
  }

  public Array createArrayOf(String typeName, Object[] elements) throws SQLException
  {
    throw new SQLException("Not Implemented");
  }

  // Wrapper interface
  @Override
  public <T> T unwrap(Class<T> iface) throws SQLException
  {
    // Both Wrapper methods throw, so callers cannot reach the underlying connection through them.
    throw new SQLException("Not Implemented");
  }

  @Override
  public boolean isWrapperFor(Class<?> iface) throws SQLException
  {
    throw new SQLException("Not Implemented");
  }

  // JDBC 4.0 methods from PooledConnection, but not in Connection
  public void addStatementEventListener(StatementEventListener listener)
  {
    // ignore, this is not pooled connection just a non pooled connection
  }

  public void removeStatementEventListener(StatementEventListener listener)
  {
    // ignore, this is not pooled connection just a non pooled connection
  }
}

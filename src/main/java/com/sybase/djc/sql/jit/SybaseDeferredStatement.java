/*
 * Queues JDBC parameter settings and executions as Action objects on a SybaseConnection instead of
 * running them, so that several statements can share one batched call. Instances come from
 * getInstance, which takes an object from the component and calls init to bind the connection and
 * the SybaseStatementInfo shared by every statement with the same id. Each set method queues an
 * action that writes to _conn._ps at position _conn._index plus its own parameter index. Each
 * execute method adds the statement to _conn._statements, queues an action that moves _conn._index
 * past this statement's _info.count slots, and calls appendID to extend the batch key and
 * counters. A statement's set calls must come before its execute call.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.AllowCacheVerify;
import com.sybase.djc.sql.CacheVerify;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;

//
// SybaseDeferredStatement is an abstract PreparedStatement whose parameter
// settings are queued as actions on the connection and applied to the
// connection's batched statement later.
//
public abstract class SybaseDeferredStatement
  implements PreparedStatement, AllowCacheVerify
{

  /**
   * Supplies the instances that getInstance hands out; the cast there relies on it producing
   * SybaseDeferredStatement objects.
   */
  public static final Component component = new Component(SybaseDeferredStatement.class);
  /**
   * Returns an object from component with init already run, so _conn and _info are set before any
   * other method dereferences them. The first call for a given id creates the shared info; later
   * calls for that id reuse it.
   */
  public static SybaseDeferredStatement getInstance(int id
    , SybaseConnection conn
    , int mode
    , String sql
    , String sqlTypes
  )
    throws SQLException
  {

    SybaseDeferredStatement statement = (SybaseDeferredStatement) component.getInstance();
    statement.init(id, conn, mode, sql, sqlTypes);
    return statement;

  }

  // ================== PreparedStatement ==================

  public void cancel()
    throws SQLException
  {
  }

  /**
   * Does nothing, so actions already queued on the connection by earlier set calls stay queued and
   * will still run.
   */
  public void clearParameters()
    throws SQLException
  {
  }

  public void clearWarnings()
    throws SQLException
  {
  }

  public void close()
    throws SQLException
  {
  }

  /**
   * Nothing is executed here. The statement joins _conn._statements, and an action is queued
   * behind any set actions already queued. If the actions run in queue order, this statement's
   * parameters are written before _conn._index moves past its _info.count slots. Example: with
   * _index at k and count 2, parameter 1 goes to k+1, and the next statement's parameter 1 goes to
   * k+3. A set call made after execute lands behind the advance and uses the next statement's
   * base. Returns false because no result exists yet.
   */
  public boolean execute()
    throws SQLException
  {
    _conn._statements.add(this);
    _conn._setActions.add(new Action() {
        public void run()
        {
          _conn._index += _info.count;
        }
      }
    );

    appendID();
    return false;
  }

  /**
   * Queues the statement exactly as execute does. Returns null because the query has only been
   * queued and no ResultSet exists yet.
   */
  public ResultSet executeQuery()
    throws SQLException
  {
    _conn._statements.add(this);
    _conn._setActions.add(new Action() {
        public void run()
        {
          _conn._index += _info.count;
        }
      }
    );
    appendID();
    return null;
  }

  /**
   * Queues the statement exactly as execute does. Returns -1 because no update count is known
   * until the batch runs.
   */
  public int executeUpdate()
    throws SQLException
  {
    _conn._statements.add(this);
    _conn._setActions.add(new Action() {
        public void run()
        {
          _conn._index += _info.count;
        }
      }
    );
    appendID();
    return -1;
  }

  /**
   * Returns the SybaseConnection that all actions are queued on, not the prepared statement they
   * are later applied to.
   */
  public Connection getConnection()
    throws SQLException
  {
    return _conn;
  }

  /**
   * Returns false because a queued statement holds no results of its own. getUpdateCount and
   * getWarnings below likewise report nothing.
   */
  public boolean getMoreResults()
    throws SQLException
  {
    return false;
  }

  public boolean getMoreResults(int current)
    throws SQLException
  {
    return false;
  }

  public int getUpdateCount()
    throws SQLException
  {
    return -1;
  }

  public SQLWarning getWarnings()
    throws SQLException
  {
    return null;
  }

  /**
   * Queues the setting instead of applying it. _conn._index and _conn._ps are both read inside
   * run, so the position is the base at run time plus parameterIndex, not the base at the time of
   * this call. Any SQLException from the driver is thrown from run, not from this method.
   */
  public void setArray(final int parameterIndex
    , final Array x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setArray(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  /**
   * The stream is passed to _conn._ps only when the action runs, so it must still be open and
   * unread at that point. The length is fixed now.
   */
  public void setAsciiStream(final int parameterIndex
    , final InputStream x
    , final int length
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setAsciiStream(_conn._index + parameterIndex, x, length);
        }
      }
    );
  }

  public void setBigDecimal(final int parameterIndex
    , final BigDecimal x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setBigDecimal(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setBinaryStream(final int parameterIndex
    , final InputStream x
    , final int length
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setBinaryStream(_conn._index + parameterIndex, x, length);
        }
      }
    );
  }

  public void setBlob(final int parameterIndex
    , final Blob x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setBlob(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setBoolean(final int parameterIndex
    , final boolean x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setBoolean(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setByte(final int parameterIndex
    , final byte x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setByte(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  /**
   * The array reference is captured, not its contents, so changes made to the array before the
   * action runs are what _ps receives.
   */
  public void setBytes(final int parameterIndex
    , final byte[] x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setBytes(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  /**
   * As with the other stream setters, the Reader is used only at run time and must stay open until
   * then.
   */
  public void setCharacterStream(final int parameterIndex
    , final Reader x
    , final int length
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setCharacterStream(_conn._index + parameterIndex
          , x
          , length
        );
        }
      }
    );
  }

  public void setClob(final int parameterIndex
    , final Clob x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setClob(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setDate(final int parameterIndex
    , final Date x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setDate(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  /**
   * The Calendar object is captured by reference, so changing it before the action runs changes
   * the value applied.
   */
  public void setDate(final int parameterIndex
    , final Date x
    , final Calendar cal
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setDate(_conn._index + parameterIndex, x, cal);
        }
      }
    );
  }

  public void setDouble(final int parameterIndex
    , final double x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setDouble(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setFloat(final int parameterIndex
    , final float x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setFloat(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setInt(final int parameterIndex
    , final int x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setInt(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setLong(final int parameterIndex
    , final long x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setLong(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  /**
   * Both sqlType and typeName are captured now and passed unchanged when the action runs.
   */
  public void setNull(final int parameterIndex
    , final int sqlType
    , final String typeName
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setNull(_conn._index + parameterIndex, sqlType, typeName);
        }
      }
    );
  }

  public void setNull(final int parameterIndex
    , final int sqlType
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setNull(_conn._index + parameterIndex, sqlType);
        }
      }
    );
  }

  public void setObject(final int parameterIndex
    , final Object x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setObject(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setObject(final int parameterIndex
    , final Object x
    , final int targetSqlType
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setObject(_conn._index + parameterIndex, x, targetSqlType);
        }
      }
    );
  }

  /**
   * Captures all three arguments now. The conversion to targetSqlType with the given scale happens
   * only inside _ps when the action runs.
   */
  public void setObject(final int parameterIndex
    , final Object x
    , final int targetSqlType
    , final int scale
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setObject(_conn._index + parameterIndex
          , x
          , targetSqlType
          , scale
        );
        }
      }
    );
  }

  public void setRef(final int parameterIndex
    , final Ref x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setRef(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setShort(final int parameterIndex
    , final short x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setShort(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setString(final int parameterIndex
    , final String x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setString(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setTime(final int parameterIndex
    , final Time x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setTime(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setTime(final int parameterIndex
    , final Time x
    , final Calendar cal
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setTime(_conn._index + parameterIndex, x, cal);
        }
      }
    );
  }

  public void setTimestamp(final int parameterIndex
    , final Timestamp x
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setTimestamp(_conn._index + parameterIndex, x);
        }
      }
    );
  }

  public void setTimestamp(final int parameterIndex
    , final Timestamp x
    , final Calendar cal
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setTimestamp(_conn._index + parameterIndex, x, cal);
        }
      }
    );
  }

  /**
   * The stream is read through _ps only when the action runs, as with setAsciiStream.
   */
  public void setUnicodeStream(final int parameterIndex
    , final InputStream x
    , final int length
  )
    throws SQLException
  {
    _conn._setActions.add(new Action() {
        public void run() throws SQLException
        {
          _conn._ps.setUnicodeStream(_conn._index + parameterIndex, x, length);
        }
      }
    );
  }

  /**
   * Set by init. Every set and execute method reaches the batch state through this connection.
   */
  protected SybaseConnection _conn;
  /**
   * Shared by all statements with the same id. Its count is the number of parameter slots this
   * statement takes in the batch.
   */
  protected SybaseStatementInfo _info;

  /**
   * Appends the SQL text held in the shared info, so statements with the same id print the same
   * text.
   */
  public String toString()
  {
    return super.toString() + ": " + _info.sql;
  }

  private static boolean   _sqlTrace   = SystemProperties.sqlTrace();

  /**
   * Binds the connection and looks up the shared info for id. The mode, sql and sqlTypes values
   * take effect only when this is the first request for that id.
   */
  protected void init(int id, SybaseConnection conn, int mode, String sql, String sqlTypes)
    throws SQLException
  {

    _conn = conn;
    _info = SybaseStatementInfo.getInstance(conn, id, mode, sql, sqlTypes);

  }

  /**
   * Records this statement in the connection's current batch. The parameter limit is checked
   * before adding, so a statement that would overflow the batch starts after a saveBatch. Example:
   * with 90 parameters used, count 20 and a maximum of 100, the total of 110 exceeds 100, so the
   * batch is saved first. A statement whose count alone exceeds the maximum is still appended
   * after that save.
   */
  protected void appendID()
    throws SQLException
  {

    if (_conn._currentBatchParameters + _info.count > _conn._maximumBatchParameters)
    {

      _conn.saveBatch();

    }

    _conn._batchKey.append(_info.id);
    _conn._currentBatchStatements ++;
    _conn._currentBatchParameters += _info.count;

    // The statement limit is checked after this statement is counted, so the statement that
    // reaches the maximum is part of the batch that gets saved.
    if (_conn._currentBatchStatements == _conn._maximumBatchStatements)
    {

      _conn.saveBatch();

    }

  }

  /**
   * This and the accessors below read from the shared info, so all statements with the same id
   * return the same values.
   */
  protected String getSQL()
  {

    return _info.sql;

  }

  protected int getMode()
  {

    return _info.mode;

  }

  /**
   * Returns the parameter type names parsed from the semicolon-separated string, with blank
   * entries removed.
   */
  protected List sqlTypes()
  {

    return _info.sqlTypes;

  }

  // =======================================================

  public void allowCacheVerify(CacheVerify cv)
  {

    // Stores the CacheVerify passed in; getCacheVerify returns this same object.
    _cacheVerify = cv;

  }

  public CacheVerify getCacheVerify()
  {

    return _cacheVerify;

  }

  /**
   * Stays null until allowCacheVerify is called.
   */
  protected CacheVerify   _cacheVerify;

}

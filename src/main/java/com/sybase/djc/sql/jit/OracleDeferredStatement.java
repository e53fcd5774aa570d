/*
 * A PreparedStatement that records work on its connection instead of running SQL when called. Each
 * setter queues an Action on the connection's _setActions. When run, that action binds the
 * captured value on the connection's shared _ps at position _conn._index + i. Each execute method
 * adds the statement to _conn._statements, queues an action that advances _conn._index by this
 * statement's parameter count, and appends the statement id to the batch key through appendID.
 * Because a statement's setters are called before its execute, its bindings are queued ahead of
 * its own index advance. Instances come from getInstance, which must run init before the statement
 * is used.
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

/*
 * Implementation of java.sql.PreparedStatement to defer statement execution
 * until a batch save.
 */
public abstract class OracleDeferredStatement implements PreparedStatement, AllowCacheVerify {
  /**
   * Statement component.
   */
  public static final Component component = new Component(OracleDeferredStatement.class);
  /**
   * Returns a new instance of the specified OracleDeferredStatement type.
   * @param id the statement id.
   * @param connection the connection.
   * @param sqlMode the statement SQL mode.
   * @param sql the SQL.
   * @param sqlTypes the SQL types of the statement arguments.
   */
  public static OracleDeferredStatement getInstance(int id, OracleConnection connection, int sqlMode, String sql, String sqlTypes) throws SQLException {
    // The component supplies the concrete instance; init then sets _conn and _info, which every
    // execute method, appendID and toString read.
    OracleDeferredStatement statement = (OracleDeferredStatement)component.getInstance();
    statement.init(id, connection, sqlMode, sql, sqlTypes);
    return statement;
  }
  /**
   * Read once when the class is loaded.
   */
  private static boolean _sqlTrace = SystemProperties.sqlTrace();
  protected OracleConnection _conn;
  protected OracleStatementInfo _info;
  /**
   * Null until allowCacheVerify is called, and getCacheVerify returns it unchanged.
   */
  protected CacheVerify _cacheVerify;  // optional cache verify
  /**
   *  Allow cache verify.
   */
  public void allowCacheVerify(CacheVerify cacheVerify) {
    _cacheVerify = cacheVerify;
  }
  /**
   * Returns the cacheVerify, or null if none.
   * @return the cacheVerify, or null if none.
   */
  public CacheVerify getCacheVerify() {
    return _cacheVerify;
  }
  /*
   * Defers execution until the batch is saved.
   */
  public ResultSet executeQuery() throws SQLException {
    // Order matters: the statement is registered first, then the index advance is queued after
    // this statement's setter actions, then appendID updates the batch counters and may save the
    // batch.
    _conn._statements.add(this);
    _conn._setActions.add(new Action() {
      public void run() {
        // Run in queue order, this shifts later statements past this one's parameters. For
        // example, if _index starts at 0, statement A has 2 parameters and B has 3, then A binds 1
        // and 2, _index becomes 2, B binds 3 to 5, and _index becomes 5.
        _conn._index += _info.count;
      }
    });
    appendID();
    // No query has run yet, so there is no result set to return and callers get null.
    return null;
  }
  /**
   * Defers execution until the batch is saved.
   */
  public boolean execute() throws SQLException {
    _conn._statements.add(this);
    _conn._setActions.add(new Action() {
      public void run() {
        _conn._index += _info.count;
      }
    });
    appendID();
    // false signals no result set, which matches the null from executeQuery.
    return false;
  }
  /**
   * Defers execution until the batch is saved.
   */
  public int executeUpdate() throws SQLException {
    _conn._statements.add(this);
    _conn._setActions.add(new Action() {
      public void run() {
        _conn._index += _info.count;
      }
    });
    appendID();
    // 1 is a fixed row count reported at queue time, not a count returned by the database.
    return 1;
  }
  /**
   * Returns the connection.
   */
  public Connection getConnection() throws SQLException {
    return _conn;
  }

  /**
   * Setters only capture the value; binding happens when the action runs, at the
   * statement-relative index i offset by _conn._index as it stands at that moment.
   */
  public void setArray(int i, final Array x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setArray(_conn._index + i, x);
      }
    });
  }
  /**
   * The stream is handed to the driver only when the action runs, so it must stay open and unread
   * until then; the same holds for the other stream and Reader setters.
   */
  public void setAsciiStream(int i, final InputStream x, final int length) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setAsciiStream(_conn._index + i, x, length);
      }
    });
  }
  public void setBigDecimal(int i, final BigDecimal x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setBigDecimal(_conn._index + i, x);
      }
    });
  }
  public void setBinaryStream(int i, final InputStream x, final int length) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setBinaryStream(_conn._index + i, x, length);
      }
    });
  }
  public void setBlob(int i, final Blob x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setBlob(_conn._index + i, x);
      }
    });
  }
  public void setBoolean(int i, final boolean x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setBoolean(_conn._index + i, x);
      }
    });
  }
  public void setByte(int i, final byte x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setByte(_conn._index + i, x);
      }
    });
  }
  /**
   * The array reference itself is captured, so changes made to it before the action runs are the
   * ones that get bound.
   */
  public void setBytes(int i, final byte[] x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setBytes(_conn._index + i, x);
      }
    });
  }
  public void setCharacterStream(int i, final Reader x, final int length) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setCharacterStream(_conn._index + i, x, length);
      }
    });
  }
  public void setClob(int i, final Clob x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setClob(_conn._index + i, x);
      }
    });
  }
  public void setDate(int i, final Date x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setDate(_conn._index + i, x);
      }
    });
  }
  public void setDate(int i, final Date x, final Calendar cal) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setDate(_conn._index + i, x, cal);
      }
    });
  }
  public void setDouble(int i, final double x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setDouble(_conn._index + i, x);
      }
    });
  }
  public void setFloat(int i, final float x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setFloat(_conn._index + i, x);
      }
    });
  }
  public void setInt(int i, final int x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setInt(_conn._index + i, x);
      }
    });
  }
  public void setLong(int i, final long x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setLong(_conn._index + i, x);
      }
    });
  }
  /**
   * Both setNull variants defer binding in the same way, so the SQL type is applied only when the
   * batch runs.
   */
  public void setNull(int i, final int sqlType, final String typeName) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setNull(_conn._index + i, sqlType, typeName);
      }
    });
  }
  public void setNull(int i, final int sqlType) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setNull(_conn._index + i, sqlType);
      }
    });
  }
  /**
   * The three setObject overloads map one-to-one onto the same _ps overloads, keeping the target
   * type and scale arguments as given.
   */
  public void setObject(int i, final Object x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setObject(_conn._index + i, x);
      }
    });
  }
  public void setObject(int i, final Object x, final int targetSqlType) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setObject(_conn._index + i, x, targetSqlType);
      }
    });
  }
  public void setObject(int i, final Object x, final int targetSqlType, final int scale) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setObject(_conn._index + i, x, targetSqlType, scale);
      }
    });
  }
  public void setRef(int i, final Ref x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setRef(_conn._index + i, x);
      }
    });
  }
  public void setShort(int i, final short x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setShort(_conn._index + i, x);
      }
    });
  }
  public void setString(int i, final String x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setString(_conn._index + i, x);
      }
    });
  }
  public void setTime(int i, final Time x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setTime(_conn._index + i, x);
      }
    });
  }
  public void setTime(int i, final Time x, final Calendar cal) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setTime(_conn._index + i, x, cal);
      }
    });
  }
  public void setTimestamp(int i, final Timestamp x) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setTimestamp(_conn._index + i, x);
      }
    });
  }
  public void setTimestamp(int i, final Timestamp x, final Calendar cal) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setTimestamp(_conn._index + i, x, cal);
      }
    });
  }
  public void setUnicodeStream(int i, final InputStream x, final int length) throws SQLException {
    _conn._setActions.add(new Action() {
      public void run() throws SQLException {
        _conn._ps.setUnicodeStream(_conn._index + i, x, length);
      }
    });
  }

  /**
   * These do nothing, so clearParameters leaves any setter actions already queued on the
   * connection in place.
   */
  public void cancel() throws SQLException {
  }
  public void clearParameters() throws SQLException {
  }
  public void clearWarnings() throws SQLException {
  }
  /**
   * Close is a no-op.
   */
  public void close() throws SQLException {
  }
  /**
   * -1 is the JDBC value meaning there is no update count to report.
   */
  public int getUpdateCount() throws SQLException {
    return -1;
  }
  public SQLWarning getWarnings() throws SQLException {
    return null;
  }
  /**
   * Both getMoreResults variants report no further results, since nothing has executed on this
   * object.
   */
  public boolean getMoreResults() throws SQLException {
    return false;
  }
  public boolean getMoreResults(int current) throws SQLException {
    return false;
  }
  public String toString()  {
    // Reads _info, so calling toString before init throws NullPointerException.
    return super.toString() + ": " + _info.sql;
  }
  
  protected void init(int id, OracleConnection connection, int sqlMode, String sql, String sqlTypes) throws SQLException {
    _conn = connection;
    // Parameter count, id, mode, SQL and types all come from the OracleStatementInfo that
    // OracleStatementInfo.getInstance returns for this connection and id.
    _info = OracleStatementInfo.getInstance(connection, id, sqlMode, sql, sqlTypes);
  }
  /**
   * The parameter limit is checked before this statement is counted, so a statement that would
   * overflow the batch triggers a save first. For example, with a maximum of 100 and 95 already
   * used, a statement of 10 gives 105 > 100 and saves, while one of 5 gives exactly 100 and does
   * not.
   */
  protected void appendID() throws SQLException {
    if (_conn._currentBatchParameters + _info.count > _conn._maximumBatchParameters) {
      _conn.saveBatch();
    }
    _conn._batchKey.append(_info.id);
    _conn._currentBatchStatements++;
    _conn._currentBatchParameters += _info.count;
    // The statement limit is checked after counting, so the batch is saved as soon as it holds
    // exactly the maximum number of statements.
    if (_conn._currentBatchStatements == _conn._maximumBatchStatements) {
      _conn.saveBatch();
    }
  }
  /**
   * These accessors expose fields of the shared statement info that init obtained, so they also
   * require init to have run.
   */
  protected int getMode() {
    return _info.mode;
  }
  protected String getSQL() {
    return _info.sql;
  }
  protected List sqlTypes() {
    return _info.sqlTypes;
  }
}

/*
 * Wraps each overridden OracleDatabase method in optional tracing around a plain call to the
 * superclass method. Each method has its own trace flag, read once when the class is loaded. When
 * a flag is on, the method logs entry with its arguments and indents the trace by 2 around the
 * superclass call. The indent is restored in a finally block, and the method then logs either its
 * exit (with the result where there is one) or the exception. When a flag is off, the only visible
 * difference from the superclass is that any Throwable is passed through ExceptionUtil.rethrow.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.sql.DatabaseType;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

/**
 * JIT subclass of OracleDatabase.
 */
final public class OracleDatabase_DJC extends OracleDatabase {
  /**
   * Each flag is fixed at class initialization, so changing trace settings afterwards has no
   * effect on this class; the key string matches the one used in the enter and exit calls of the
   * same method.
   */
  private static final boolean traceAppendSQL = TraceLog.trace("com.sybase.djc.sql.jit.OracleDatabase.appendSQL");
  private static final boolean traceCall = TraceLog.trace("com.sybase.djc.sql.jit.OracleDatabase.call");
  private static final boolean traceCreate = TraceLog.trace("com.sybase.djc.sql.jit.OracleDatabase.create");
  private static final boolean traceGetConnection = TraceLog.trace("com.sybase.djc.sql.jit.OracleDatabase.getConnection");
  private static final boolean traceGetDataSourceName = TraceLog.trace("com.sybase.djc.sql.jit.OracleDatabase.getDataSourceName");
  private static final boolean traceGetDataSourceProperties = TraceLog.trace("com.sybase.djc.sql.jit.OracleDatabase.getDataSourceProperties");
  private static final boolean traceGetDatabaseType = TraceLog.trace("com.sybase.djc.sql.jit.OracleDatabase.getDatabaseType");
  private static final boolean traceInit = TraceLog.trace("com.sybase.djc.sql.jit.OracleDatabase.init");

  /**
   * Append SQL.
   */
  public void appendSQL(StringBuffer sb, String sql) {
    // The outer try covers both the entry log and the superclass call, so a failure in either one
    // is reported through exitWithException before being rethrown.
    try {
      if (traceAppendSQL) {
        TraceLog.enter("com.sybase.djc.sql.jit.OracleDatabase.appendSQL", new Object[] { sb, sql });
        // The +2 here is paired with the -2 in the finally below, so trace lines written by nested
        // calls inside the superclass method appear indented, and the indent is undone even when
        // that method throws.
        TraceLog.setIndent(2);
      }
      try {
        // The finally restores the indent before the outer catch logs the exception, so the exit
        // line prints at the same depth as the matching enter line.
        super.appendSQL(sb, sql);
      } finally {
        if (traceAppendSQL) TraceLog.setIndent(-2);
      }
    } catch (Throwable t) {
      if (traceAppendSQL) TraceLog.exitWithException("com.sybase.djc.sql.jit.OracleDatabase.appendSQL", t);
      // Written as a throw so the compiler treats the catch as never completing normally; this is
      // what lets the trailing code use result and skip the exit log after a failure.
      throw ExceptionUtil.rethrow(t);
    }
    // Only a normal return reaches here, and a void method logs exit without a result.
    if (traceAppendSQL) TraceLog.exit("com.sybase.djc.sql.jit.OracleDatabase.appendSQL");
  }
  /**
   * Call
   */
  public OracleStatementBlock call(BatchKey batchKey, OracleConnection connection, int sqlMode, boolean isQuery, String sql, List sqlTypes) {
    OracleStatementBlock result;
    try {
      if (traceCall) {
        // The int and boolean arguments are boxed so they fit into the Object array passed to the
        // trace.
        TraceLog.enter("com.sybase.djc.sql.jit.OracleDatabase.call", new Object[] { batchKey, connection, new Integer(sqlMode), new Boolean(isQuery), sql, sqlTypes });
        TraceLog.setIndent(2);
      }
      try {
        // result is definitely assigned past the try, because every path through the catch ends in
        // a throw.
        result = super.call(batchKey, connection, sqlMode, isQuery, sql, sqlTypes);
      } finally {
        if (traceCall) TraceLog.setIndent(-2);
      }
    } catch (Throwable t) {
      if (traceCall) TraceLog.exitWithException("com.sybase.djc.sql.jit.OracleDatabase.call", t);
      throw ExceptionUtil.rethrow(t);
    }
    // The returned block is logged as is; the trace never replaces or alters it.
    if (traceCall) TraceLog.exitWithResult("com.sybase.djc.sql.jit.OracleDatabase.call", result);
    return result;
  }
  /**
   * Create
   */
  public OracleDatabase.BatchStatementBlocks create(BatchKey batchKey, OracleConnection connection, int sqlMode, boolean isQuery, String sql, List sqlTypes) {
    OracleDatabase.BatchStatementBlocks result;
    try {
      if (traceCreate) {
        TraceLog.enter("com.sybase.djc.sql.jit.OracleDatabase.create", new Object[] { batchKey, connection, new Integer(sqlMode), new Boolean(isQuery), sql, sqlTypes });
        TraceLog.setIndent(2);
      }
      try {
        // Argument order is passed through unchanged from call's signature to the superclass
        // create.
        result = super.create(batchKey, connection, sqlMode, isQuery, sql, sqlTypes);
      } finally {
        if (traceCreate) TraceLog.setIndent(-2);
      }
    } catch (Throwable t) {
      if (traceCreate) TraceLog.exitWithException("com.sybase.djc.sql.jit.OracleDatabase.create", t);
      throw ExceptionUtil.rethrow(t);
    }
    if (traceCreate) TraceLog.exitWithResult("com.sybase.djc.sql.jit.OracleDatabase.create", result);
    return result;
  }
  /**
   * Returns a new database connection.
   * @return a database connection.
   */
  public Connection getConnection() throws SQLException {
    Connection result;
    try {
      if (traceGetConnection) {
        // Methods without parameters pass the shared empty array instead of allocating a new one
        // on every call.
        TraceLog.enter("com.sybase.djc.sql.jit.OracleDatabase.getConnection", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getConnection();
      } finally {
        if (traceGetConnection) TraceLog.setIndent(-2);
      }
    } catch (Throwable t) {
      if (traceGetConnection) TraceLog.exitWithException("com.sybase.djc.sql.jit.OracleDatabase.getConnection", t);
      // SQLException is declared by this method, so it is rethrown with its own type, and callers
      // catching SQLException still see it; any other Throwable goes through rethrow.
      if (t instanceof SQLException) throw (SQLException)t;   // declared
      throw ExceptionUtil.rethrow(t);  // undeclared or error
    }
    if (traceGetConnection) TraceLog.exitWithResult("com.sybase.djc.sql.jit.OracleDatabase.getConnection", result);
    return result;
  }
  /*
   * Returns the data source name.
   * @return the data source name.
   */
  public String getDataSourceName() {
    String result;
    try {
      if (traceGetDataSourceName) {
        TraceLog.enter("com.sybase.djc.sql.jit.OracleDatabase.getDataSourceName", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        // The getters follow the same pattern: delegate, then log the returned value only when
        // tracing is on.
        result = super.getDataSourceName();
      } finally {
        if (traceGetDataSourceName) TraceLog.setIndent(-2);
      }
    } catch (Throwable t) {
      if (traceGetDataSourceName) TraceLog.exitWithException("com.sybase.djc.sql.jit.OracleDatabase.getDataSourceName", t);
      throw ExceptionUtil.rethrow(t);
    }
    if (traceGetDataSourceName) TraceLog.exitWithResult("com.sybase.djc.sql.jit.OracleDatabase.getDataSourceName", result);
    return result;
  }
  /**
   * Returns the data source properties.
   * @return the data source properties.
   */
  public PropertyMap getDataSourceProperties() {
    PropertyMap result;
    try {
      if (traceGetDataSourceProperties) {
        TraceLog.enter("com.sybase.djc.sql.jit.OracleDatabase.getDataSourceProperties", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getDataSourceProperties();
      } finally {
        if (traceGetDataSourceProperties) TraceLog.setIndent(-2);
      }
    } catch (Throwable t) {
      if (traceGetDataSourceProperties) TraceLog.exitWithException("com.sybase.djc.sql.jit.OracleDatabase.getDataSourceProperties", t);
      throw ExceptionUtil.rethrow(t);
    }
    if (traceGetDataSourceProperties) TraceLog.exitWithResult("com.sybase.djc.sql.jit.OracleDatabase.getDataSourceProperties", result);
    return result;
  }
  /**
   * Returns the database type.
   * @return the database type.
   */
  public DatabaseType getDatabaseType() {
    DatabaseType result;
    try {
      if (traceGetDatabaseType) {
        TraceLog.enter("com.sybase.djc.sql.jit.OracleDatabase.getDatabaseType", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getDatabaseType();
      } finally {
        if (traceGetDatabaseType) TraceLog.setIndent(-2);
      }
    } catch (Throwable t) {
      if (traceGetDatabaseType) TraceLog.exitWithException("com.sybase.djc.sql.jit.OracleDatabase.getDatabaseType", t);
      throw ExceptionUtil.rethrow(t);
    }
    if (traceGetDatabaseType) TraceLog.exitWithResult("com.sybase.djc.sql.jit.OracleDatabase.getDatabaseType", result);
    return result;
  }
  /**
   * Initialize.
   */
  public void init(String dataSourceName, DataSource dataSource) {
    try {
      if (traceInit) {
        TraceLog.enter("com.sybase.djc.sql.jit.OracleDatabase.init", new Object[] { dataSourceName, dataSource });
        TraceLog.setIndent(2);
      }
      try {
        // The data source name and DataSource are logged on entry, then passed unchanged to the
        // superclass.
        super.init(dataSourceName, dataSource);
      } finally {
        if (traceInit) TraceLog.setIndent(-2);
      }
    } catch (Throwable t) {
      if (traceInit) TraceLog.exitWithException("com.sybase.djc.sql.jit.OracleDatabase.init", t);
      throw ExceptionUtil.rethrow(t);
    }
    // As with appendSQL, a void method logs a plain exit with no result.
    if (traceInit) TraceLog.exit("com.sybase.djc.sql.jit.OracleDatabase.init");
  }
}

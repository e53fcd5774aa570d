/*
 * Wraps the inherited SybaseDatabase operations in entry and exit tracing, passing each call's
 * arguments unchanged to the superclass and returning its result. Each traced operation has its
 * own static flag, read once when the class loads, so tracing is switched on per method. When a
 * flag is set, the wrapper records the arguments on entry and indents by two while the superclass
 * runs. It restores the indent in a finally block, then records either the result or the thrown
 * exception. The dead-connection notice works differently: it goes through the shared Log and a
 * message bundle rather than TraceLog.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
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
 * {@link SybaseDatabase} subclass that adds entry/exit tracing and logging
 * around the inherited operations.
 */
public final class SybaseDatabase_DJC extends SybaseDatabase {
  /**
   * Per-method trace switches. They are final and assigned only in the static initializer, so each
   * keeps the value TraceLog reported when the class was loaded.
   */
  private static final boolean traceCall;
  private static final boolean traceCreate;
  private static final boolean traceGetCommitBegin;
  private static final boolean traceGetConnection;
  private static final boolean traceGetDataSourceName;
  private static final boolean traceGetDataSourceProperties;
  private static final boolean traceGetDatabaseType;
  private static final boolean traceGetUnmanagedConnection;
  /**
   * Shared by all instances and used only by infoDroppingDeadConnection. It is looked up for the
   * SybaseDatabase class rather than this subclass, so its messages carry the superclass's name.
   */
  static Log log;
  private static final boolean traceInit;
  private static final boolean traceIsSqlAnywhere;
  private static final boolean traceReleaseUnmanagedConnection;

  static {
    // Each key is the superclass's fully qualified method name, the same string that the matching
    // wrapper passes to enter and exit, so one name switches a method's tracing and labels its
    // output.
    traceCall = TraceLog.trace("com.sybase.djc.sql.jit.SybaseDatabase.call");
    traceCreate =
        TraceLog
            .trace("com.sybase.djc.sql.jit.SybaseDatabase.create");
    traceGetCommitBegin =
        TraceLog
            .trace("com.sybase.djc.sql.jit.SybaseDatabase.getCommitBegin");
    traceGetConnection =
        TraceLog
            .trace("com.sybase.djc.sql.jit.SybaseDatabase.getConnection");
    traceGetDataSourceName =
        TraceLog
            .trace("com.sybase.djc.sql.jit.SybaseDatabase.getDataSourceName");
    traceGetDataSourceProperties =
        TraceLog
            .trace("com.sybase.djc.sql.jit.SybaseDatabase.getDataSourceProperties");
    traceGetDatabaseType =
        TraceLog
            .trace("com.sybase.djc.sql.jit.SybaseDatabase.getDatabaseType");
    traceGetUnmanagedConnection =
        TraceLog
            .trace("com.sybase.djc.sql.jit.SybaseDatabase.getUnmanagedConnection");
    // The log is fetched in the same initializer as the trace flags; none of these lookups depends
    // on another, so their order is free.
    log =
        LogManager.getInstance().getLog(
            com.sybase.djc.sql.jit.SybaseDatabase.class);
    traceInit =
        TraceLog
            .trace("com.sybase.djc.sql.jit.SybaseDatabase.init");
    traceIsSqlAnywhere =
        TraceLog
            .trace("com.sybase.djc.sql.jit.SybaseDatabase.isSqlAnywhere");
    traceReleaseUnmanagedConnection =
        TraceLog
            .trace("com.sybase.djc.sql.jit.SybaseDatabase.releaseUnmanagedConnection");
  }

  /**
   * Invoke the specified stored procedure.
   * @param args an argument list for the template
   * @return the stored procedure that was called
   */
  @Override
  public SybaseStoredProcedure call(BatchKey key,
      SybaseConnection con, int columns, boolean keepUpdateCounts,
      String vendorID, List args) {
    // Declared outside the try blocks so the result can still be traced and returned after them.
    // The compiler accepts reading it there because every exception path ends in a throw.
    SybaseStoredProcedure theSybaseStoredProcedure;
    try {
      // The trace argument array holds Objects, so the int and boolean parameters are boxed before
      // they are recorded.
      if (traceCall) {
        TraceLog
            .enter(
                "com.sybase.djc.sql.jit.SybaseDatabase.call",
                new Object[] {
                    key,
                    con,
                    new Integer(columns),
                    new Boolean(keepUpdateCounts),
                    vendorID, args});
        // Indenting by two here makes any trace output from inside super.call nest under this
        // entry.
        TraceLog.setIndent(2);
      }
      try {
        theSybaseStoredProcedure =
            super.call(key, con, columns, keepUpdateCounts,
                vendorID, args);
      } finally {
        // Undoing the indent in the finally block keeps increments and decrements paired even when
        // the superclass throws. Without it, each failure would leave all later trace output
        // shifted two more places.
        if (traceCall) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable exception) {
      if (traceCall) {
        TraceLog
            .exitWithException(
                "com.sybase.djc.sql.jit.SybaseDatabase.call",
                exception);
      }
      // The value ExceptionUtil.rethrow returns is thrown, so the compiler treats this branch as
      // finished. This method declares no checked exceptions, so the exception reaches callers as
      // whatever that helper produces.
      throw ExceptionUtil.rethrow(exception);
    }
    // Reached only after a normal return from the superclass, so the result is recorded exactly
    // once and never after an exception record.
    if (traceCall) {
      TraceLog.exitWithResult(
          "com.sybase.djc.sql.jit.SybaseDatabase.call",
          theSybaseStoredProcedure);
    }
    return theSybaseStoredProcedure;
  }

  /**
   * Create a set of stored procedures based on the templates associated with a
   * given {@link BatchKey}.
   * @param key  a batch key
   * @param con  a connection
   * @param vendorID  a vendor ID
   * @param args an argument list for the templates
   * @return the newly created stored procedures
   */
  @Override
  public SybaseDatabase.BatchProcedures create(BatchKey key,
      SybaseConnection con, int columns, boolean keepUpdateCounts,
      String vendorID, List args) {
    // Follows the same pattern as call, with the same six arguments boxed and traced, but returns
    // the superclass's BatchProcedures group.
    SybaseDatabase.BatchProcedures theBatchProcedures;
    try {
      if (traceCreate) {
        TraceLog
            .enter(
                "com.sybase.djc.sql.jit.SybaseDatabase.create",
                new Object[] {
                    key,
                    con,
                    new Integer(columns),
                    new Boolean(keepUpdateCounts),
                    vendorID, args});
        TraceLog.setIndent(2);
      }
      try {
        theBatchProcedures =
            super.create(key, con, columns, keepUpdateCounts,
                vendorID, args);
      } finally {
        if (traceCreate) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable exception) {
      if (traceCreate) {
        TraceLog
            .exitWithException(
                "com.sybase.djc.sql.jit.SybaseDatabase.create",
                exception);
      }
      // An exception raised while the batch is built is recorded under the create name before it
      // is rethrown.
      throw ExceptionUtil.rethrow(exception);
    }
    if (traceCreate) {
      TraceLog.exitWithResult(
          "com.sybase.djc.sql.jit.SybaseDatabase.create",
          theBatchProcedures);
    }
    return theBatchProcedures;
  }

  /**
   * Get the stored procedure used for begin-commit statements.
   * @return a {@link SybaseStoredProcedure}
   */
  @Override
  public SybaseStoredProcedure getCommitBegin() {
    SybaseStoredProcedure theSybaseStoredProcedure;
    try {
      // The method takes no arguments, so the shared empty array from ArrayUtil is recorded as the
      // argument list.
      if (traceGetCommitBegin) {
        TraceLog
            .enter(
                "com.sybase.djc.sql.jit.SybaseDatabase.getCommitBegin",
                ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        theSybaseStoredProcedure = super.getCommitBegin();
      } finally {
        if (traceGetCommitBegin) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable exception) {
      if (traceGetCommitBegin) {
        TraceLog
            .exitWithException(
                "com.sybase.djc.sql.jit.SybaseDatabase.getCommitBegin",
                exception);
      }
      throw ExceptionUtil.rethrow(exception);
    }
    if (traceGetCommitBegin) {
      TraceLog
          .exitWithResult(
              "com.sybase.djc.sql.jit.SybaseDatabase.getCommitBegin",
              theSybaseStoredProcedure);
    }
    return theSybaseStoredProcedure;
  }

  /**
   * Get a managed connection for this database.
   * @return a connection
   * @exception SQLException  if the connection could not be established
   */
  @Override
  public Connection getConnection() throws SQLException {
    // Holds the connection from the superclass so it can be recorded in the exit trace before
    // being returned.
    Connection theConnection;
    try {
      if (traceGetConnection) {
        TraceLog
            .enter(
                "com.sybase.djc.sql.jit.SybaseDatabase.getConnection",
                ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        theConnection = super.getConnection();
      } finally {
        if (traceGetConnection) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable exception) {
      if (traceGetConnection) {
        TraceLog
            .exitWithException(
                "com.sybase.djc.sql.jit.SybaseDatabase.getConnection",
                exception);
      }
      // An SQLException is rethrown as itself so callers still see the checked type this method
      // declares. Anything else goes through ExceptionUtil like the other wrappers.
      if (exception instanceof SQLException) {
        throw (SQLException) exception;
      } else {
        throw ExceptionUtil.rethrow(exception);
      }
    }
    // The connection object itself is recorded as the result, so the trace shows whatever its own
    // string form prints.
    if (traceGetConnection) {
      TraceLog
          .exitWithResult(
              "com.sybase.djc.sql.jit.SybaseDatabase.getConnection",
              theConnection);
    }
    return theConnection;
  }

  /**
   * Get the data source name for this database.
   * @return a data source name
   */
  @Override
  public String getDataSourceName() {
    String theString;
    try {
      if (traceGetDataSourceName) {
        TraceLog
            .enter(
                "com.sybase.djc.sql.jit.SybaseDatabase.getDataSourceName",
                ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        // The name comes straight from the superclass and is recorded unchanged.
        theString = super.getDataSourceName();
      } finally {
        if (traceGetDataSourceName) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable exception) {
      if (traceGetDataSourceName) {
        TraceLog
            .exitWithException(
                "com.sybase.djc.sql.jit.SybaseDatabase.getDataSourceName",
                exception);
      }
      throw ExceptionUtil.rethrow(exception);
    }
    if (traceGetDataSourceName) {
      TraceLog
          .exitWithResult(
              "com.sybase.djc.sql.jit.SybaseDatabase.getDataSourceName",
              theString);
    }
    return theString;
  }

  /**
   * Get the properties for this data source.
   * @return a property map
   */
  @Override
  public PropertyMap getDataSourceProperties() {
    PropertyMap thePropertyMap;
    try {
      if (traceGetDataSourceProperties) {
        TraceLog
            .enter(
                "com.sybase.djc.sql.jit.SybaseDatabase.getDataSourceProperties",
                ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        // The map comes straight from the superclass and is recorded unchanged.
        thePropertyMap = super.getDataSourceProperties();
      } finally {
        if (traceGetDataSourceProperties) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable exception) {
      if (traceGetDataSourceProperties) {
        TraceLog
            .exitWithException(
                "com.sybase.djc.sql.jit.SybaseDatabase.getDataSourceProperties",
                exception);
      }
      throw ExceptionUtil.rethrow(exception);
    }
    if (traceGetDataSourceProperties) {
      TraceLog
          .exitWithResult(
              "com.sybase.djc.sql.jit.SybaseDatabase.getDataSourceProperties",
              thePropertyMap);
    }
    return thePropertyMap;
  }

  /**
   * Get the type object for this database.
   * @return a {@link DatabaseType}
   */
  @Override
  public DatabaseType getDatabaseType() {
    DatabaseType theDatabaseType;
    try {
      if (traceGetDatabaseType) {
        TraceLog
            .enter(
                "com.sybase.djc.sql.jit.SybaseDatabase.getDatabaseType",
                ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        // The type object comes straight from the superclass and is recorded unchanged.
        theDatabaseType = super.getDatabaseType();
      } finally {
        if (traceGetDatabaseType) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable exception) {
      if (traceGetDatabaseType) {
        TraceLog
            .exitWithException(
                "com.sybase.djc.sql.jit.SybaseDatabase.getDatabaseType",
                exception);
      }
      throw ExceptionUtil.rethrow(exception);
    }
    if (traceGetDatabaseType) {
      TraceLog
          .exitWithResult(
              "com.sybase.djc.sql.jit.SybaseDatabase.getDatabaseType",
              theDatabaseType);
    }
    return theDatabaseType;
  }

  /**
   * Get an unmanaged connection for this database.
   * @return a connection
   * @exception SQLException  if an error happens during the connection setup
   */
  @Override
  public Connection getUnmanagedConnection() throws SQLException {
    // Mirrors getConnection but fetches an unmanaged connection. The connection returned here is
    // the one a caller later passes to releaseUnmanagedConnection.
    Connection theConnection;
    try {
      if (traceGetUnmanagedConnection) {
        TraceLog
            .enter(
                "com.sybase.djc.sql.jit.SybaseDatabase.getUnmanagedConnection",
                ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        theConnection = super.getUnmanagedConnection();
      } finally {
        if (traceGetUnmanagedConnection) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable exception) {
      if (traceGetUnmanagedConnection) {
        TraceLog
            .exitWithException(
                "com.sybase.djc.sql.jit.SybaseDatabase.getUnmanagedConnection",
                exception);
      }
      // As in getConnection, an SQLException keeps its checked type so it matches the throws
      // clause; other throwables go through ExceptionUtil.
      if (exception instanceof SQLException) {
        throw (SQLException) exception;
      } else {
        throw ExceptionUtil.rethrow(exception);
      }
    }
    if (traceGetUnmanagedConnection) {
      TraceLog
          .exitWithResult(
              "com.sybase.djc.sql.jit.SybaseDatabase.getUnmanagedConnection",
              theConnection);
    }
    return theConnection;
  }

  /**
   * Has no trace wrapper. It checks log.info() first, so the message bundle is looked up and
   * formatted only when info logging is enabled.
   */
  @Override
  public void infoDroppingDeadConnection(String dsName) {
    if (log.info()) {
      String msg = format_infoDroppingDeadConnection(dsName);
      // The instance and the method name are passed along with the text so the log entry can name
      // where it came from.
      log.info(this, "infoDroppingDeadConnection", msg);
    }
  }

  /**
   * Builds the dead-connection text by looking up a fixed key in the shared LogMessageBundle. The
   * data source name is the only substitution argument, passed as a one-element array.
   */
  public String format_infoDroppingDeadConnection(String dsName) {
    Object[] logArgs;
    LogMessageBundle msgBundle;
    String key;
    String logMsg;
    logArgs = new Object[] {dsName};
    msgBundle =
        LogMessageBundle
            .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    // Key under which the message text is stored in the bundle, named after the superclass method.
    key =
        "com.sybase.djc.sql.jit.SybaseDatabase.infoDroppingDeadConnection";
    logMsg = msgBundle.getLogMessage(key, logArgs);

    String theString = logMsg;
    return theString;
  }

  /**
   * Initialize a database.
   * @param dsName  a data source name
   * @param ds  a data source
   */
  @Override
  public void init(String dsName, DataSource ds) {
    // Wrapped like the other operations, with the data source name and data source as the traced
    // arguments.
    try {
      if (traceInit) {
        TraceLog.enter(
            "com.sybase.djc.sql.jit.SybaseDatabase.init",
            new Object[] {dsName, ds});
        TraceLog.setIndent(2);
      }
      try {
        // Initialization itself happens entirely in the superclass; this override only adds
        // tracing around it.
        super.init(dsName, ds);
      } finally {
        if (traceInit) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable exception) {
      if (traceInit) {
        TraceLog
            .exitWithException(
                "com.sybase.djc.sql.jit.SybaseDatabase.init",
                exception);
      }
      throw ExceptionUtil.rethrow(exception);
    }
    // The method returns nothing, so the plain exit record is used instead of exitWithResult.
    if (traceInit) {
      TraceLog.exit("com.sybase.djc.sql.jit.SybaseDatabase.init");
    }
  }

  /**
   * Report whether this database is actually SQLAnywhere.
   * @return <b>true</b> if the database is really SQLAnywhere
   */
  @Override
  public boolean isSqlAnywhere() {
    // The name isNative holds the superclass's SQL Anywhere answer.
    boolean isNative;
    try {
      if (traceIsSqlAnywhere) {
        TraceLog
            .enter(
                "com.sybase.djc.sql.jit.SybaseDatabase.isSqlAnywhere",
                ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        // The check itself is done by the superclass; this wrapper only traces around it.
        isNative = super.isSqlAnywhere();
      } finally {
        if (traceIsSqlAnywhere) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable exception) {
      if (traceIsSqlAnywhere) {
        TraceLog
            .exitWithException(
                "com.sybase.djc.sql.jit.SybaseDatabase.isSqlAnywhere",
                exception);
      }
      throw ExceptionUtil.rethrow(exception);
    }
    // The primitive result is boxed to a Boolean for the exit record, while the primitive value
    // itself is what gets returned.
    if (traceIsSqlAnywhere) {
      TraceLog
          .exitWithResult(
              "com.sybase.djc.sql.jit.SybaseDatabase.isSqlAnywhere",
              new Boolean(isNative));
    }
    return isNative;
  }

  /**
   * Release an unmanaged connection.
   * @param con  a connection
   */
  @Override
  public void releaseUnmanagedConnection(Connection con) {
    // Traces the connection being handed back, normally one obtained from getUnmanagedConnection,
    // as the only argument.
    try {
      if (traceReleaseUnmanagedConnection) {
        TraceLog
            .enter(
                "com.sybase.djc.sql.jit.SybaseDatabase.releaseUnmanagedConnection",
                new Object[] {con});
        TraceLog.setIndent(2);
      }
      try {
        // Any exception from the release is recorded below and then rethrown through
        // ExceptionUtil, since this method declares no checked exceptions.
        super.releaseUnmanagedConnection(con);
      } finally {
        if (traceReleaseUnmanagedConnection) {
          TraceLog.setIndent(-2);
        }
      }
    } catch (Throwable exception) {
      if (traceReleaseUnmanagedConnection) {
        TraceLog
            .exitWithException(
                "com.sybase.djc.sql.jit.SybaseDatabase.releaseUnmanagedConnection",
                exception);
      }
      throw ExceptionUtil.rethrow(exception);
    }
    // As with init, nothing is returned, so only a plain exit is recorded, and only after the
    // superclass finished without throwing.
    if (traceReleaseUnmanagedConnection) {
      TraceLog
          .exit("com.sybase.djc.sql.jit.SybaseDatabase.releaseUnmanagedConnection");
    }
  }
}

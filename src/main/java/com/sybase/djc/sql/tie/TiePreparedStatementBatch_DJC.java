/*
 * Splits statement calls between two targets. Most JDBC methods go straight to the object returned
 * by noDelegate(). Close, the no-argument executeQuery, getParameter, getWarnings, isReady and the
 * two-argument scalar, string, byte-array, object and date/time setters instead call the
 * superclass inside optional tracing. Each traced method is switched by its own static flag, read
 * from TraceLog once when the class loads. A traced call logs entry with its arguments and indents
 * nested output by two. It restores the indent in a finally block, then logs either the result or
 * the exception. Three format methods build message text without reading any instance state.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FormatBuffer;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Declared final, so the per-method choice between super and noDelegate() made below cannot be
 * changed by overriding in a subclass; any rerouting has to be done by editing the method here.
 */
public final class TiePreparedStatementBatch_DJC extends TiePreparedStatementBatch {
   /**
    * Each flag is computed once, during class initialization, by asking TraceLog about a key made
    * of the superclass's qualified name plus a method name. Because the fields are static final, a
    * trace setting changed after the class has loaded does not affect these booleans. When a flag
    * is false, its method skips allocating argument arrays and boxing primitives entirely.
    */
   private final static boolean traceClose = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.close");
   private final static boolean traceExecuteQuery = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.executeQuery");
   private final static boolean traceGetParameter = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.getParameter");
   private final static boolean traceGetWarnings = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.getWarnings");
   private final static boolean traceIsReady = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.isReady");
   private final static boolean traceSetBoolean = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setBoolean");
   private final static boolean traceSetByte = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setByte");
   private final static boolean traceSetBytes = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setBytes");
   /**
    * Setter flags are keyed only by method name, yet only the two-argument overload consults each
    * one; setDate, setTime and setTimestamp with a Calendar never read traceSetDate, traceSetTime
    * or traceSetTimestamp.
    */
   private final static boolean traceSetDate = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setDate");
   private final static boolean traceSetDouble = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setDouble");
   private final static boolean traceSetFloat = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setFloat");
   private final static boolean traceSetInt = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setInt");
   private final static boolean traceSetLong = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setLong");
   private final static boolean traceSetObject = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setObject");
   private final static boolean traceSetShort = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setShort");
   private final static boolean traceSetString = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setString");
   private final static boolean traceSetTime = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setTime");
   private final static boolean traceSetTimestamp = TraceLog.trace("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setTimestamp");

   /**
    * Methods whose whole body is one noDelegate() call bypass both the superclass and tracing.
    * Whatever noDelegate() returns must accept the call, and any exception it throws reaches the
    * caller unchanged because nothing here catches it.
    */
   public void addBatch() throws SQLException {
      noDelegate().addBatch();
   }

   public void addBatch(String sql) throws SQLException {
      noDelegate().addBatch(sql);
   }

   public void cancel() throws SQLException {
      noDelegate().cancel();
   }

   public void clearBatch() throws SQLException {
      noDelegate().clearBatch();
   }

   public void clearParameters() throws SQLException {
      noDelegate().clearParameters();
   }

   public void clearWarnings() throws SQLException {
      noDelegate().clearWarnings();
   }

   /**
    * Close is routed to super rather than noDelegate(), so any cleanup it performs happens there.
    * The trace entry uses the shared empty array as the argument list instead of allocating a new
    * one on every call.
    */
   public void close() throws SQLException {
      // The outer try catches every Throwable so that it can be logged before leaving. The inner
      // try/finally sits inside it, so the two-step indent is undone before exitWithException
      // writes. The exception record therefore appears at the caller's indentation level.
      try {
         if (traceClose) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
         }
         try {
            super.close();
         }
         finally {
            if (traceClose) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceClose) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.close", throwable);
         }
         // An SQLException is rethrown as the same object, so callers see the declared checked
         // type. Any other Throwable goes through ExceptionUtil.rethrow, and the throw keyword in
         // front lets the compiler treat that path as ending the method.
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      // Reached only when super.close() returned normally, so a failing close writes
      // exitWithException and never a second, plain exit record.
      if (traceClose) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.close");
      }
   }

   /**
    * The no-argument execute and executeUpdate go to noDelegate() untraced, while the no-argument
    * executeQuery below is served by super. The target is chosen per method, not per kind of call.
    */
   public boolean execute() throws SQLException {
      boolean returnValue = noDelegate().execute();
      return returnValue;
   }

   public boolean execute(String sql) throws SQLException {
      boolean returnValue = noDelegate().execute(sql);
      return returnValue;
   }

   public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
      boolean returnValue = noDelegate().execute(sql, autoGeneratedKeys);
      return returnValue;
   }

   public boolean execute(String sql, int[] columnIndexes) throws SQLException {
      boolean returnValue = noDelegate().execute(sql, columnIndexes);
      return returnValue;
   }

   public boolean execute(String sql, String[] columnNames) throws SQLException {
      boolean returnValue = noDelegate().execute(sql, columnNames);
      return returnValue;
   }

   /**
    * Returns the update-count array exactly as noDelegate() produced it; this method neither
    * copies nor inspects its contents.
    */
   public int[] executeBatch() throws SQLException {
      int[] returnValue = noDelegate().executeBatch();
      return returnValue;
   }

   /**
    * The ResultSet comes from super.executeQuery(). When tracing is on, that same object is also
    * passed to exitWithResult. returnValue is assigned on every path that reaches the final
    * return, because any failure leaves through the catch block first.
    */
   public ResultSet executeQuery() throws SQLException {
      ResultSet returnValue;
      try {
         if (traceExecuteQuery) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.executeQuery", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
         }
         try {
            returnValue = super.executeQuery();
         }
         finally {
            if (traceExecuteQuery) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceExecuteQuery) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.executeQuery", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceExecuteQuery) {
         TraceLog.exitWithResult("com.sybase.djc.sql.tie.TiePreparedStatementBatch.executeQuery", returnValue);
      }
      return returnValue;
   }

   /**
    * This SQL-text overload goes to noDelegate(), unlike the parameterless executeQuery above. It
    * therefore skips both the superclass and the traceExecuteQuery flag.
    */
   public ResultSet executeQuery(String sql) throws SQLException {
      ResultSet returnValue = noDelegate().executeQuery(sql);
      return returnValue;
   }

   public int executeUpdate() throws SQLException {
      int returnValue = noDelegate().executeUpdate();
      return returnValue;
   }

   public int executeUpdate(String sql) throws SQLException {
      int returnValue = noDelegate().executeUpdate(sql);
      return returnValue;
   }

   public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
      int returnValue = noDelegate().executeUpdate(sql, autoGeneratedKeys);
      return returnValue;
   }

   public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
      int returnValue = noDelegate().executeUpdate(sql, columnIndexes);
      return returnValue;
   }

   public int executeUpdate(String sql, String[] columnNames) throws SQLException {
      int returnValue = noDelegate().executeUpdate(sql, columnNames);
      return returnValue;
   }

   /**
    * Returns a constant message and reads no fields, so it gives the same text whatever state the
    * statement is in.
    */
   public String formatJitDriverWrapperRequired() {
      String returnValue = "JIT driver wrapper is required to use prefetch with SQL Anywhere";
      return returnValue;
   }

   /**
    * Builds the text as a fixed header line ending in a newline, followed by whatever
    * FormatBuffer.format appends for the query. For a query of "select 1", the header is always
    * the first line, and the formatted query begins on the second.
    */
   public String formatPrefetchingUsingQueryBatch(String query) {
      FormatBuffer buffer = new FormatBuffer();
      buffer.append("prefetching using query batch:\n");
      buffer.format(query);
      String returnValue = buffer.toString();
      return returnValue;
   }

   /**
    * Constant message with no dependence on instance state, built the same way as
    * formatJitDriverWrapperRequired.
    */
   public String formatStoredProcedureIsNotReady() {
      String returnValue = "stored procedure is not ready - prefetch inactive";
      return returnValue;
   }

   /**
    * Hands back whatever connection noDelegate() reports; neither this class nor the superclass
    * supplies one here.
    */
   public Connection getConnection() throws SQLException {
      Connection returnValue = noDelegate().getConnection();
      return returnValue;
   }

   /**
    * Fetch direction, fetch size, max rows, max field size, query timeout, poolability and
    * result-set properties are all read from noDelegate(). Their setters also go there, so each
    * get and its set use the same route, and this class stores none of these values.
    */
   public int getFetchDirection() throws SQLException {
      int returnValue = noDelegate().getFetchDirection();
      return returnValue;
   }

   public int getFetchSize() throws SQLException {
      int returnValue = noDelegate().getFetchSize();
      return returnValue;
   }

   public ResultSet getGeneratedKeys() throws SQLException {
      ResultSet returnValue = noDelegate().getGeneratedKeys();
      return returnValue;
   }

   public int getMaxFieldSize() throws SQLException {
      int returnValue = noDelegate().getMaxFieldSize();
      return returnValue;
   }

   public int getMaxRows() throws SQLException {
      int returnValue = noDelegate().getMaxRows();
      return returnValue;
   }

   public ResultSetMetaData getMetaData() throws SQLException {
      ResultSetMetaData returnValue = noDelegate().getMetaData();
      return returnValue;
   }

   public boolean getMoreResults() throws SQLException {
      boolean returnValue = noDelegate().getMoreResults();
      return returnValue;
   }

   public boolean getMoreResults(int arg) throws SQLException {
      boolean returnValue = noDelegate().getMoreResults(arg);
      return returnValue;
   }

   /**
    * Returns the superclass's parameter object with tracing around the call. returnValue is
    * assigned only when super.getParameter returns normally; otherwise the catch block ends the
    * method.
    */
   public Object getParameter() {
      Object returnValue;
      try {
         if (traceGetParameter) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.getParameter", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
         }
         try {
            returnValue = super.getParameter();
         }
         finally {
            if (traceGetParameter) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceGetParameter) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.getParameter", throwable);
         }
         // There is no SQLException test here, because getParameter declares no checked exception.
         // Every caught Throwable goes through ExceptionUtil.rethrow.
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceGetParameter) {
         TraceLog.exitWithResult("com.sybase.djc.sql.tie.TiePreparedStatementBatch.getParameter", returnValue);
      }
      return returnValue;
   }

   public ParameterMetaData getParameterMetaData() throws SQLException {
      ParameterMetaData returnValue = noDelegate().getParameterMetaData();
      return returnValue;
   }

   public int getQueryTimeout() throws SQLException {
      int returnValue = noDelegate().getQueryTimeout();
      return returnValue;
   }

   /**
    * Comes from noDelegate(), while the no-argument executeQuery is served by super, so these two
    * calls reach different targets.
    */
   public ResultSet getResultSet() throws SQLException {
      ResultSet returnValue = noDelegate().getResultSet();
      return returnValue;
   }

   public int getResultSetConcurrency() throws SQLException {
      int returnValue = noDelegate().getResultSetConcurrency();
      return returnValue;
   }

   public int getResultSetHoldability() throws SQLException {
      int returnValue = noDelegate().getResultSetHoldability();
      return returnValue;
   }

   public int getResultSetType() throws SQLException {
      int returnValue = noDelegate().getResultSetType();
      return returnValue;
   }

   public int getUpdateCount() throws SQLException {
      int returnValue = noDelegate().getUpdateCount();
      return returnValue;
   }

   /**
    * Read through super with tracing. The returned warning object is passed to exitWithResult when
    * tracing is on, and is returned unchanged either way.
    */
   public SQLWarning getWarnings() throws SQLException {
      SQLWarning returnValue;
      try {
         if (traceGetWarnings) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.getWarnings", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
         }
         try {
            returnValue = super.getWarnings();
         }
         finally {
            if (traceGetWarnings) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceGetWarnings) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.getWarnings", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceGetWarnings) {
         TraceLog.exitWithResult("com.sybase.djc.sql.tie.TiePreparedStatementBatch.getWarnings", returnValue);
      }
      return returnValue;
   }

   /**
    * Reports noDelegate()'s closed state; the class has no field of its own that records whether
    * it has been closed.
    */
   public boolean isClosed() throws SQLException {
      boolean returnValue = noDelegate().isClosed();
      return returnValue;
   }

   public boolean isPoolable() throws SQLException {
      boolean returnValue = noDelegate().isPoolable();
      return returnValue;
   }

   /**
    * Readiness comes from super. Like getParameter, this method declares no checked exception, so
    * every failure leaves through ExceptionUtil.rethrow rather than an SQLException branch.
    */
   public boolean isReady() {
      boolean returnValue;
      try {
         if (traceIsReady) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.isReady", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
         }
         try {
            returnValue = super.isReady();
         }
         finally {
            if (traceIsReady) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceIsReady) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.isReady", throwable);
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceIsReady) {
         // The primitive result is boxed into a Boolean only when tracing is on, because
         // exitWithResult takes an object. With tracing off, no allocation happens on this path.
         TraceLog.exitWithResult("com.sybase.djc.sql.tie.TiePreparedStatementBatch.isReady", new Boolean(returnValue));
      }
      return returnValue;
   }

   /**
    * Wrapper queries are answered by noDelegate() alone; nothing in this method checks this
    * class's own type against iface.
    */
   public boolean isWrapperFor(Class iface) throws SQLException {
      boolean returnValue = noDelegate().isWrapperFor(iface);
      return returnValue;
   }

   /**
    * Every stream, LOB, array, reference, row id, XML, URL, BigDecimal, null and Calendar setter
    * forwards to noDelegate() without tracing. Only the two-argument scalar, string, byte-array,
    * object and date/time setters call super.
    */
   public void setArray(int parameterIndex, Array x) throws SQLException {
      noDelegate().setArray(parameterIndex, x);
   }

   public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
      noDelegate().setAsciiStream(parameterIndex, x);
   }

   /**
    * The int-length and long-length overloads stay separate calls on noDelegate(), so a length is
    * passed with its own type and is never widened or narrowed here.
    */
   public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
      noDelegate().setAsciiStream(parameterIndex, x, length);
   }

   public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
      noDelegate().setAsciiStream(parameterIndex, x, length);
   }

   public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
      noDelegate().setBigDecimal(parameterIndex, x);
   }

   public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
      noDelegate().setBinaryStream(parameterIndex, x);
   }

   public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
      noDelegate().setBinaryStream(parameterIndex, x, length);
   }

   public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
      noDelegate().setBinaryStream(parameterIndex, x, length);
   }

   public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
      noDelegate().setBlob(parameterIndex, inputStream);
   }

   public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
      noDelegate().setBlob(parameterIndex, inputStream, length);
   }

   public void setBlob(int parameterIndex, Blob x) throws SQLException {
      noDelegate().setBlob(parameterIndex, x);
   }

   /**
    * The boolean is boxed for the trace argument array only when traceSetBoolean is on.
    * super.setBoolean always receives the primitive unchanged.
    */
   public void setBoolean(int parameterIndex, boolean x) throws SQLException {
      try {
         if (traceSetBoolean) {
            // For setBoolean(2, true), the entry record receives an array of Integer 2 followed by
            // Boolean true, in parameter order.
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setBoolean", new Object[] { new Integer(parameterIndex), new Boolean(x) });
            TraceLog.setIndent(2);
         }
         try {
            super.setBoolean(parameterIndex, x);
         }
         finally {
            if (traceSetBoolean) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetBoolean) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setBoolean", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetBoolean) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setBoolean");
      }
   }

   /**
    * Same tracing shape as setBoolean, with the byte boxed as Byte. A value such as (byte) -1 is
    * logged as -1, since boxing keeps the signed primitive value.
    */
   public void setByte(int parameterIndex, byte x) throws SQLException {
      try {
         if (traceSetByte) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setByte", new Object[] { new Integer(parameterIndex), new Byte(x) });
            TraceLog.setIndent(2);
         }
         try {
            super.setByte(parameterIndex, x);
         }
         finally {
            if (traceSetByte) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetByte) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setByte", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetByte) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setByte");
      }
   }

   /**
    * The trace argument array holds the caller's byte array reference directly, with no copy made
    * here, so a null array shows up as a null element.
    */
   public void setBytes(int parameterIndex, byte[] x) throws SQLException {
      try {
         if (traceSetBytes) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setBytes", new Object[] { new Integer(parameterIndex), x });
            TraceLog.setIndent(2);
         }
         try {
            super.setBytes(parameterIndex, x);
         }
         finally {
            if (traceSetBytes) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetBytes) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setBytes", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetBytes) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setBytes");
      }
   }

   public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
      noDelegate().setCharacterStream(parameterIndex, reader);
   }

   public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
      noDelegate().setCharacterStream(parameterIndex, reader, length);
   }

   public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
      noDelegate().setCharacterStream(parameterIndex, reader, length);
   }

   public void setClob(int parameterIndex, Reader reader) throws SQLException {
      noDelegate().setClob(parameterIndex, reader);
   }

   public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
      noDelegate().setClob(parameterIndex, reader, length);
   }

   public void setClob(int parameterIndex, Clob x) throws SQLException {
      noDelegate().setClob(parameterIndex, x);
   }

   public void setCursorName(String name) throws SQLException {
      noDelegate().setCursorName(name);
   }

   /**
    * Only this two-argument overload is traced and routed to super; the Calendar overload below
    * skips both.
    */
   public void setDate(int parameterIndex, Date x) throws SQLException {
      try {
         if (traceSetDate) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setDate", new Object[] { new Integer(parameterIndex), x });
            TraceLog.setIndent(2);
         }
         try {
            super.setDate(parameterIndex, x);
         }
         finally {
            if (traceSetDate) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetDate) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setDate", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetDate) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setDate");
      }
   }

   /**
    * Forwards to noDelegate() and never reads traceSetDate, even though it shares the method name
    * with the traced overload above.
    */
   public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
      noDelegate().setDate(parameterIndex, x, cal);
   }

   /**
    * Boxed as Double only when traced. NaN and infinite values pass to super unchanged, because no
    * range check happens in this method.
    */
   public void setDouble(int parameterIndex, double x) throws SQLException {
      try {
         if (traceSetDouble) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setDouble", new Object[] { new Integer(parameterIndex), new Double(x) });
            TraceLog.setIndent(2);
         }
         try {
            super.setDouble(parameterIndex, x);
         }
         finally {
            if (traceSetDouble) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetDouble) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setDouble", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetDouble) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setDouble");
      }
   }

   public void setEscapeProcessing(boolean enable) throws SQLException {
      noDelegate().setEscapeProcessing(enable);
   }

   public void setFetchDirection(int direction) throws SQLException {
      noDelegate().setFetchDirection(direction);
   }

   public void setFetchSize(int rows) throws SQLException {
      noDelegate().setFetchSize(rows);
   }

   /**
    * A value such as 1.5f is boxed as Float 1.5 for the entry record, and super.setFloat receives
    * the primitive.
    */
   public void setFloat(int parameterIndex, float x) throws SQLException {
      try {
         if (traceSetFloat) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setFloat", new Object[] { new Integer(parameterIndex), new Float(x) });
            TraceLog.setIndent(2);
         }
         try {
            super.setFloat(parameterIndex, x);
         }
         finally {
            if (traceSetFloat) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetFloat) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setFloat", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetFloat) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setFloat");
      }
   }

   /**
    * With tracing on, setInt(3, 42) logs enter with Integer 3 and Integer 42, indents by 2, calls
    * super.setInt, restores the indent, then logs exit. If super throws an SQLException, the
    * indent is still restored first. exitWithException then records it, and the same exception
    * object reaches the caller.
    */
   public void setInt(int parameterIndex, int x) throws SQLException {
      try {
         if (traceSetInt) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setInt", new Object[] { new Integer(parameterIndex), new Integer(x) });
            TraceLog.setIndent(2);
         }
         try {
            super.setInt(parameterIndex, x);
         }
         finally {
            if (traceSetInt) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetInt) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setInt", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetInt) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setInt");
      }
   }

   /**
    * A value outside int range, such as 5000000000L, keeps its full value in the trace because it
    * is boxed as Long, not narrowed.
    */
   public void setLong(int parameterIndex, long x) throws SQLException {
      try {
         if (traceSetLong) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setLong", new Object[] { new Integer(parameterIndex), new Long(x) });
            TraceLog.setIndent(2);
         }
         try {
            super.setLong(parameterIndex, x);
         }
         finally {
            if (traceSetLong) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetLong) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setLong", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetLong) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setLong");
      }
   }

   public void setMaxFieldSize(int max) throws SQLException {
      noDelegate().setMaxFieldSize(max);
   }

   public void setMaxRows(int max) throws SQLException {
      noDelegate().setMaxRows(max);
   }

   public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
      noDelegate().setNCharacterStream(parameterIndex, value);
   }

   public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
      noDelegate().setNCharacterStream(parameterIndex, value, length);
   }

   public void setNClob(int parameterIndex, Reader reader) throws SQLException {
      noDelegate().setNClob(parameterIndex, reader);
   }

   public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
      noDelegate().setNClob(parameterIndex, reader, length);
   }

   public void setNClob(int parameterIndex, NClob value) throws SQLException {
      noDelegate().setNClob(parameterIndex, value);
   }

   public void setNString(int parameterIndex, String value) throws SQLException {
      noDelegate().setNString(parameterIndex, value);
   }

   /**
    * Both setNull overloads go to noDelegate(), whereas a null passed through the two-argument
    * setObject goes to super; the two ways of setting a null reach different targets.
    */
   public void setNull(int parameterIndex, int sqlType) throws SQLException {
      noDelegate().setNull(parameterIndex, sqlType);
   }

   public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
      noDelegate().setNull(parameterIndex, sqlType, typeName);
   }

   /**
    * The two-argument form is traced and sent to super. The object is placed in the trace
    * arguments as given, with no boxing needed. The overloads taking a target SQL type go to
    * noDelegate() instead.
    */
   public void setObject(int parameterIndex, Object x) throws SQLException {
      try {
         if (traceSetObject) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setObject", new Object[] { new Integer(parameterIndex), x });
            TraceLog.setIndent(2);
         }
         try {
            super.setObject(parameterIndex, x);
         }
         finally {
            if (traceSetObject) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetObject) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setObject", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetObject) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setObject");
      }
   }

   /**
    * The type code, and in the next overload the scale or length, are forwarded to noDelegate()
    * unchanged; neither is checked here.
    */
   public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
      noDelegate().setObject(parameterIndex, x, targetSqlType);
   }

   public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException {
      noDelegate().setObject(parameterIndex, x, targetSqlType, scaleOrLength);
   }

   public void setPoolable(boolean poolable) throws SQLException {
      noDelegate().setPoolable(poolable);
   }

   public void setQueryTimeout(int seconds) throws SQLException {
      noDelegate().setQueryTimeout(seconds);
   }

   public void setRef(int parameterIndex, Ref x) throws SQLException {
      noDelegate().setRef(parameterIndex, x);
   }

   public void setRowId(int parameterIndex, RowId x) throws SQLException {
      noDelegate().setRowId(parameterIndex, x);
   }

   public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
      noDelegate().setSQLXML(parameterIndex, xmlObject);
   }

   /**
    * Boxed as Short only for the trace record, so super.setShort receives exactly the caller's
    * primitive.
    */
   public void setShort(int parameterIndex, short x) throws SQLException {
      try {
         if (traceSetShort) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setShort", new Object[] { new Integer(parameterIndex), new Short(x) });
            TraceLog.setIndent(2);
         }
         try {
            super.setShort(parameterIndex, x);
         }
         finally {
            if (traceSetShort) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetShort) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setShort", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetShort) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setShort");
      }
   }

   /**
    * The string is logged as given, so a null appears as a null trace argument and is still passed
    * on to super.setString.
    */
   public void setString(int parameterIndex, String x) throws SQLException {
      try {
         if (traceSetString) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setString", new Object[] { new Integer(parameterIndex), x });
            TraceLog.setIndent(2);
         }
         try {
            super.setString(parameterIndex, x);
         }
         finally {
            if (traceSetString) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetString) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setString", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetString) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setString");
      }
   }

   /**
    * Traced and routed to super under traceSetTime; the Calendar overload below forwards to
    * noDelegate() instead.
    */
   public void setTime(int parameterIndex, Time x) throws SQLException {
      try {
         if (traceSetTime) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setTime", new Object[] { new Integer(parameterIndex), x });
            TraceLog.setIndent(2);
         }
         try {
            super.setTime(parameterIndex, x);
         }
         finally {
            if (traceSetTime) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetTime) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setTime", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetTime) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setTime");
      }
   }

   public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
      noDelegate().setTime(parameterIndex, x, cal);
   }

   /**
    * Follows the same pattern as setTime under its own traceSetTimestamp flag; the Calendar
    * overload after it does not consult that flag.
    */
   public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
      try {
         if (traceSetTimestamp) {
            TraceLog.enter("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setTimestamp", new Object[] { new Integer(parameterIndex), x });
            TraceLog.setIndent(2);
         }
         try {
            super.setTimestamp(parameterIndex, x);
         }
         finally {
            if (traceSetTimestamp) {
               TraceLog.setIndent(-2);
            }
         }
      }
      catch (Throwable throwable) {
         if (traceSetTimestamp) {
            TraceLog.exitWithException("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setTimestamp", throwable);
         }
         if (throwable instanceof SQLException) {
            throw (SQLException)throwable;
         }
         throw ExceptionUtil.rethrow(throwable);
      }
      if (traceSetTimestamp) {
         TraceLog.exit("com.sybase.djc.sql.tie.TiePreparedStatementBatch.setTimestamp");
      }
   }

   public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
      noDelegate().setTimestamp(parameterIndex, x, cal);
   }

   public void setURL(int parameterIndex, URL x) throws SQLException {
      noDelegate().setURL(parameterIndex, x);
   }

   public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
      noDelegate().setUnicodeStream(parameterIndex, x, length);
   }

   /**
    * Returns whatever noDelegate().unwrap yields for iface. The raw Class parameter means the
    * compiler does not tie the result type to iface.
    */
   public Object unwrap(Class iface) throws SQLException {
      Object returnValue = noDelegate().unwrap(iface);
      return returnValue;
   }

   public void closeOnCompletion() throws SQLException {
      noDelegate().closeOnCompletion();
   }

   /**
    * Returns noDelegate()'s answer directly, without the local variable the other getters use; the
    * result is the same.
    */
   public boolean isCloseOnCompletion() throws SQLException {
      return noDelegate().isCloseOnCompletion();
   }
}

/*
 * Fills in every PreparedStatement method the abstract base leaves open with a body that does
 * nothing. Setters, batch, cancel and close ignore their arguments, and getters and execute
 * variants return false, zero or null. No SQL is sent and no state is kept, so parameters set
 * before an update never affect a result. The no-argument executeUpdate stays inherited and keeps
 * reporting one row, while every overload taking a SQL string reports zero.
 */
package com.sybase.djc.sql;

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

public final class EmptyUpdateStatement_DJC extends EmptyUpdateStatement {

/**
 * Batch calls queue nothing, so a later executeBatch has no entries to report.
 */
public void addBatch() throws SQLException { }
public void addBatch(String string) throws SQLException { }
public void cancel() throws SQLException { }
public void clearBatch() throws SQLException { }
public void clearParameters() throws SQLException { }
public void clearWarnings() throws SQLException { }
/**
 * Closing records no state, so isClosed below keeps returning false after this call.
 */
public void close() throws SQLException { }
/**
 * Returns false, the JDBC signal that no result set was produced; getResultSet accordingly gives
 * null.
 */
public boolean execute() throws SQLException { boolean v = false; return v;}
public boolean execute(String string) throws SQLException { boolean v = false; return v;}
public boolean execute(String string, int i) throws SQLException { boolean v = false; return v;}
public boolean execute(String string, int[] ia) throws SQLException { boolean v = false; return v;}
public boolean execute(String string, String[] sa) throws SQLException { boolean v = false; return v;}
/**
 * Returns null, not an array of update counts, so code that reads the result must handle null.
 */
public int[] executeBatch() throws SQLException { int[] v = null; return v;}
/**
 * No query runs, so both executeQuery forms hand back null instead of a ResultSet.
 */
public ResultSet executeQuery() throws SQLException { ResultSet v = null; return v;}
public ResultSet executeQuery(String string) throws SQLException { ResultSet v = null; return v;}
/**
 * These string overloads report 0 rows, whereas the inherited no-argument executeUpdate reports 1.
 */
public int executeUpdate(String string) throws SQLException { int v = 0; return v;}
public int executeUpdate(String string, int i) throws SQLException { int v = 0; return v;}
public int executeUpdate(String string, int[] ia) throws SQLException { int v = 0; return v;}
public int executeUpdate(String string, String[] sa) throws SQLException { int v = 0; return v;}
/**
 * The statement is tied to no connection, so null is returned.
 */
public Connection getConnection() throws SQLException { Connection v = null; return v;}
public int getFetchDirection() throws SQLException { int v = 0; return v;}
public int getFetchSize() throws SQLException { int v = 0; return v;}
public ResultSet getGeneratedKeys() throws SQLException { ResultSet v = null; return v;}
public int getMaxFieldSize() throws SQLException { int v = 0; return v;}
public int getMaxRows() throws SQLException { int v = 0; return v;}
public ResultSetMetaData getMetaData() throws SQLException { ResultSetMetaData v = null; return v;}
/**
 * With no results ever produced, both getMoreResults forms report false.
 */
public boolean getMoreResults() throws SQLException { boolean v = false; return v;}
public boolean getMoreResults(int i) throws SQLException { boolean v = false; return v;}
public ParameterMetaData getParameterMetaData() throws SQLException { ParameterMetaData v = null; return v;}
public int getQueryTimeout() throws SQLException { int v = 0; return v;}
public ResultSet getResultSet() throws SQLException { ResultSet v = null; return v;}
/**
 * Concurrency, holdability and type all come back as 0 rather than any ResultSet constant.
 */
public int getResultSetConcurrency() throws SQLException { int v = 0; return v;}
public int getResultSetHoldability() throws SQLException { int v = 0; return v;}
public int getResultSetType() throws SQLException { int v = 0; return v;}
/**
 * Reports 0 updated rows whatever was executed before.
 */
public int getUpdateCount() throws SQLException { int v = 0; return v;}
/**
 * No warnings are ever recorded, so clearWarnings has nothing to clear and this returns null.
 */
public SQLWarning getWarnings() throws SQLException { SQLWarning v = null; return v;}
public boolean isClosed() throws SQLException { boolean v = false; return v;}
public boolean isPoolable() throws SQLException { boolean v = false; return v;}
/**
 * Reports false for every class; unwrap below correspondingly returns null.
 */
public boolean isWrapperFor(Class c) throws SQLException { boolean v = false; return v;}
/**
 * Every parameter setter from here down ignores both index and value, so even an out-of-range
 * index raises no SQLException.
 */
public void setArray(int i, Array array) throws SQLException { }
public void setAsciiStream(int i, InputStream inputStream) throws SQLException { }
public void setAsciiStream(int i, InputStream inputStream, int i2) throws SQLException { }
public void setAsciiStream(int i, InputStream inputStream, long l) throws SQLException { }
public void setBigDecimal(int i, BigDecimal bigDecimal) throws SQLException { }
public void setBinaryStream(int i, InputStream inputStream) throws SQLException { }
public void setBinaryStream(int i, InputStream inputStream, int i2) throws SQLException { }
public void setBinaryStream(int i, InputStream inputStream, long l) throws SQLException { }
public void setBlob(int i, InputStream inputStream) throws SQLException { }
public void setBlob(int i, InputStream inputStream, long l) throws SQLException { }
public void setBlob(int i, Blob blob) throws SQLException { }
public void setBoolean(int i, boolean b) throws SQLException { }
public void setByte(int i, byte b) throws SQLException { }
public void setBytes(int i, byte[] ba) throws SQLException { }
public void setCharacterStream(int i, Reader reader) throws SQLException { }
public void setCharacterStream(int i, Reader reader, int i2) throws SQLException { }
public void setCharacterStream(int i, Reader reader, long l) throws SQLException { }
public void setClob(int i, Reader reader) throws SQLException { }
public void setClob(int i, Reader reader, long l) throws SQLException { }
public void setClob(int i, Clob clob) throws SQLException { }
public void setCursorName(String string) throws SQLException { }
public void setDate(int i, Date date) throws SQLException { }
public void setDate(int i, Date date, Calendar calendar) throws SQLException { }
public void setDouble(int i, double x) throws SQLException { }
public void setEscapeProcessing(boolean b) throws SQLException { }
/**
 * Fetch settings are not stored; getFetchDirection and getFetchSize keep returning 0.
 */
public void setFetchDirection(int i) throws SQLException { }
public void setFetchSize(int i) throws SQLException { }
public void setFloat(int i, float x) throws SQLException { }
public void setInt(int i, int x) throws SQLException { }
public void setLong(int i, long x) throws SQLException { }
/**
 * Size limits are not stored; getMaxFieldSize and getMaxRows keep returning 0.
 */
public void setMaxFieldSize(int i) throws SQLException { }
public void setMaxRows(int i) throws SQLException { }
public void setNCharacterStream(int i, Reader reader) throws SQLException { }
public void setNCharacterStream(int i, Reader reader, long l) throws SQLException { }
public void setNClob(int i, Reader reader) throws SQLException { }
public void setNClob(int i, Reader reader, long l) throws SQLException { }
public void setNClob(int i, NClob nClob) throws SQLException { }
public void setNString(int i, String string) throws SQLException { }
public void setNull(int i, int i2) throws SQLException { }
public void setNull(int i, int i2, String string) throws SQLException { }
public void setObject(int i, Object object) throws SQLException { }
public void setObject(int i, Object object, int i2) throws SQLException { }
public void setObject(int i, Object object, int i2, int i3) throws SQLException { }
/**
 * Not stored, so isPoolable stays false after any call.
 */
public void setPoolable(boolean b) throws SQLException { }
/**
 * Not stored, so getQueryTimeout stays 0.
 */
public void setQueryTimeout(int i) throws SQLException { }
public void setRef(int i, Ref ref) throws SQLException { }
public void setRowId(int i, RowId rowId) throws SQLException { }
public void setSQLXML(int i, SQLXML sqlxml) throws SQLException { }
public void setShort(int i, short x) throws SQLException { }
public void setString(int i, String string) throws SQLException { }
public void setTime(int i, Time time) throws SQLException { }
public void setTime(int i, Time time, Calendar calendar) throws SQLException { }
public void setTimestamp(int i, Timestamp timestamp) throws SQLException { }
public void setTimestamp(int i, Timestamp timestamp, Calendar calendar) throws SQLException { }
public void setURL(int i, URL url) throws SQLException { }
public void setUnicodeStream(int i, InputStream inputStream, int i2) throws SQLException { }
public Object unwrap(Class c) throws SQLException { Object v = null; return v;}
/**
 * Not recorded, so isCloseOnCompletion keeps returning false.
 */
public void closeOnCompletion() throws SQLException { }
public boolean isCloseOnCompletion() throws SQLException { boolean v = false; return v;}

}

/*
 * Forwards each declared statement call to the _ps field and returns whatever _ps returns. No
 * method adds logic before or after the forwarded call: arguments pass through unchanged, results
 * come back as the same objects, and any SQLException from _ps reaches the caller untouched. Each
 * method reads _ps at the moment it runs, so all calls act on whatever object the field holds
 * then, and a null _ps makes every call throw NullPointerException. The class is final, so these
 * forwards cannot be overridden.
 */
package com.sybase.djc.sql.tie;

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

final public class TiePreparedStatementObserver_DJC extends TiePreparedStatementObserver{
    final public void addBatch()
    throws SQLException {
        // Queues the parameter values currently bound on _ps as one batch entry; they run only
        // when executeBatch is called.
        _ps.addBatch();
    }

    final public void addBatch(String arg1)
    throws SQLException {
        // Under JDBC, a prepared statement rejects SQL text given to addBatch with an
        // SQLException; whatever _ps does is passed back as is.
        _ps.addBatch(arg1);
    }

    final public void cancel()
    throws SQLException {
        // JDBC allows cancel to be called from a thread other than the one running the statement;
        // this forward takes no lock of its own, so it does not wait behind a running execute
        // here.
        _ps.cancel();
    }

    final public void clearBatch()
    throws SQLException {
        _ps.clearBatch();
    }

    final public void clearParameters()
    throws SQLException {
        // Drops every bound value on _ps at once, so each parameter must be set again before the
        // next execute.
        _ps.clearParameters();
    }

    final public void clearWarnings()
    throws SQLException {
        _ps.clearWarnings();
    }

    final public void close()
    throws SQLException {
        // After close, JDBC has further calls on _ps throw SQLException, except close and
        // isClosed; this class keeps no closed flag of its own and just relays them.
        _ps.close();
    }

    final public boolean execute(String arg1)
    throws SQLException {
        // true means the first result is a ResultSet, false means an update count or no result at
        // all.
        boolean result = _ps.execute(arg1);
        return result;
    }

    final public boolean execute(String arg1, int arg2)
    throws SQLException {
        boolean result_1 = _ps.execute(arg1, arg2);
        return result_1;
    }

    final public boolean execute(String arg1, int[] arg2)
    throws SQLException {
        // arg2 lists 1-based column indexes whose generated values should come back, e.g. {1} asks
        // for the first column only.
        boolean result_2 = _ps.execute(arg1, arg2);
        return result_2;
    }

    final public boolean execute(String arg1, String[] arg2)
    throws SQLException {
        boolean result_3 = _ps.execute(arg1, arg2);
        return result_3;
    }

    final public int[] executeBatch()
    throws SQLException {
        // One update count per queued batch entry, in the order they were added: three addBatch
        // calls then executeBatch give an array of length 3 such as {1, 0, 2}.
        int[] result_4 = _ps.executeBatch();
        return result_4;
    }

    final public ResultSet executeQuery(String arg1)
    throws SQLException {
        ResultSet result_5 = _ps.executeQuery(arg1);
        return result_5;
    }

    final public int executeUpdate(String arg1)
    throws SQLException {
        int result_6 = _ps.executeUpdate(arg1);
        return result_6;
    }

    final public int executeUpdate(String arg1, int arg2)
    throws SQLException {
        int result_7 = _ps.executeUpdate(arg1, arg2);
        return result_7;
    }

    final public int executeUpdate(String arg1, int[] arg2)
    throws SQLException {
        int result_8 = _ps.executeUpdate(arg1, arg2);
        return result_8;
    }

    final public int executeUpdate(String arg1, String[] arg2)
    throws SQLException {
        int result_9 = _ps.executeUpdate(arg1, arg2);
        return result_9;
    }

    final public Connection getConnection()
    throws SQLException {
        // The Connection is the one _ps reports, handed back without any wrapper made here.
        Connection result_10 = _ps.getConnection();
        return result_10;
    }

    final public int getFetchDirection()
    throws SQLException {
        int result_11 = _ps.getFetchDirection();
        return result_11;
    }

    final public int getFetchSize()
    throws SQLException {
        int result_12 = _ps.getFetchSize();
        return result_12;
    }

    final public ResultSet getGeneratedKeys()
    throws SQLException {
        ResultSet result_13 = _ps.getGeneratedKeys();
        return result_13;
    }

    final public int getMaxFieldSize()
    throws SQLException {
        int result_14 = _ps.getMaxFieldSize();
        return result_14;
    }

    final public int getMaxRows()
    throws SQLException {
        int result_15 = _ps.getMaxRows();
        return result_15;
    }

    final public ResultSetMetaData getMetaData()
    throws SQLException {
        ResultSetMetaData result_16 = _ps.getMetaData();
        return result_16;
    }

    final public boolean getMoreResults()
    throws SQLException {
        // Used together with getUpdateCount after execute: keep calling both until getMoreResults
        // returns false and getUpdateCount returns -1, which marks that no results remain.
        boolean result_17 = _ps.getMoreResults();
        return result_17;
    }

    final public boolean getMoreResults(int arg1)
    throws SQLException {
        // arg1 is one of Statement.CLOSE_CURRENT_RESULT, KEEP_CURRENT_RESULT or CLOSE_ALL_RESULTS
        // and decides what happens to open ResultSets when moving on.
        boolean result_18 = _ps.getMoreResults(arg1);
        return result_18;
    }

    final public ParameterMetaData getParameterMetaData()
    throws SQLException {
        ParameterMetaData result_19 = _ps.getParameterMetaData();
        return result_19;
    }

    final public int getQueryTimeout()
    throws SQLException {
        int result_20 = _ps.getQueryTimeout();
        return result_20;
    }

    final public ResultSet getResultSet()
    throws SQLException {
        ResultSet result_21 = _ps.getResultSet();
        return result_21;
    }

    final public int getResultSetConcurrency()
    throws SQLException {
        int result_22 = _ps.getResultSetConcurrency();
        return result_22;
    }

    final public int getResultSetHoldability()
    throws SQLException {
        int result_23 = _ps.getResultSetHoldability();
        return result_23;
    }

    final public int getResultSetType()
    throws SQLException {
        int result_24 = _ps.getResultSetType();
        return result_24;
    }

    final public int getUpdateCount()
    throws SQLException {
        // -1 means the current result is a ResultSet or none is left; 0 is a real count meaning no
        // rows changed.
        int result_25 = _ps.getUpdateCount();
        return result_25;
    }

    final public SQLWarning getWarnings()
    throws SQLException {
        SQLWarning result_26 = _ps.getWarnings();
        return result_26;
    }

    final public boolean isClosed()
    throws SQLException {
        boolean result_27 = _ps.isClosed();
        return result_27;
    }

    final public boolean isPoolable()
    throws SQLException {
        boolean result_28 = _ps.isPoolable();
        return result_28;
    }

    final public boolean isWrapperFor(Class arg1)
    throws SQLException {
        // The question is put to _ps, so the answer reflects what _ps implements or wraps, not
        // this observer's own class; unwrap below follows the same rule.
        boolean result_29 = _ps.isWrapperFor(arg1);
        return result_29;
    }

    final public void setArray(int arg1, Array arg2)
    throws SQLException {
        // In every setter here arg1 is the 1-based parameter index: for "WHERE a = ? AND b = ?" a
        // is 1 and b is 2.
        _ps.setArray(arg1, arg2);
    }

    final public void setAsciiStream(int arg1, InputStream arg2)
    throws SQLException {
        _ps.setAsciiStream(arg1, arg2);
    }

    final public void setAsciiStream(int arg1, InputStream arg2, int arg3)
    throws SQLException {
        // The int and long length overloads differ only in the type of the length; the long form
        // allows lengths above Integer.MAX_VALUE.
        _ps.setAsciiStream(arg1, arg2, arg3);
    }

    final public void setAsciiStream(int arg1, InputStream arg2, long arg3)
    throws SQLException {
        _ps.setAsciiStream(arg1, arg2, arg3);
    }

    final public void setBigDecimal(int arg1, BigDecimal arg2)
    throws SQLException {
        _ps.setBigDecimal(arg1, arg2);
    }

    final public void setBinaryStream(int arg1, InputStream arg2)
    throws SQLException {
        _ps.setBinaryStream(arg1, arg2);
    }

    final public void setBinaryStream(int arg1, InputStream arg2, int arg3)
    throws SQLException {
        _ps.setBinaryStream(arg1, arg2, arg3);
    }

    final public void setBinaryStream(int arg1, InputStream arg2, long arg3)
    throws SQLException {
        _ps.setBinaryStream(arg1, arg2, arg3);
    }

    final public void setBlob(int arg1, InputStream arg2)
    throws SQLException {
        _ps.setBlob(arg1, arg2);
    }

    final public void setBlob(int arg1, InputStream arg2, long arg3)
    throws SQLException {
        _ps.setBlob(arg1, arg2, arg3);
    }

    final public void setBlob(int arg1, Blob arg2)
    throws SQLException {
        _ps.setBlob(arg1, arg2);
    }

    final public void setCharacterStream(int arg1, Reader arg2)
    throws SQLException {
        _ps.setCharacterStream(arg1, arg2);
    }

    final public void setCharacterStream(int arg1, Reader arg2, int arg3)
    throws SQLException {
        _ps.setCharacterStream(arg1, arg2, arg3);
    }

    final public void setCharacterStream(int arg1, Reader arg2, long arg3)
    throws SQLException {
        _ps.setCharacterStream(arg1, arg2, arg3);
    }

    final public void setClob(int arg1, Reader arg2)
    throws SQLException {
        _ps.setClob(arg1, arg2);
    }

    final public void setClob(int arg1, Reader arg2, long arg3)
    throws SQLException {
        _ps.setClob(arg1, arg2, arg3);
    }

    final public void setClob(int arg1, Clob arg2)
    throws SQLException {
        _ps.setClob(arg1, arg2);
    }

    final public void setCursorName(String arg1)
    throws SQLException {
        _ps.setCursorName(arg1);
    }

    final public void setDate(int arg1, Date arg2, Calendar arg3)
    throws SQLException {
        _ps.setDate(arg1, arg2, arg3);
    }

    final public void setEscapeProcessing(boolean arg1)
    throws SQLException {
        _ps.setEscapeProcessing(arg1);
    }

    final public void setFetchDirection(int arg1)
    throws SQLException {
        _ps.setFetchDirection(arg1);
    }

    final public void setFetchSize(int arg1)
    throws SQLException {
        _ps.setFetchSize(arg1);
    }

    final public void setMaxFieldSize(int arg1)
    throws SQLException {
        _ps.setMaxFieldSize(arg1);
    }

    final public void setMaxRows(int arg1)
    throws SQLException {
        _ps.setMaxRows(arg1);
    }

    final public void setNCharacterStream(int arg1, Reader arg2)
    throws SQLException {
        _ps.setNCharacterStream(arg1, arg2);
    }

    final public void setNCharacterStream(int arg1, Reader arg2, long arg3)
    throws SQLException {
        _ps.setNCharacterStream(arg1, arg2, arg3);
    }

    final public void setNClob(int arg1, Reader arg2)
    throws SQLException {
        _ps.setNClob(arg1, arg2);
    }

    final public void setNClob(int arg1, Reader arg2, long arg3)
    throws SQLException {
        _ps.setNClob(arg1, arg2, arg3);
    }

    final public void setNClob(int arg1, NClob arg2)
    throws SQLException {
        _ps.setNClob(arg1, arg2);
    }

    final public void setNString(int arg1, String arg2)
    throws SQLException {
        _ps.setNString(arg1, arg2);
    }

    final public void setNull(int arg1, int arg2)
    throws SQLException {
        // arg2 is a java.sql.Types code naming the SQL type of the NULL, since a bare null carries
        // no type; the three-argument form adds a type name for user-defined and REF types.
        _ps.setNull(arg1, arg2);
    }

    final public void setNull(int arg1, int arg2, String arg3)
    throws SQLException {
        _ps.setNull(arg1, arg2, arg3);
    }

    final public void setObject(int arg1, Object arg2, int arg3)
    throws SQLException {
        // arg3 is the target java.sql.Types code; the four-argument form below adds arg4, the
        // scale for DECIMAL and NUMERIC values or a length for streams and readers.
        _ps.setObject(arg1, arg2, arg3);
    }

    final public void setObject(int arg1, Object arg2, int arg3, int arg4)
    throws SQLException {
        _ps.setObject(arg1, arg2, arg3, arg4);
    }

    final public void setPoolable(boolean arg1)
    throws SQLException {
        _ps.setPoolable(arg1);
    }

    final public void setQueryTimeout(int arg1)
    throws SQLException {
        _ps.setQueryTimeout(arg1);
    }

    final public void setRef(int arg1, Ref arg2)
    throws SQLException {
        _ps.setRef(arg1, arg2);
    }

    final public void setRowId(int arg1, RowId arg2)
    throws SQLException {
        _ps.setRowId(arg1, arg2);
    }

    final public void setSQLXML(int arg1, SQLXML arg2)
    throws SQLException {
        _ps.setSQLXML(arg1, arg2);
    }

    final public void setTime(int arg1, Time arg2, Calendar arg3)
    throws SQLException {
        // The Calendar supplies the time zone used to build the database value; setDate and
        // setTimestamp take it the same way.
        _ps.setTime(arg1, arg2, arg3);
    }

    final public void setTimestamp(int arg1, Timestamp arg2, Calendar arg3)
    throws SQLException {
        _ps.setTimestamp(arg1, arg2, arg3);
    }

    final public void setURL(int arg1, URL arg2)
    throws SQLException {
        _ps.setURL(arg1, arg2);
    }

    final public void setUnicodeStream(int arg1, InputStream arg2, int arg3)
    throws SQLException {
        _ps.setUnicodeStream(arg1, arg2, arg3);
    }

    final public Object unwrap(Class arg1)
    throws SQLException {
        // With the raw Class parameter the result is a plain Object, so callers cast it
        // themselves.
        Object result_30 = _ps.unwrap(arg1);
        return result_30;
    }

    /**
     * Unlike the other methods this one is not declared final, but the class is final, so nothing
     * can override it anyway.
     */
    public void closeOnCompletion() throws SQLException {
        _ps.closeOnCompletion();
    }

    public boolean isCloseOnCompletion() throws SQLException {
        // Returns _ps's flag directly, without the temporary local the other getters use; the
        // effect is the same.
        return _ps.isCloseOnCompletion();
    }
}

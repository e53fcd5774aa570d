/*
 * Serves each statement call by fetching a target from noDelegate() and forwarding to it,
 * returning the target's answer unchanged. noDelegate() is called anew inside every forwarding
 * method, once per call, so each call goes to whatever it yields at that moment and nothing is
 * cached here between calls. Arguments pass through as received and SQLExceptions from the target
 * reach the caller untouched. formatNoPrefetchedResultSet and formatUsingPrefetchedResultSet never
 * touch the target and just return fixed text. The class is final, so none of this forwarding can
 * be changed by a subclass.
 */
package com.sybase.djc.sql.tie;

import java.io.InputStream;
import java.io.Reader;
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
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

final public class TiePreparedStatement_DJC extends TiePreparedStatement
{
    final public void addBatch()
    throws SQLException
    {
        // Queues the parameters currently bound on the target as one batch entry; nothing runs
        // until executeBatch.
        noDelegate().addBatch();
    }

    final public void addBatch(String arg1)
    throws SQLException
    {
        noDelegate().addBatch(arg1);
    }

    final public void cancel()
    throws SQLException
    {
        // Forwarded without any lock taken here, so a second thread can call cancel while another
        // thread is inside execute on the same object.
        noDelegate().cancel();
    }

    final public void clearBatch()
    throws SQLException
    {
        noDelegate().clearBatch();
    }

    final public void clearParameters()
    throws SQLException
    {
        // Clears all bound parameter values on the target in one step; each must be set again
        // before the next execute.
        noDelegate().clearParameters();
    }

    final public void clearWarnings()
    throws SQLException
    {
        noDelegate().clearWarnings();
    }

    final public boolean execute()
    throws SQLException
    {
        // Runs the prepared SQL with its bound parameters: true means the first result is a
        // ResultSet to read with getResultSet, false means an update count from getUpdateCount or
        // nothing.
        boolean result = noDelegate().execute();
        return result;
    }

    final public boolean execute(String arg1)
    throws SQLException
    {
        // The String-taking forms come from the plain statement contract; under JDBC a prepared
        // statement answers them with an SQLException, which this method passes through.
        boolean result_1 = noDelegate().execute(arg1);
        return result_1;
    }

    final public boolean execute(String arg1, int arg2)
    throws SQLException
    {
        boolean result_2 = noDelegate().execute(arg1, arg2);
        return result_2;
    }

    final public boolean execute(String arg1, int[] arg2)
    throws SQLException
    {
        // arg2 names generated-key columns by 1-based index; the String[] form below names them by
        // column name instead.
        boolean result_3 = noDelegate().execute(arg1, arg2);
        return result_3;
    }

    final public boolean execute(String arg1, String[] arg2)
    throws SQLException
    {
        boolean result_4 = noDelegate().execute(arg1, arg2);
        return result_4;
    }

    final public int[] executeBatch()
    throws SQLException
    {
        // One entry per queued batch item, in queue order: two addBatch calls then executeBatch
        // yield an array of length 2 such as {1, 1}.
        int[] result_5 = noDelegate().executeBatch();
        return result_5;
    }

    final public ResultSet executeQuery(String arg1)
    throws SQLException
    {
        ResultSet result_6 = noDelegate().executeQuery(arg1);
        return result_6;
    }

    final public int executeUpdate()
    throws SQLException
    {
        // Returns the row count for INSERT, UPDATE or DELETE, or 0 for SQL that returns nothing.
        int result_7 = noDelegate().executeUpdate();
        return result_7;
    }

    final public int executeUpdate(String arg1)
    throws SQLException
    {
        int result_8 = noDelegate().executeUpdate(arg1);
        return result_8;
    }

    final public int executeUpdate(String arg1, int arg2)
    throws SQLException
    {
        int result_9 = noDelegate().executeUpdate(arg1, arg2);
        return result_9;
    }

    final public int executeUpdate(String arg1, int[] arg2)
    throws SQLException
    {
        int result_10 = noDelegate().executeUpdate(arg1, arg2);
        return result_10;
    }

    final public int executeUpdate(String arg1, String[] arg2)
    throws SQLException
    {
        int result_11 = noDelegate().executeUpdate(arg1, arg2);
        return result_11;
    }

    final public String formatNoPrefetchedResultSet()
    {
        // Unlike the forwarding methods, neither this nor the next method calls noDelegate() or
        // can throw SQLException; every call returns the same fixed text.
        String result_12 = "no prefetched result set";
        return result_12;
    }

    final public String formatUsingPrefetchedResultSet()
    {
        String result_13 = "using prefetched result set";
        return result_13;
    }

    final public Connection getConnection()
    throws SQLException
    {
        // The connection is whatever the target reports, passed back without wrapping.
        Connection result_14 = noDelegate().getConnection();
        return result_14;
    }

    final public int getFetchDirection()
    throws SQLException
    {
        int result_15 = noDelegate().getFetchDirection();
        return result_15;
    }

    final public int getFetchSize()
    throws SQLException
    {
        int result_16 = noDelegate().getFetchSize();
        return result_16;
    }

    final public ResultSet getGeneratedKeys()
    throws SQLException
    {
        ResultSet result_17 = noDelegate().getGeneratedKeys();
        return result_17;
    }

    final public int getMaxFieldSize()
    throws SQLException
    {
        int result_18 = noDelegate().getMaxFieldSize();
        return result_18;
    }

    final public int getMaxRows()
    throws SQLException
    {
        int result_19 = noDelegate().getMaxRows();
        return result_19;
    }

    final public ResultSetMetaData getMetaData()
    throws SQLException
    {
        ResultSetMetaData result_20 = noDelegate().getMetaData();
        return result_20;
    }

    final public boolean getMoreResults()
    throws SQLException
    {
        // After execute, call getUpdateCount and getMoreResults in turn; results are used up when
        // getMoreResults returns false and getUpdateCount returns -1.
        boolean result_21 = noDelegate().getMoreResults();
        return result_21;
    }

    final public boolean getMoreResults(int arg1)
    throws SQLException
    {
        // arg1 is one of Statement.CLOSE_CURRENT_RESULT, KEEP_CURRENT_RESULT or CLOSE_ALL_RESULTS,
        // deciding what happens to open ResultSets on the move.
        boolean result_22 = noDelegate().getMoreResults(arg1);
        return result_22;
    }

    final public ParameterMetaData getParameterMetaData()
    throws SQLException
    {
        ParameterMetaData result_23 = noDelegate().getParameterMetaData();
        return result_23;
    }

    final public int getQueryTimeout()
    throws SQLException
    {
        int result_24 = noDelegate().getQueryTimeout();
        return result_24;
    }

    final public ResultSet getResultSet()
    throws SQLException
    {
        ResultSet result_25 = noDelegate().getResultSet();
        return result_25;
    }

    final public int getResultSetConcurrency()
    throws SQLException
    {
        int result_26 = noDelegate().getResultSetConcurrency();
        return result_26;
    }

    final public int getResultSetHoldability()
    throws SQLException
    {
        int result_27 = noDelegate().getResultSetHoldability();
        return result_27;
    }

    final public int getResultSetType()
    throws SQLException
    {
        int result_28 = noDelegate().getResultSetType();
        return result_28;
    }

    final public int getUpdateCount()
    throws SQLException
    {
        // -1 means the current result is a ResultSet or there are no more results; 0 is a valid
        // count meaning no rows changed.
        int result_29 = noDelegate().getUpdateCount();
        return result_29;
    }

    final public boolean isClosed()
    throws SQLException
    {
        // Reports the target's closed state; this object keeps no flag of its own.
        boolean result_30 = noDelegate().isClosed();
        return result_30;
    }

    final public boolean isPoolable()
    throws SQLException
    {
        boolean result_31 = noDelegate().isPoolable();
        return result_31;
    }

    final public boolean isWrapperFor(Class arg1)
    throws SQLException
    {
        // Asked of the target, so the answer is about what the target implements or wraps, not
        // this class; unwrap at the end behaves the same way.
        boolean result_32 = noDelegate().isWrapperFor(arg1);
        return result_32;
    }

    final public void setArray(int arg1, Array arg2)
    throws SQLException
    {
        // In each setter arg1 is the 1-based parameter index: for "WHERE a = ? AND b = ?" a is 1
        // and b is 2.
        noDelegate().setArray(arg1, arg2);
    }

    final public void setAsciiStream(int arg1, InputStream arg2)
    throws SQLException
    {
        noDelegate().setAsciiStream(arg1, arg2);
    }

    final public void setAsciiStream(int arg1, InputStream arg2, int arg3)
    throws SQLException
    {
        // The int and long length overloads differ only in the type of the length; the long form
        // allows lengths above Integer.MAX_VALUE.
        noDelegate().setAsciiStream(arg1, arg2, arg3);
    }

    final public void setAsciiStream(int arg1, InputStream arg2, long arg3)
    throws SQLException
    {
        noDelegate().setAsciiStream(arg1, arg2, arg3);
    }

    final public void setBinaryStream(int arg1, InputStream arg2)
    throws SQLException
    {
        noDelegate().setBinaryStream(arg1, arg2);
    }

    final public void setBinaryStream(int arg1, InputStream arg2, int arg3)
    throws SQLException
    {
        noDelegate().setBinaryStream(arg1, arg2, arg3);
    }

    final public void setBinaryStream(int arg1, InputStream arg2, long arg3)
    throws SQLException
    {
        noDelegate().setBinaryStream(arg1, arg2, arg3);
    }

    final public void setBlob(int arg1, InputStream arg2)
    throws SQLException
    {
        noDelegate().setBlob(arg1, arg2);
    }

    final public void setBlob(int arg1, InputStream arg2, long arg3)
    throws SQLException
    {
        noDelegate().setBlob(arg1, arg2, arg3);
    }

    final public void setBlob(int arg1, Blob arg2)
    throws SQLException
    {
        // This form passes an existing Blob object; the InputStream forms above pass the content
        // as a stream, with its length in arg3 where given.
        noDelegate().setBlob(arg1, arg2);
    }

    final public void setCharacterStream(int arg1, Reader arg2)
    throws SQLException
    {
        noDelegate().setCharacterStream(arg1, arg2);
    }

    final public void setCharacterStream(int arg1, Reader arg2, int arg3)
    throws SQLException
    {
        noDelegate().setCharacterStream(arg1, arg2, arg3);
    }

    final public void setCharacterStream(int arg1, Reader arg2, long arg3)
    throws SQLException
    {
        noDelegate().setCharacterStream(arg1, arg2, arg3);
    }

    final public void setClob(int arg1, Reader arg2)
    throws SQLException
    {
        noDelegate().setClob(arg1, arg2);
    }

    final public void setClob(int arg1, Reader arg2, long arg3)
    throws SQLException
    {
        noDelegate().setClob(arg1, arg2, arg3);
    }

    final public void setClob(int arg1, Clob arg2)
    throws SQLException
    {
        noDelegate().setClob(arg1, arg2);
    }

    final public void setCursorName(String arg1)
    throws SQLException
    {
        noDelegate().setCursorName(arg1);
    }

    final public void setDate(int arg1, Date arg2, Calendar arg3)
    throws SQLException
    {
        noDelegate().setDate(arg1, arg2, arg3);
    }

    final public void setEscapeProcessing(boolean arg1)
    throws SQLException
    {
        noDelegate().setEscapeProcessing(arg1);
    }

    final public void setFetchDirection(int arg1)
    throws SQLException
    {
        noDelegate().setFetchDirection(arg1);
    }

    final public void setFetchSize(int arg1)
    throws SQLException
    {
        noDelegate().setFetchSize(arg1);
    }

    final public void setMaxFieldSize(int arg1)
    throws SQLException
    {
        noDelegate().setMaxFieldSize(arg1);
    }

    final public void setMaxRows(int arg1)
    throws SQLException
    {
        noDelegate().setMaxRows(arg1);
    }

    final public void setNCharacterStream(int arg1, Reader arg2)
    throws SQLException
    {
        noDelegate().setNCharacterStream(arg1, arg2);
    }

    final public void setNCharacterStream(int arg1, Reader arg2, long arg3)
    throws SQLException
    {
        noDelegate().setNCharacterStream(arg1, arg2, arg3);
    }

    final public void setNClob(int arg1, Reader arg2)
    throws SQLException
    {
        noDelegate().setNClob(arg1, arg2);
    }

    final public void setNClob(int arg1, Reader arg2, long arg3)
    throws SQLException
    {
        noDelegate().setNClob(arg1, arg2, arg3);
    }

    final public void setNClob(int arg1, NClob arg2)
    throws SQLException
    {
        noDelegate().setNClob(arg1, arg2);
    }

    final public void setNString(int arg1, String arg2)
    throws SQLException
    {
        noDelegate().setNString(arg1, arg2);
    }

    final public void setNull(int arg1, int arg2)
    throws SQLException
    {
        // arg2 is a java.sql.Types code giving the SQL type of the NULL; the three-argument form
        // adds arg3, a type name for user-defined and REF types.
        noDelegate().setNull(arg1, arg2);
    }

    final public void setNull(int arg1, int arg2, String arg3)
    throws SQLException
    {
        noDelegate().setNull(arg1, arg2, arg3);
    }

    final public void setObject(int arg1, Object arg2, int arg3)
    throws SQLException
    {
        // arg3 is the target java.sql.Types code; the four-argument form adds arg4 as the scale
        // for DECIMAL and NUMERIC values, or a length for streams and readers.
        noDelegate().setObject(arg1, arg2, arg3);
    }

    final public void setObject(int arg1, Object arg2, int arg3, int arg4)
    throws SQLException
    {
        noDelegate().setObject(arg1, arg2, arg3, arg4);
    }

    final public void setPoolable(boolean arg1)
    throws SQLException
    {
        noDelegate().setPoolable(arg1);
    }

    final public void setQueryTimeout(int arg1)
    throws SQLException
    {
        noDelegate().setQueryTimeout(arg1);
    }

    final public void setRef(int arg1, Ref arg2)
    throws SQLException
    {
        noDelegate().setRef(arg1, arg2);
    }

    final public void setRowId(int arg1, RowId arg2)
    throws SQLException
    {
        noDelegate().setRowId(arg1, arg2);
    }

    final public void setSQLXML(int arg1, SQLXML arg2)
    throws SQLException
    {
        noDelegate().setSQLXML(arg1, arg2);
    }

    final public void setTime(int arg1, Time arg2, Calendar arg3)
    throws SQLException
    {
        // The Calendar gives the time zone used to build the database value; setDate and
        // setTimestamp take it the same way.
        noDelegate().setTime(arg1, arg2, arg3);
    }

    final public void setTimestamp(int arg1, Timestamp arg2, Calendar arg3)
    throws SQLException
    {
        noDelegate().setTimestamp(arg1, arg2, arg3);
    }

    final public void setURL(int arg1, URL arg2)
    throws SQLException
    {
        noDelegate().setURL(arg1, arg2);
    }

    final public void setUnicodeStream(int arg1, InputStream arg2, int arg3)
    throws SQLException
    {
        noDelegate().setUnicodeStream(arg1, arg2, arg3);
    }

    final public Object unwrap(Class arg1)
    throws SQLException
    {
        // With the raw Class parameter the result is a plain Object, so callers cast it
        // themselves.
        Object result_33 = noDelegate().unwrap(arg1);
        return result_33;
    }

    public void closeOnCompletion() throws SQLException
    {
        // Not declared final like the rest, but the class itself is final, so no subclass can
        // override it.
        noDelegate().closeOnCompletion();
    }

    public boolean isCloseOnCompletion() throws SQLException
    {
        // Returns the target's flag directly, without a temporary local; the result is the same.
        return noDelegate().isCloseOnCompletion();
    }
}

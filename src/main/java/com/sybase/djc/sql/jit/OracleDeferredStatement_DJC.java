/*
 * Final subclass of OracleDeferredStatement that overrides a range of JDBC Statement and
 * PreparedStatement methods so that each one throws MethodNotImplementedException as soon as it is
 * called, ignoring its arguments and touching no state. The overrides cover batching, the execute
 * forms that take SQL text, fetch, row and size limits, result set and parameter metadata, stream
 * and LOB parameter setters, and cursor, pooling, timeout, wrapper and close-on-completion calls.
 * Any JDBC method not declared here resolves to the parent class's version.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.MethodNotImplementedException;

import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;

public final class OracleDeferredStatement_DJC extends OracleDeferredStatement {

    /**
     * Batching is unavailable on this class: addBatch, clearBatch and executeBatch all throw, so a
     * caller cannot queue parameter sets and submit them together through it.
     */
    public void addBatch()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void addBatch(String p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void clearBatch()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public boolean execute(String p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public boolean execute(String p1, int p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public boolean execute(String p1, int[] p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public boolean execute(String p1, String[] p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public int[] executeBatch()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public ResultSet executeQuery(String p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public int executeUpdate(String p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public int executeUpdate(String p1, int p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public int executeUpdate(String p1, int[] p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public int executeUpdate(String p1, String[] p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    /**
     * Fetch hints and limits have no readable value here: a getter such as getFetchSize throws
     * rather than returning 0 or a driver default, so callers that probe them need to catch the
     * exception.
     */
    public int getFetchDirection()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public int getFetchSize()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    /**
     * Generated keys cannot be retrieved, and the execute and executeUpdate forms above that would
     * request them also throw.
     */
    public ResultSet getGeneratedKeys()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public int getMaxFieldSize()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public int getMaxRows()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    /**
     * Both metadata calls throw, so neither column nor parameter descriptions can be read from
     * this statement.
     */
    public ResultSetMetaData getMetaData()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public ParameterMetaData getParameterMetaData()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public int getQueryTimeout()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    /**
     * getResultSet and the result set type, concurrency and holdability getters all throw, so the
     * statement reports no current result and no result set settings.
     */
    public ResultSet getResultSet()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public int getResultSetConcurrency()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public int getResultSetHoldability()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public int getResultSetType()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    /**
     * isClosed and isPoolable throw instead of reporting state, so a caller cannot test through
     * this method whether the statement is still open.
     */
    public boolean isClosed()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public boolean isPoolable()
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    /**
     * isWrapperFor and unwrap both throw, so the statement cannot be unwrapped to an underlying
     * driver object through the standard wrapper calls.
     */
    public boolean isWrapperFor(Class p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    /**
     * Stream parameter setters throw in both their unsized and long-length forms, and the Blob,
     * character, Clob, national character and NClob variants below behave the same way.
     */
    public void setAsciiStream(int p1, InputStream p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setAsciiStream(int p1, InputStream p2, long p3)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setBinaryStream(int p1, InputStream p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setBinaryStream(int p1, InputStream p2, long p3)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setBlob(int p1, InputStream p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setBlob(int p1, InputStream p2, long p3)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setCharacterStream(int p1, Reader p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setCharacterStream(int p1, Reader p2, long p3)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setClob(int p1, Reader p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setClob(int p1, Reader p2, long p3)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    /**
     * Statement settings such as cursor name, escape processing, fetch direction and size, field
     * size and row limits are rejected by throwing rather than stored, so nothing set here changes
     * later execution.
     */
    public void setCursorName(String p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setEscapeProcessing(boolean p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setFetchDirection(int p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setFetchSize(int p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setMaxFieldSize(int p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setMaxRows(int p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setNCharacterStream(int p1, Reader p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setNCharacterStream(int p1, Reader p2, long p3)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setNClob(int p1, Reader p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setNClob(int p1, Reader p2, long p3)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setNClob(int p1, NClob p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    /**
     * setNString, setRowId, setSQLXML and setURL also throw, so parameters of those JDBC types
     * cannot be bound on this statement.
     */
    public void setNString(int p1, String p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    /**
     * setPoolable and setQueryTimeout throw, so neither a pooling hint nor a timeout can be
     * applied.
     */
    public void setPoolable(boolean p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setQueryTimeout(int p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setRowId(int p1, RowId p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setSQLXML(int p1, SQLXML p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public void setURL(int p1, URL p2)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public Object unwrap(Class p1)
        throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    /**
     * closeOnCompletion and isCloseOnCompletion throw, so the statement cannot be asked to close
     * itself when its result sets close.
     */
    public void closeOnCompletion() throws SQLException
    {
        throw new MethodNotImplementedException();
    }

    public boolean isCloseOnCompletion() throws SQLException
    {
        throw new MethodNotImplementedException();
    }
}

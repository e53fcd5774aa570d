/*
 * Presents a java.sql.Connection face in which every method passes its arguments to the inherited
 * _conn field and returns that call's result unchanged. No method here keeps state, checks
 * arguments or catches exceptions, so any SQLException from _conn reaches the caller as is. The
 * statements, savepoints, LOBs and metadata handed back are _conn's own objects rather than new
 * wrappers.
 */
package com.sybase.djc.sql;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;

/**
 * Final, so no subclass can change the forwarding; each override below replaces whatever the
 * superclass does for the same Connection method.
 */
public final class ConnectionWithLeakTracker_DJC extends com.sybase.djc.sql.ConnectionWithLeakTracker {

    public void clearWarnings() throws SQLException {
        // Only _conn's warning chain is cleared, because this class holds no warnings of its own.
        this._conn.clearWarnings();
    }

    public void close() throws SQLException {
        // Closing is forwarded with no bookkeeping here, so a second close also goes to _conn, and
        // its outcome depends on how _conn handles repeated close calls.
        this._conn.close();
    }

    public void commit() throws SQLException {
        // Commit and rollback act on whatever transaction _conn holds; JDBC specifies an
        // SQLException for commit in auto-commit mode, and that exception passes straight through.
        this._conn.commit();
    }

    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        Array result = this._conn.createArrayOf(typeName, elements);
        return result;
    }

    public Blob createBlob() throws SQLException {
        Blob result = this._conn.createBlob();
        return result;
    }

    public Clob createClob() throws SQLException {
        Clob result = this._conn.createClob();
        return result;
    }

    public NClob createNClob() throws SQLException {
        NClob result = this._conn.createNClob();
        return result;
    }

    public SQLXML createSQLXML() throws SQLException {
        SQLXML result = this._conn.createSQLXML();
        return result;
    }

    public Statement createStatement() throws SQLException {
        // The returned Statement belongs to _conn directly, so closing it, or the connection
        // behind it, does not involve this class at all.
        Statement result = this._conn.createStatement();
        return result;
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        // The int arguments are ResultSet constants such as ResultSet.TYPE_SCROLL_INSENSITIVE and
        // ResultSet.CONCUR_READ_ONLY; they are passed unchecked, so _conn decides whether an
        // unsupported pair is rejected or downgraded with a warning.
        Statement result = this._conn.createStatement(resultSetType, resultSetConcurrency);
        return result;
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        // Holdability takes ResultSet.HOLD_CURSORS_OVER_COMMIT or
        // ResultSet.CLOSE_CURSORS_AT_COMMIT and, like the other two ints, is not checked here.
        Statement result = this._conn.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
        return result;
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        Struct result = this._conn.createStruct(typeName, attributes);
        return result;
    }

    public boolean getAutoCommit() throws SQLException {
        boolean result = this._conn.getAutoCommit();
        return result;
    }

    public String getCatalog() throws SQLException {
        String result = this._conn.getCatalog();
        return result;
    }

    public Properties getClientInfo() throws SQLException {
        Properties result = this._conn.getClientInfo();
        return result;
    }

    public String getClientInfo(String name) throws SQLException {
        String result = this._conn.getClientInfo(name);
        return result;
    }

    public int getHoldability() throws SQLException {
        int result = this._conn.getHoldability();
        return result;
    }

    public DatabaseMetaData getMetaData() throws SQLException {
        DatabaseMetaData result = this._conn.getMetaData();
        return result;
    }

    public int getTransactionIsolation() throws SQLException {
        int result = this._conn.getTransactionIsolation();
        return result;
    }

    public Map getTypeMap() throws SQLException {
        // The raw Map type keeps this override compatible with the generic signature in
        // Connection; the map comes from _conn and is not copied here.
        Map result = this._conn.getTypeMap();
        return result;
    }

    public SQLWarning getWarnings() throws SQLException {
        SQLWarning result = this._conn.getWarnings();
        return result;
    }

    public boolean isClosed() throws SQLException {
        boolean result = this._conn.isClosed();
        return result;
    }

    public boolean isReadOnly() throws SQLException {
        boolean result = this._conn.isReadOnly();
        return result;
    }

    public boolean isValid(int timeout) throws SQLException {
        // The timeout is in seconds and reaches _conn unchanged; JDBC requires an SQLException for
        // a negative value, and _conn raises it, not this class.
        boolean result = this._conn.isValid(timeout);
        return result;
    }

    public boolean isWrapperFor(Class iface) throws SQLException {
        // Wrapper queries are answered by _conn, so this object's own class and its superclasses
        // are never checked.
        boolean result = this._conn.isWrapperFor(iface);
        return result;
    }

    public String nativeSQL(String sql) throws SQLException {
        String result = this._conn.nativeSQL(sql);
        return result;
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        // Only these prepareCall forms and the prepareStatement forms that take options are
        // overridden here; prepareStatement(String) and prepareCall(String) keep the superclass
        // behaviour.
        CallableStatement result = this._conn.prepareCall(sql, resultSetType, resultSetConcurrency);
        return result;
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        CallableStatement result = this._conn.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
        return result;
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        PreparedStatement result = this._conn.prepareStatement(sql, autoGeneratedKeys);
        return result;
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        PreparedStatement result = this._conn.prepareStatement(sql, resultSetType, resultSetConcurrency);
        return result;
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        PreparedStatement result = this._conn.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
        return result;
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        PreparedStatement result = this._conn.prepareStatement(sql, columnIndexes);
        return result;
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        PreparedStatement result = this._conn.prepareStatement(sql, columnNames);
        return result;
    }

    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        // Savepoints from setSavepoint below are _conn's own objects, so handing them back to
        // releaseSavepoint or rollback(Savepoint) gives _conn the objects it created.
        this._conn.releaseSavepoint(savepoint);
    }

    public void rollback() throws SQLException {
        this._conn.rollback();
    }

    public void rollback(Savepoint savepoint) throws SQLException {
        this._conn.rollback(savepoint);
    }

    public void setAutoCommit(boolean autoCommit) throws SQLException {
        // Switching auto-commit is forwarded directly; under JDBC, changing it in the middle of a
        // transaction commits that transaction, and the commit happens inside _conn.
        this._conn.setAutoCommit(autoCommit);
    }

    public void setCatalog(String catalog) throws SQLException {
        this._conn.setCatalog(catalog);
    }

    /**
     * Declares only SQLClientInfoException, matching java.sql.Connection's setClientInfo
     * signatures, so failures from _conn surface as that type or as an unchecked exception.
     */
    public void setClientInfo(String name, String value) throws SQLClientInfoException {
        this._conn.setClientInfo(name, value);
    }

    public void setClientInfo(Properties properties) throws SQLClientInfoException {
        this._conn.setClientInfo(properties);
    }

    public void setHoldability(int holdability) throws SQLException {
        this._conn.setHoldability(holdability);
    }

    public void setReadOnly(boolean readOnly) throws SQLException {
        this._conn.setReadOnly(readOnly);
    }

    public Savepoint setSavepoint() throws SQLException {
        Savepoint result = this._conn.setSavepoint();
        return result;
    }

    public Savepoint setSavepoint(String name) throws SQLException {
        Savepoint result = this._conn.setSavepoint(name);
        return result;
    }

    public void setTransactionIsolation(int level) throws SQLException {
        this._conn.setTransactionIsolation(level);
    }

    public void setTypeMap(Map map) throws SQLException {
        this._conn.setTypeMap(map);
    }

    public Object unwrap(Class iface) throws SQLException {
        // The raw Class parameter keeps this override compatible with the generic unwrap
        // signature; the Object returned is whatever _conn gives for iface, with no cast check
        // here.
        Object result = this._conn.unwrap(iface);
        return result;
    }

    public void setSchema(String schema) throws SQLException {
        this._conn.setSchema(schema);
    }

    public String getSchema() throws SQLException {
        // The schema and network-timeout methods return _conn's value directly, without a local
        // variable, but otherwise behave like the rest.
        return this._conn.getSchema();
    }

    public void abort(java.util.concurrent.Executor executor) throws SQLException {
        // The executor is handed to _conn, which runs the abort work; this class does not mark
        // itself closed, so afterwards isClosed reports whatever _conn reports.
        this._conn.abort(executor);
    }

    public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {
        // Milliseconds reach _conn unchanged; JDBC treats 0 as no timeout and has _conn reject
        // negative values with an SQLException.
        this._conn.setNetworkTimeout(executor, milliseconds);
    }

    public int getNetworkTimeout() throws SQLException {
        return this._conn.getNetworkTimeout();
    }
}

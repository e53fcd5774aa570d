/*
 * Forwards each java.sql.Connection call it defines to the connection that getDelegate() returns.
 * Arguments go through untouched, and results and SQLExceptions come back unchanged, with nothing
 * wrapped or cached. Alongside the forwarding, it supplies fixed English texts for refusing
 * commit, rollback and setAutoCommit(true) on XA-enabled connections. It also has a warning path
 * that formats a message through LogMessageBundle and logs it only when warn level is enabled.
 * Apart from the static log it holds no state, so every call relies on getDelegate() yielding a
 * usable connection at that moment.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;

/**
 * Final, so these forwarders cannot be overridden further down.
 */
public final class OracleConnection_DJC extends OracleConnection
{
    /**
     * Registered under OracleConnection.class rather than this class, so warnings land in the
     * superclass's log category; it is static and shared by every instance.
     */
    static Log log = LogManager.getInstance().getLog(OracleConnection.class);
    
    
    public void clearWarnings()
        throws SQLException
    {
        // Warnings are held by the delegate, so clearing is done there.
        getDelegate().clearWarnings();
    }
    
    public Array createArrayOf(String typeName, Object[] elements)
        throws SQLException
    {
        // The array is built by the delegate and returned as is; an unknown typeName surfaces as
        // the delegate's SQLException.
        Array result = getDelegate().createArrayOf(typeName, elements);
        return result;
    }
    
    public Blob createBlob()
        throws SQLException
    {
        Blob result = getDelegate().createBlob();
        return result;
    }
    
    public Clob createClob()
        throws SQLException
    {
        Clob result = getDelegate().createClob();
        return result;
    }
    
    public NClob createNClob()
        throws SQLException
    {
        NClob result = getDelegate().createNClob();
        return result;
    }
    
    public SQLXML createSQLXML()
        throws SQLException
    {
        SQLXML result = getDelegate().createSQLXML();
        return result;
    }
    
    public Statement createStatement()
        throws SQLException
    {
        // The Statement comes straight from the delegate, so statements created here are not
        // wrapped and calls on them bypass this class.
        Statement result = getDelegate().createStatement();
        return result;
    }
    
    public Statement createStatement(int resultSetType, int resultSetConcurrency)
        throws SQLException
    {
        // Both ResultSet constants pass through unchecked; an unsupported combination is for the
        // delegate to reject or downgrade.
        Statement result = getDelegate().createStatement(resultSetType, resultSetConcurrency);
        return result;
    }
    
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
        throws SQLException
    {
        Statement result = getDelegate().createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
        return result;
    }
    
    public Struct createStruct(String typeName, Object[] attributes)
        throws SQLException
    {
        Struct result = getDelegate().createStruct(typeName, attributes);
        return result;
    }
    
    public String formatCannotCommitForXA()
    {
        // Returned as a literal rather than through LogMessageBundle, unlike format_warnMessage,
        // so this text is never localized.
        String result = "Cannot call commit() for XA-enabled connection";
        return result;
    }
    
    public String formatCannotRollbackForXA()
    {
        // Same literal approach as the commit text, so the wording stays the same for every
        // locale.
        String result = "Cannot call rollback() for XA-enabled connection";
        return result;
    }
    
    public String formatCannotSetAutoCommitTrueForXA()
    {
        String result = "Cannot call setAutoCommit(true) for XA-enabled connection";
        return result;
    }
    
    public String getCatalog() throws SQLException
    {
        String result = getDelegate().getCatalog();
        return result;
    }
    
    public Properties getClientInfo()
        throws SQLException
    {
        Properties result = getDelegate().getClientInfo();
        return result;
    }
    
    public String getClientInfo(String name)
        throws SQLException
    {
        String result = getDelegate().getClientInfo(name);
        return result;
    }
    
    public int getHoldability()
        throws SQLException
    {
        int result = getDelegate().getHoldability();
        return result;
    }
    
    public DatabaseMetaData getMetaData()
        throws SQLException
    {
        DatabaseMetaData result = getDelegate().getMetaData();
        return result;
    }
    
    public int getTransactionIsolation() throws SQLException
    {
        int result = getDelegate().getTransactionIsolation();
        return result;
    }
    
    public Map getTypeMap()
        throws SQLException
    {
        // Raw Map type, so callers get an unchecked map of SQL type names to classes.
        Map result = getDelegate().getTypeMap();
        return result;
    }
    
    public boolean isReadOnly()
        throws SQLException
    {
        boolean result = getDelegate().isReadOnly();
        return result;
    }
    
    public boolean isValid(int timeout)
        throws SQLException
    {
        // timeout is in seconds and forwarded unchanged; under JDBC zero means no limit and a
        // negative value makes the driver throw SQLException.
        boolean result = getDelegate().isValid(timeout);
        return result;
    }
    
    public boolean isWrapperFor(Class iface) throws SQLException
    {
        // Answered by the delegate rather than by checking this object's own type, so the result
        // reflects the delegate's wrapper chain.
        boolean result = getDelegate().isWrapperFor(iface);
        return result;
    }
    
    public String nativeSQL(String sql)
        throws SQLException
    {
        String result = getDelegate().nativeSQL(sql);
        return result;
    }
    
    public CallableStatement prepareCall(String sql)
        throws SQLException
    {
        CallableStatement result = getDelegate().prepareCall(sql);
        return result;
    }
    
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
        throws SQLException
    {
        CallableStatement result = getDelegate().prepareCall(sql, resultSetType, resultSetConcurrency);
        return result;
    }
    
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
        throws SQLException
    {
        CallableStatement result = getDelegate().prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
        return result;
    }
    
    public PreparedStatement prepareStatement(String sql)
        throws SQLException
    {
        // Prepared statements likewise come from the delegate unwrapped.
        PreparedStatement result = getDelegate().prepareStatement(sql);
        return result;
    }
    
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
        throws SQLException
    {
        PreparedStatement result = getDelegate().prepareStatement(sql, autoGeneratedKeys);
        return result;
    }
    
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
        throws SQLException
    {
        PreparedStatement result = getDelegate().prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
        return result;
    }
    
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
        throws SQLException
    {
        PreparedStatement result = getDelegate().prepareStatement(sql, columnIndexes);
        return result;
    }
    
    public PreparedStatement prepareStatement(String sql, String[] columnNames)
        throws SQLException
    {
        PreparedStatement result = getDelegate().prepareStatement(sql, columnNames);
        return result;
    }
    
    public void releaseSavepoint(Savepoint savepoint)
        throws SQLException
    {
        getDelegate().releaseSavepoint(savepoint);
    }
    
    public void rollback(Savepoint savepoint)
        throws SQLException
    {
        // No XA check is made here; the savepoint should come from setSavepoint below, which
        // obtains it from the delegate, so the delegate recognises it.
        getDelegate().rollback(savepoint);
    }
    
    public void setCatalog(String catalog)
        throws SQLException
    {
        getDelegate().setCatalog(catalog);
    }
    
    public void setClientInfo(String name, String value)
        throws SQLClientInfoException
    {
        // Declared to throw only SQLClientInfoException, as the Connection interface requires for
        // this method.
        getDelegate().setClientInfo(name, value);
    }
    
    public void setClientInfo(Properties properties) throws SQLClientInfoException
    {
        getDelegate().setClientInfo(properties);
    }
    
    public void setHoldability(int holdability)
        throws SQLException
    {
        getDelegate().setHoldability(holdability);
    }
    
    public void setReadOnly(boolean readOnly)
        throws SQLException
    {
        getDelegate().setReadOnly(readOnly);
    }
    
    public Savepoint setSavepoint()
        throws SQLException
    {
        // Created by the delegate, so it can be handed back to rollback(Savepoint) and
        // releaseSavepoint.
        Savepoint result = getDelegate().setSavepoint();
        return result;
    }
    
    public Savepoint setSavepoint(String name)
        throws SQLException
    {
        Savepoint result = getDelegate().setSavepoint(name);
        return result;
    }
    
    public void setTransactionIsolation(int level) throws SQLException
    {
        getDelegate().setTransactionIsolation(level);
    }
    
    public void setTypeMap(Map map)
        throws SQLException
    {
        getDelegate().setTypeMap(map);
    }
    
    public Object unwrap(Class iface) throws SQLException
    {
        // Unwrapping is done by the delegate, so a request for this wrapper's own type is judged
        // there too.
        Object result = getDelegate().unwrap(iface);
        return result;
    }
    
    public void warnMessage(String message)
    {
        // Checked first so the bundle lookup and formatting cost nothing when warnings are off.
        if (log.warn())
        {
            String __messageString;
            __messageString = format_warnMessage(message);
            // this and the method name travel with the formatted text so the entry names its
            // source.
            log.warn(this, "warnMessage", __messageString);
        }
    }
    
    public String format_warnMessage(String message)
    {
        Object[] __parms;
        // The message is the only parameter handed to the bundle entry; warnMessage("pool low")
        // passes the one-element array {"pool low"}.
        __parms = new Object[] {message};
        LogMessageBundle __mb;
        // The bundle is looked up by name on every call rather than kept in a field.
        __mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String __s;
        // The key names OracleConnection, not this subclass, matching the class the log is
        // registered under.
        __s = __mb.getLogMessage("com.sybase.djc.sql.jit.OracleConnection.warnMessage", __parms);
        String result = __s;
        return result;
    }

    public void setSchema(String schema) throws SQLException
    {
        getDelegate().setSchema(schema);
    }

    public String getSchema() throws SQLException
    {
        return getDelegate().getSchema();
    }

    public void abort(java.util.concurrent.Executor executor) throws SQLException
    {
        // The caller's executor goes to the delegate, which performs and schedules the abort
        // itself.
        getDelegate().abort(executor);
    }

    public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException
    {
        // milliseconds is forwarded unchanged; under JDBC zero means no timeout.
        getDelegate().setNetworkTimeout(executor, milliseconds);
    }

    public int getNetworkTimeout() throws SQLException
    {
        return getDelegate().getNetworkTimeout();
    }
}

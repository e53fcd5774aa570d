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
 * Connection that delegates its JDBC calls to the underlying connection and
 * logs its messages through the log message bundle.
 */
public final class SybaseConnection_DJC extends SybaseConnection 
{
    /**
     * The log is named for SybaseConnection, not this subclass, so its entries and level settings
     * are shared with the superclass.
     */
    static Log log = LogManager.getInstance().getLog(SybaseConnection.class);

    /**
     * Remove any warnings from the warning chain.
     *
     * @exception   SQLException            if there is an error clearing the warnings
     */
    @Override
    public void clearWarnings()
        throws SQLException
    {
        // Every JDBC call here goes through getDelegate, so this class holds no state of its own
        // for them.
        getDelegate().clearWarnings();
    }

    /**
     * Factory method for creating Array objects.
     *
     * @param typeName     the type of the elements in the array
     * @param elements     the elements that populate the returned object
     *
     * @return a new array object
     *
     * @exception  SQLException  if object cannot be created
     */
    @Override
    public Array createArrayOf(String typeName, Object[] elements)
        throws SQLException 
    {
        // The element array is passed through to the delegate without a copy.
        Array returnValue = getDelegate().createArrayOf(typeName, elements);
        return returnValue;
    }

    /**
     * Factory method for creating Blob objects.
     *
     * @return a new blob object
     *
     * @exception  SQLException  if object cannot be created
     */
    @Override
    public Blob createBlob()
        throws SQLException 
    {
        // The Blob is created by the delegate and returned unwrapped.
        Blob returnValue = getDelegate().createBlob();
        return returnValue;
    }

    /**
     * Factory method for creating Clob objects.
     *
     * @return a new Clob object
     *
     * @exception  SQLException  if object cannot be created
     */
    @Override
    public Clob createClob()
        throws SQLException 
    {
        // The Clob is created by the delegate and returned unwrapped.
        Clob returnValue = getDelegate().createClob();
        return returnValue;
    }

    /**
     * Factory method for creating NClob objects.
     *
     * @return a new NClob object
     *
     * @exception  SQLException  if object cannot be created
     */
    @Override
    public NClob createNClob()
        throws SQLException 
    {
        // The NClob is created by the delegate and returned unwrapped.
        NClob returnValue = getDelegate().createNClob();
        return returnValue;
    }

    /**
     * Factory method for creating SQLXML objects.
     *
     * @return a new SQLXML object
     *
     * @exception  SQLException  if object cannot be created
     */
    @Override
    public SQLXML createSQLXML()
        throws SQLException 
    {
        // The SQLXML object is created by the delegate and returned unwrapped.
        SQLXML returnValue = getDelegate().createSQLXML();
        return returnValue;
    }

    /**
     * Create a new SQL Statement
     *
     * @return              the newly created statement
     *
     * @exception   SQLException    if there is a database error
     */
    @Override
    public Statement createStatement()
        throws SQLException
    {
        // The statement is returned straight from the delegate, not wrapped in a cached statement.
        Statement rc = getDelegate().createStatement();
        return rc;
    }

    /**
     * Create a new SQL Statement with the specified attributes
     *
     * @param resultSetType         the type of result set
     * @param resultSetConcurrency  the concurrency for the result
     *
     * @return              the newly created statement
     *
     * @exception   SQLException        if there is a database error
     */
    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency)
        throws SQLException
    {
        // The type and concurrency go to the delegate unchecked.
        Statement rc = getDelegate().createStatement(resultSetType, resultSetConcurrency);
        return rc;
    }

    /**
     * Create a new SQL Statement with the specified attributes
     *
     * @param resultSetType         the type of result set
     * @param resultSetConcurrency  the concurrency for the result
     * @param resultSetHoldability  the holdability for the result
     *
     * @return the newly created statement
     *
     * @exception SQLException if there is a database error
     */
    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
        throws SQLException
    {
        // All three settings go to the delegate unchecked.
        Statement rc = getDelegate().createStatement(resultSetType,
                resultSetConcurrency, resultSetHoldability);
        return rc;
    }

    /**
     * Factory method for creating Struct objects.
     *
     * @param typeName    the SQL type name.
     * @param attributes  the attributes that populate the returned object.
     *
     * @return a new struct object.
     * @exception SQLException  if object cannot be created.
     */
    @Override
    public Struct createStruct(String typeName, Object[] attributes)
        throws SQLException 
    {
        // The attribute array is passed through to the delegate without a copy.
        Struct rc = getDelegate().createStruct(typeName, attributes);
        return rc;
    }

    /**
     * Formats and logs the error message for a data source that requires
     * the JDBC-ODBC driver.
     *
     * @param dataSourceName       the name of the data source
     *
     * @return                     the formatted message
     */
    @Override
    public String errorRequiresJdbcOdbcDriver(String dataSourceName)
    {
        // generate the formatted message
        String message = format_errorRequiresJdbcOdbcDriver(dataSourceName);

        // log the formatted message
        if (log.error()) log.error(this, "errorRequiresJdbcOdbcDriver", message);

        // The message is formatted even when error logging is off, because the caller still needs
        // it as the return value.
        return message;
    }

    /**
     * Formats the error message for a data source that requires
     * the JDBC-ODBC driver.
     *
     * @param dataSourceName       the name of the data source
     *
     * @return the formatted message
     */

    public String format_errorRequiresJdbcOdbcDriver(String dataSourceName)
    {
        // generate the formatted message
        Object [] objs = { dataSourceName };
        // The bundle is looked up on every call, not cached in a field.
        LogMessageBundle bundle
                = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key is the superclass name plus the method name, so it must stay in step with the
        // bundle entries.
        String match = bundle.getLogMessage(
                "com.sybase.djc.sql.jit.SybaseConnection.errorRequiresJdbcOdbcDriver", objs);
        // Returns whatever the bundle lookup produced, passed through unchanged.
        return match;
    }

    /**
     * Formats and logs the error message for a data source of the wrong
     * database type.
     *
     * @param dataSourceName    the name of the data source
     *
     * @return the formatted message
     */

    @Override
    public String errorWrongDatabaseType(String dataSourceName)
    {
        // generate the formatted message
        String message = format_errorWrongDatabaseType(dataSourceName);

        // log the formatted message
        if (log.error()) log.error(this, "errorWrongDatabaseType", message);

        // The message is formatted even when error logging is off, because it is returned to the
        // caller.
        return message;
    }

    /**
     * Formats the error message for a data source of the wrong database type.
     *
     * @param dataSourceName    the name of the data source
     *
     * @return the formatted message
     */

    public String format_errorWrongDatabaseType(String dataSourceName)
    {
        // generate the formatted message
        Object [] objs = { dataSourceName };
        // The bundle is looked up on every call, not cached in a field.
        LogMessageBundle bundle
                = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key uses the superclass name, matching the other messages in this class.
        String match = bundle.getLogMessage(
                "com.sybase.djc.sql.jit.SybaseConnection.errorWrongDatabaseType", objs);
        // Returns whatever the bundle lookup produced, passed through unchanged.
        return match;
    }

    /**
     * Return the message for an attempt to commit on an XA-enabled
     * connection
     *
     * @return the formatted message
     */
    @Override
    public String formatCannotCommitForXA()
    {
        // A fixed English text that does not go through the message bundle and is not logged here.
        return "Cannot call commit() for XA-enabled connection";
    }

    /**
     * Return the message for an attempt to roll back on an XA-enabled
     * connection
     *
     * @return the formatted message
     */
    @Override
    public String formatCannotRollbackForXA()
    {
        // A fixed English text that does not go through the message bundle and is not logged here.
        return "Cannot call rollback() for XA-enabled connection";
    }

    /**
     * Return the message for an attempt to enable auto-commit on an
     * XA-enabled connection
     *
     * @return the formatted message
     */
    @Override
    public String formatCannotSetAutoCommitTrueForXA()
    {
        // A fixed English text that does not go through the message bundle and is not logged here.
        return "Cannot call setAutoCommit(true) for XA-enabled connection";
    }

    /**
     * Return the current catalog name.
     *
     * @return              the name of the current catalog.
     */
    @Override
    public String getCatalog()
        throws SQLException
    {
        // Reads the catalog from the delegate; this class keeps no copy.
        String rc = getDelegate().getCatalog();
        return(rc);
    }

    /**
     * Get all client information properties.
     *
     * @return the current client information properties
     */
    @Override
    public Properties getClientInfo()
        throws SQLException 
    {
        // The Properties object from the delegate is returned without a copy.
        Properties returnValue = getDelegate().getClientInfo();
        return returnValue;
    }

    /**
     * Get the current value for the specified client information.
     *
     * @param name     the key of the ClientInfo value being retrieved
     *
     * @return the current setting for the specified key.
     */
    @Override
    public String getClientInfo(String name)
        throws SQLException 
    {
        // Reads the value from the delegate; a name that is not set is passed through as the
        // delegate returns it.
        String returnValue = getDelegate().getClientInfo(name);
        return returnValue;
    }

    /**
     *   Return the holdability setting for this connection.
     *
     * @return the holdability setting.
     *
     * @exception SQLException     if there is an error getting the holdability
     */
    @Override
    public int getHoldability()
        throws SQLException
    {
        // Reads the setting from the delegate.
        int rc = getDelegate().getHoldability();
        return(rc);
    }

    /**
     * Return the meta data corresponding to this connection.
     *
     * @return the meta data about this connection.
     */
    @Override
    public DatabaseMetaData getMetaData()
        throws SQLException
    {
        // The metadata object comes from the delegate and is not wrapped.
        DatabaseMetaData rc = getDelegate().getMetaData();
        return(rc);
    }

    /**
     * Return the current transaction isolation level setting.
     *
     * @return the isolation level for transactions on this connection.
     */
    @Override
    public int getTransactionIsolation()
        throws SQLException
    {
        // Reads the level from the delegate.
        int rc = getDelegate().getTransactionIsolation();
        return(rc);
    }

    /**
     * Returns the Map corresponding to the custom data type mapping for this
     * connection.
     *
     * @return             the type map for this connection.
     *
     * @exception   SQLException    if there is an error accessing the type map
     */
    @Override
    public Map getTypeMap()
        throws SQLException
    {
        // The Map from the delegate is returned without a copy.
        Map rc = getDelegate().getTypeMap();
        return(rc);
    }

    /**
     * Log an informational message that a stored procedure is not ready.
     *
     * @param procedureCallValue the procedure call
     */
    @Override
    public void infoStoredProcedureNotReady(String procedureCallValue)
    {
        // The level is checked first so the bundle lookup is skipped entirely when info logging is
        // off; nothing is returned.
        if (log.info())
        {
            // generate the formatted message
            String message = format_infoStoredProcedureNotReady(procedureCallValue);

            // log the formatted message
            log.info(this, "infoStoredProcedureNotReady", message);
        }
    }

    /**
     * Format the informational message that a stored procedure is not ready.
     *
     * @param procedureCallValue the procedure call
     *
     * @return the formatted message
     */

    public String format_infoStoredProcedureNotReady(String procedureCallValue)
    {
        // generate the formatted message
        Object [] objs = { procedureCallValue };
        // The bundle is looked up on every call, not cached in a field.
        LogMessageBundle bundle
                = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key uses the superclass name, matching the other messages in this class.
        String match = bundle.getLogMessage(
                "com.sybase.djc.sql.jit.SybaseConnection.infoStoredProcedureNotReady", objs);
        // Returns whatever the bundle lookup produced, passed through unchanged.
        return match;
    }

    /**
     * Determine is this is a read-only connection.
     *
     */
    @Override
    public boolean isReadOnly()
        throws SQLException
    {
        // Reads the flag from the delegate.
        boolean rc = getDelegate().isReadOnly();
        return(rc);
    }

    /**
     * Check to see if this connection is valid, using the underlying
     * connection's isValid method.
     * @param timeout  The time in seconds to wait for the database operation
     * @return true if the connection is valid; false otherwise
     * @exception SQLException if this method is called on a closed Connection
     * @see java.sql.Connection#isValid(int)
     */
    @Override
    public boolean isValid(int timeout) 
        throws SQLException 
    {
        // The timeout goes to the delegate unchecked.
        boolean returnValue = getDelegate().isValid(timeout);
        return returnValue;
    }

    /**
     * Returns false unless <code>iface</code> is implemented
     *
     * @param iface the class
     *
     * @return true If this implements the interface or directly or indirectly wraps an object that does.
     *
     * @throws SQLException if an object of this class cannot be produced
     */
    @Override
    public boolean isWrapperFor(Class iface)
        throws SQLException 
    {
        // Only the delegate is asked, so this class's own interfaces are not matched here.
        boolean returnValue = getDelegate().isWrapperFor(iface);
        return returnValue;
    }

    /**
     * Convert the supplied SQL statement into the database's native SQL
     * grammar.
     *
     * @param sql          the original SQL string
     *
     * @return              the translated SQL string
     *
     * @exception   SQLException    if there is an error translating the SQL
     */
    @Override
    public String nativeSQL(String sql)
        throws SQLException
    {
        // The translation is done by the delegate.
        String nativeSQL = getDelegate().nativeSQL(sql);
        return nativeSQL;
    }

    /**
     * Prepare a call to a stored procedure.
     *
     * @param procedure     name of the procedure to be called.
     *
     * @returns             the prepared procedure callable statement
     *
     * @exception   SQLException        if there is an error preparing the procedure
     */
    @Override
    public CallableStatement prepareCall(String procedure)
        throws SQLException
    {
        // The callable statement is returned straight from the delegate, not wrapped.
        CallableStatement callableStatement = getDelegate().prepareCall(procedure);
        return callableStatement;
    }

    /**
     * Prepare a call to a stored procedure.  The statement will be created
     * with the specified result set type and concurrency.
     *
     * @param procedure             name of the procedure to be called.
     * @param resultSetType         the type of result set to use
     * @param resultSetConcurrency  the concurrency of results to use
     *
     * @returns                     the prepared procedure callable statement
     *
     * @exception   SQLException    if there is an error preparing the procedure
     */
    @Override
    public CallableStatement prepareCall(String procedure, int resultSetType,
        int resultSetConcurrency) throws SQLException
    {
        // The type and concurrency go to the delegate unchecked.
        CallableStatement callableStatement = getDelegate().prepareCall(procedure,
                resultSetType, resultSetConcurrency);
        return callableStatement;
    }

    /**
     * Prepare a call to a stored procedure.  The statement will be created
     * with the specified result set type, concurrency and holdability.
     *
     * @param procedure             name of the procedure to be called.
     * @param resultSetType         the type of result set to use
     * @param resultSetConcurrency  the concurrency of results to use
     * @param resultSetHoldability  the holdability of results to use
     *
     * @returns                     the prepared procedure callable statement
     *
     * @exception   SQLException    if there is an error preparing the procedure
     */
    @Override
    public CallableStatement prepareCall(String procedure, int resultSetType,
        int resultSetConcurrency, int resultSetHoldability)
        throws SQLException
    {
        // All three settings go to the delegate unchecked.
        CallableStatement callableStatement = getDelegate().prepareCall(procedure,
                resultSetType, resultSetConcurrency, resultSetHoldability);
        return callableStatement;
    }

    /**
     * Prepare a statement using the default attributes.
     *
     * @param sql           the SQL command to be executed
     *
     * @returns             the prepared SQL statement
     *
     * @exception   SQLException    if there is an error preparing the statement
     */
    @Override
    public PreparedStatement prepareStatement(String sql)
        throws SQLException
    {
        // The prepared statement is returned straight from the delegate, not wrapped in a cached
        // statement.
        PreparedStatement preparedStatement = getDelegate().prepareStatement(sql);
        return preparedStatement;
    }

    /**
     * Prepare a statement that may return auto-generated keys.
     *
     * @param sql                    the SQL command to be executed
     * @param autoGeneratedKeys a flag indicating whether auto-generated keys should be returned
     *
     * @returns                     the prepared SQL statement
     *
     * @exception   SQLException    if there is an error preparing the statement
     */
    @Override
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
        throws SQLException
    {
        // The keys flag goes to the delegate as given.
        PreparedStatement preparedStatement = getDelegate().prepareStatement(sql,
                autoGeneratedKeys);
        return preparedStatement;
    }

    /**
     * Prepare a statement using the specified result set type, concurrency
     * and holdability values.
     *
     * @param sql                    the SQL command to be executed
     * @param resultSetType         the type of result set to use
     * @param resultSetConcurrency  the concurrency of results to use
     * @param resultSetHoldability  the holdability of results to use
     *
     * @returns                     the prepared SQL statement
     *
     * @exception   SQLException    if there is an error preparing the statement
     */

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType,
        int resultSetConcurrency, int resultSetHoldability)
        throws SQLException
    {
        // All three settings go to the delegate unchecked.
        PreparedStatement preparedStatement = getDelegate().prepareStatement(sql,
                resultSetType, resultSetConcurrency, resultSetHoldability);
        return preparedStatement;
    }

    /**
     * Prepare a statement that returns the auto-generated keys of the given
     * columns.
     *
     * @param sql                    the SQL command to be executed
     * @param columnIndexes an array of column indexes from which auto-generated keys
     *                        should be returned
     *
     * @returns                     the prepared SQL statement
     *
     * @exception   SQLException    if there is an error preparing the statement
     */
    @Override
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
        throws SQLException
    {
        // The column index array is passed through to the delegate without a copy.
        PreparedStatement preparedStatement = getDelegate().prepareStatement(sql,
                                                                      columnIndexes);
        return preparedStatement;
    }

    /**
     * Prepare a statement that returns the auto-generated keys of the given
     * columns.
     *
     * @param sql                    the SQL command to be executed
     * @param columnNames   an array of column names from which auto-generated keys
     *                      should be returned
     *
     * @returns                     the prepared SQL statement
     *
     * @exception   SQLException    if there is an error preparing the statement
     */
    @Override
    public PreparedStatement prepareStatement(String sql, String[] columnNames)
        throws SQLException
    {
        // The column name array is passed through to the delegate without a copy.
        PreparedStatement preparedStatement = getDelegate().prepareStatement(sql,
                                                                      columnNames);
        return preparedStatement;
    }


    /**
     * Release the given savepoint from the current transaction.
     *
     * @param savepoint    the savepoint to release.
     *
     * @exception   SQLException        if there is an error releasing the savepoint
     */
    @Override
    public void releaseSavepoint(Savepoint savepoint)
        throws SQLException 
    {
        // The savepoint must have been created on the same delegate for the release to apply.
        getDelegate().releaseSavepoint(savepoint);
    }

    /**
     * Undo all changes made after the given savepoint was set.
     *
     * @param savepoint    the savepoint to rollback to.
     *
     * @exception   SQLException        if there is an error rolling back
     */
    @Override
    public void rollback(Savepoint savepoint)
        throws SQLException 
    {
        // Only the delegate rolls back; this class has no XA check here, unlike the messages for
        // commit and rollback that it formats.
        getDelegate().rollback(savepoint);
    }

    /**
     * Set the catalog or database name for this connection.
     *
     * @param catalog       a string indicating the name of the database for this connection.
     *
     * @exception   SQLException        if there is an error setting the catalog
     */
    @Override
    public void setCatalog(String catalog)
        throws SQLException
    {
        // The catalog is set on the delegate; this class keeps no copy.
        getDelegate().setCatalog(catalog);
    }

    /**
     * Set the value of the client info property specified by name to the value specified by value.
     *
     * @param name     the key being set
     * @param value    the new value for the specified key
     */
    @Override
    public void setClientInfo(String name, String value)
        throws SQLClientInfoException 
    {
        // Failures reach the caller as SQLClientInfoException from the delegate.
        getDelegate().setClientInfo(name, value);
    }

    /**
     * Set many values in the client info property in one operation.
     *
     * @param properties the new values for the collection of keys
     */
    @Override
    public void setClientInfo(Properties properties)
        throws SQLClientInfoException 
    {
        // The Properties object goes to the delegate without a copy.
        getDelegate().setClientInfo(properties);
    }

    /**
     * Set the holdability for this connection to one of the
     * following: HOLD_CURSORS_OVER_COMMIT, CLOSE_CURSORS_AT_COMMIT.
     * @param holdability int The holdability setting.
     */
    @Override
    public void setHoldability(int holdability)
        throws SQLException
    {
        // The value goes to the delegate unchecked.
        getDelegate().setHoldability(holdability);
    }

    /**
     * Set a flag indicating if this connection is read only.
     *
     * @param readOnly     <code>true</code> if the connection is read only.
     *
     * @exception   SQLException        if there is an error setting the read-only
     *                          flag.
     */
    @Override
    public void setReadOnly(boolean readOnly)
        throws SQLException
    {
        // The flag is set on the delegate.
        getDelegate().setReadOnly(readOnly);
    }

    /**
     * Set a save point within the current transaction.
     *
     * @return              the unique save point
     *
     * @exception   SQLException            if there is a database error
     */
    @Override
    public Savepoint setSavepoint()
        throws SQLException
    {
        // The savepoint is created by the delegate and returned unwrapped.
        Savepoint savepoint = getDelegate().setSavepoint();
        return savepoint;
    }

    /**
     * Set a save point within the current transaction.
     *
     * @param name          a string representing the name of the savepoint.
     *
     * @return              the unique save point
     *
     * @exception   SQLException            if there is a database error
     */
    @Override
    public Savepoint setSavepoint(String name)
        throws SQLException
    {
        // The name goes to the delegate unchecked.
        Savepoint savepoint = getDelegate().setSavepoint(name);
        return savepoint;
    }

    /**
     * Set the transaction isolation level of this connection.
     *
     * @param level         the transaction isolation level for this connection.
     * @exception   SQLException        if there is an error
     */
    @Override
    public void setTransactionIsolation(int level)
        throws SQLException
    {
        // The level goes to the delegate unchecked.
        getDelegate().setTransactionIsolation(level);
    }

    /**
     * Set the type map for this connection.
     *
     * @param map           the new Map to set for this connection.
     *
     * @exception   SQLException            if there is an error setting the type map
     */
    @Override
    public void setTypeMap(Map map)
        throws SQLException
    {
        // The Map goes to the delegate without a copy.
        getDelegate().setTypeMap(map);
    }

    /**
     * Returns an object that implements the given interface.
     *
     * @param iface the class
     *
     * @return an object that implements the interface.
     *
     * @throws SQLException if an object of this class cannot be produced
     */
    @Override
    public Object unwrap(Class iface)
        throws SQLException 
    {
        // Only the delegate is unwrapped.
        Object returnValue = getDelegate().unwrap(iface);
        return returnValue;
    }

    /**
     * Route a warning message to the logger
     *
     * @param messageValue the message to log
     */
    @Override
    public void warnMessage(String messageValue)
    {
        // The level is checked first so the bundle lookup is skipped when warn logging is off.
        if (log.warn())
        {
            // generate the formatted message
            String message = format_warnMessage(messageValue);

            // log the formatted message
            log.warn(this, "warnMessage", message);
        }
    }

    /**
     * Format a warning message for the logger
     *
     * @param messageValue the message to log
     *
     * @return the formatted message
     */

    public String format_warnMessage(String messageValue)
    {
        // generate the formatted message
        Object [] objs = { messageValue };
        // The bundle is looked up on every call, not cached in a field.
        LogMessageBundle bundle
                = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key uses the superclass name, matching the other messages in this class.
        String match = bundle.getLogMessage("com.sybase.djc.sql.jit.SybaseConnection.warnMessage", objs);
        // Returns whatever the bundle lookup produced, passed through unchanged.
        return match;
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
        getDelegate().abort(executor);
    }

    public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException
    {
        getDelegate().setNetworkTimeout(executor, milliseconds);
    }

    public int getNetworkTimeout() throws SQLException
    {
        return getDelegate().getNetworkTimeout();
    }
}

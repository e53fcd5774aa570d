/*
 * Declares, as a static table, the attributes that DataSource's methods carry, each entry naming
 * its target by a signature string with fully qualified parameter types and parameter names. Most
 * entries mark methods with DelegateToNewInstanceIfRemoved, covering the warning checks, close
 * helpers, pool accounting, configuration getters, connection getters and pings. Transaction
 * entries set RequiresNew or NotSupported, and LogExceptions marks init and
 * openInitialConnections. FormatMethod and LogMethod entries bind text templates to the format...,
 * error..., info... and warn... methods. A method can appear in more than one entry, as
 * transactionalPing does with both a Transaction and a DelegateToNewInstanceIfRemoved entry.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Extends AttributeFactory, whose builder calls are used here without qualification, such as
 * DelegateToNewInstanceIfRemoved(...), Transaction(...).type(RequiresNew),
 * FormatMethod(...).format(...) and LogMethod(...).message(...), since only Attribute and
 * AttributeFactory are imported.
 */
public class DataSource$SA
extends AttributeFactory
{
    /**
     * Templates use ${name} placeholders named after parameters in the quoted signature:
     * formatConnectFailed(java.lang.String reason) uses ${reason}, and
     * errorMultiplePessimisticHandles uses ${tran}, ${dsName1} and ${dsName2}, so keep placeholder
     * and parameter names in step. Overloads are told apart only by the parameter types in the
     * string, as with the four checkWarnings entries, the three close entries and the two
     * formatConnectFailed templates. Multi-line text comes from \n inside a message, as in
     * errorFailedToStartDatabase.
     */
    public static final Attribute[] attributes = new Attribute[]{
            DelegateToNewInstanceIfRemoved("checkWarnings(java.sql.Connection conn)"),
            DelegateToNewInstanceIfRemoved("checkWarnings(java.sql.ResultSet rs)"),
            DelegateToNewInstanceIfRemoved("checkWarnings(java.sql.Statement st)"),
            DelegateToNewInstanceIfRemoved("checkWarnings(java.sql.SQLWarning warning)"),

            DelegateToNewInstanceIfRemoved("close(java.sql.Connection conn)"),
            DelegateToNewInstanceIfRemoved("close(java.sql.ResultSet rs)"),
            DelegateToNewInstanceIfRemoved("close(java.sql.Statement st)"),
            DelegateToNewInstanceIfRemoved("getConnectionPool()"),
            DelegateToNewInstanceIfRemoved("touchPool(com.sybase.djc.sql.ConnectionPool pool)"),
            DelegateToNewInstanceIfRemoved("connectionOpened(com.sybase.djc.sql.ConnectionPool pool)"),
            DelegateToNewInstanceIfRemoved("connectionClosed()"),
            DelegateToNewInstanceIfRemoved("getOpenCount()"),
            DelegateToNewInstanceIfRemoved("resetStats()"),
            DelegateToNewInstanceIfRemoved("flushPools()"),
            DelegateToNewInstanceIfRemoved("getMaxPoolSize()"),
            DelegateToNewInstanceIfRemoved("getMinPoolSize()"),
            DelegateToNewInstanceIfRemoved("closeLRUConnection(com.sybase.djc.sql.ConnectionPool callingPool)"),

            DelegateToNewInstanceIfRemoved("getDatabaseType()"),
            DelegateToNewInstanceIfRemoved("getDriver()"),
            DelegateToNewInstanceIfRemoved("getDriverClass()"),
            DelegateToNewInstanceIfRemoved("getDriverClassName()"),
            DelegateToNewInstanceIfRemoved("getJdbcDataSourceClassName()"),
            DelegateToNewInstanceIfRemoved("getJdbcDataSourceClass()"),
            DelegateToNewInstanceIfRemoved("getJdbcDataSource()"),
            DelegateToNewInstanceIfRemoved("getXADataSource()"),
            DelegateToNewInstanceIfRemoved("getXADataSourceClassName()"),
            DelegateToNewInstanceIfRemoved("getXADataSourceClass()"),
            DelegateToNewInstanceIfRemoved("getDatabaseURL()"),
            DelegateToNewInstanceIfRemoved("getDatabaseName()"),
            DelegateToNewInstanceIfRemoved("getNetworkProtocol()"),
            DelegateToNewInstanceIfRemoved("getServerName()"),
            DelegateToNewInstanceIfRemoved("getServiceName()"),
            DelegateToNewInstanceIfRemoved("getCodeSet()"),
            DelegateToNewInstanceIfRemoved("getLanguage()"),
            DelegateToNewInstanceIfRemoved("getPortNumber()"),
            DelegateToNewInstanceIfRemoved("getUser()"),
            DelegateToNewInstanceIfRemoved("getPassword()"),
            DelegateToNewInstanceIfRemoved("getRoleName()"),
            DelegateToNewInstanceIfRemoved("getCommitProtocol()"),
            DelegateToNewInstanceIfRemoved("getPingSQL()"),
            DelegateToNewInstanceIfRemoved("getPingAndSSA()"),
            DelegateToNewInstanceIfRemoved("getInstanceName()"),
            DelegateToNewInstanceIfRemoved("getInstanceProperties()"),
            DelegateToNewInstanceIfRemoved("getDatabaseFile()"),
            DelegateToNewInstanceIfRemoved("getDatabaseCreateCommand()"),
            DelegateToNewInstanceIfRemoved("getDatabaseStartCommand()"),
            DelegateToNewInstanceIfRemoved("getDatabaseStopCommand()"),
            DelegateToNewInstanceIfRemoved("getDatabaseCommandEcho()"),
            DelegateToNewInstanceIfRemoved("getPingConnections()"),
            DelegateToNewInstanceIfRemoved("getSetSessionAuth()"),
            DelegateToNewInstanceIfRemoved("getSetSessionAuthSystemID()"),
            DelegateToNewInstanceIfRemoved("getOwnerPrefix()"),
            DelegateToNewInstanceIfRemoved("getStartWait()"),
            DelegateToNewInstanceIfRemoved("getDisablePrefetch()"),
            DelegateToNewInstanceIfRemoved("getDisableTriggers()"),
            DelegateToNewInstanceIfRemoved("getResourceMonitor()"),

            DelegateToNewInstanceIfRemoved("hasJitDriver()"),
            DelegateToNewInstanceIfRemoved("hasTieDriver()"),
            DelegateToNewInstanceIfRemoved("isAlias()"),
            DelegateToNewInstanceIfRemoved("prepareStatement(java.sql.Connection conn, java.lang.String sql)"),
            DelegateToNewInstanceIfRemoved("quote(java.lang.String name)"),
            DelegateToNewInstanceIfRemoved("useQuotedIdentifiers()"),
            DelegateToNewInstanceIfRemoved("toString()"),

            DelegateToNewInstanceIfRemoved("getConnection()"),
            DelegateToNewInstanceIfRemoved("getConnection(java.lang.String username, java.lang.String password)"),
            DelegateToNewInstanceIfRemoved("ping()"),

            Transaction("transactionalPing()").type(RequiresNew),
            DelegateToNewInstanceIfRemoved("transactionalPing()"),
            Transaction("nonTransactionalPing()").type(NotSupported),
            DelegateToNewInstanceIfRemoved("nonTransactionalPing()"),

            LogExceptions("init(java.lang.String dsName, com.sybase.djc.sql.DataSource dsParent)"),

            // Pre-loading of connections runs in its own new transaction.
            Transaction("openInitialConnections(int count)").type(RequiresNew),
            LogExceptions("openInitialConnections(int count)"),

            FormatMethod("formatConnectFailed()").format("Connection Failed"),
            FormatMethod("formatConnectFailed(java.lang.String reason)").format("Connection Failed: ${reason}"),
            FormatMethod("formatUsernameOrPasswordCanNotBeNull()").format("Username or password can not be null."),
            FormatMethod("formatUnableToCloseSuitableConnection()").format("Unable to close suitable (LRU) connection."),
            FormatMethod("formatUnableToSetSessionAuth(java.lang.String userName)").format("Unable to set session authorization for user '${userName}'."),
            FormatMethod("formatUserNameCanNotBeNull()").format("Username can not be null."),
            FormatMethod("formatDSDoesNotSupportSSA(java.lang.String dsName, java.lang.String userName)").format("DataSource '${dsName}' does not support setSessionAuth, unable to get connection for ssa user '${userName}'."),

            FormatMethod("formatMissingXADataSource(java.lang.String name)").format("Unable to obtain XA connection from the data source '${name}' due to missing XADataSource."),
            FormatMethod("formatMissingDataSourceAndDriver(java.lang.String name)").format("Unable to obtain connection from the data source '${name}' due to missing DataSource class or Driver class."),

            LogMethod("errorDriverClassNotFound(java.lang.String driverClass, java.lang.Exception ex)").message("JDBC driver class ${driverClass} not found: ${ex}"),
            LogMethod("errorDriverClassLoadFailed(java.lang.String driverClass, java.lang.Exception ex)").message("JDBC driver class ${driverClass} Load Failed: ${ex}"),
            LogMethod("errorDriverDownloadSuccessful(java.lang.String driverClass, java.lang.String site)").message("JDBC Driver Download for ${driverClass} successful from ${site}: Please restart the server"),
            LogMethod("errorDataSourceClassNotFound(java.lang.String dsClass, java.lang.Exception ex)").message("JDBC data source class ${dsClass} not found: ${ex}"),
            LogMethod("errorDataSourceDownloadSuccessful(java.lang.String dsClass, java.lang.String site)").message("JDBC data source Download for ${dsClass} successful from ${site}: Please restart the server"),
            LogMethod("errorDataSourceLoadFailed(java.lang.String dsClass, java.lang.Exception ex)").message("JDBC data source class ${dsClass} Load Failed: ${ex}"),
            LogMethod("errorConnectFailed(java.lang.String url, java.lang.Exception ex)").message("Failed to connect to database with URL ${url}: ${ex}"),
            LogMethod("errorPingFailed(java.lang.String dsName, java.lang.Exception ex)").message("Datasource: '${dsName}' ping failed: ${ex}"),
            LogMethod("errorConnectionWasClosed()").message("A method call was attempted on a connection that was previously closed"),
            LogMethod("errorDriverDoesNotAcceptURL(java.lang.Class driver, java.lang.String url)").message("JDBC driver ${driver} does not accept URL ${url}. Please check the Database URL."),
            LogMethod("errorFailedToStartDatabase(java.lang.String startCommand, java.lang.String output)").message("Failed to start database with command: ${startCommand}\nOutput: ${output}"),
            LogMethod("errorFailedToCreateDatabase(java.lang.String createCommand, java.lang.String output)").message("Failed to create database with command: ${createCommand}\nOutput: ${output}"),
            LogMethod("errorXADataSourceRequired(java.lang.String commitProtocol)").message("XA DataSource is required for commit protocol ${commitProtocol}"),
            LogMethod("errorNonXACommitProtocolIsRequired(java.lang.String dsName)").message("The data source '${dsName}' should be configured with commitProtocol of 'optimistic' or 'pessimistic' because the tx_manager data source is aliased to ${dsName} and the transaction manager requires a non-XA data source for storing its recovery log."),
            LogMethod("errorDataSourceCommitProtocolConfiguredFor2PCButNotLicensed(java.lang.String dsName)").message("The data source '${dsName}' commitProtocol is configured for 'XA_2PC', but 2PC is not licensed."),
            LogMethod("errorMissingDataSourceClassAndDriver(java.lang.String dsName)").message("The data source '${dsName}' is missing configuration for a DataSource class or Driver class."),
            LogMethod("errorMultiplePessimisticHandles(java.lang.String tran, java.lang.String dsName1, java.lang.String dsName2)").message("The current transaction '${tran}' attempted to enlist connections for '${dsName1}' and ${dsName2}' when both data sources are configured with a commitProtocol of 'pessimistic'. Atomicity cannot be guaranteed. Either change the commitProtocol to 'optimistic' (for at least one of the data sources) or consider using 'XA_2PC' (two phase commit)."),

            LogMethod("infoDroppingBadPooledConnection(java.lang.String reason)").message("Dropping bad pooled connection: ${reason}"),
            LogMethod("infoUsingDefaultProperties(com.sybase.djc.properties.PropertyMap props)").message("The data source has not been configured. Using internal default properties: ${props}."),
            LogMethod("infoJdbcDriverClass(java.lang.Class driverClass)").message("driverClass = ${driverClass}"),
            LogMethod("infoJdbcDataSourceClass(java.lang.Class dsClass)").message("dataSourceClass = ${dsClass}"),
            LogMethod("infoXADataSourceClass(java.lang.Class dsClass)").message("xaDataSourceClass = ${dsClass}"),
            LogMethod("infoStartedDatabase()").message("Started Database"),
            LogMethod("infoStartingDatabase(java.lang.String startCommand)").message("Starting Database: ${startCommand}"),
            LogMethod("infoCreatingDatabase(java.lang.String createCommand)").message("Creating Database: ${createCommand}"),
            LogMethod("infoPropertyValue(java.lang.String property, java.lang.String value)").message("${property} = ${value}"),
            LogMethod("infoWaitingForDatabaseToStart(java.lang.Exception exception)").message("Waiting for database to start: ${exception}"),

            LogMethod("warnConnectionWasAlreadyClosed(java.lang.String stackTrace)").message("A 'close' call was attempted on a connection that was already closed:\n${stackTrace}"),
            LogMethod("warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource()").message("Both driverClass and dataSourceClass are defined, defaulting to dataSourceClass for connections."),
            LogMethod("warnSqlException(java.lang.Exception exception)").message("${exception}"),
            LogMethod("warnSqlWarning(java.lang.String warning)").message("${warning}"),
    };
}

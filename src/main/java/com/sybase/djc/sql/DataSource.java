/*
 * Provides an abstract pooled JDBC data source whose settings come from repository property maps,
 * with each instance cached by name in one shared static map. getInstance builds an instance under
 * that map's lock and calls init, which turns the instance into an alias, a proxy, or a concrete
 * source. A concrete source has a driver or a JDBC DataSource chosen from its properties, and the
 * database type fills in any setting left empty. Connections come from a ConnectionPool. Passing a
 * user and password creates one child data source per credential pair, and each child shares its
 * parent's monitor, open counter and statistic. Subclasses supply the log-writer and login-timeout
 * members and every message text.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.properties.validator.PortNumber;
import com.sybase.djc.repository.PropertiesNotFoundException;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.RangeStatistic;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.Counter;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.MapEntryVisitor;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ResourceMonitor;
import com.sybase.djc.util.StreamUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.sql.XADataSource;

/**
 * Implements the JDBC DataSource contract on top of ConnectionPool and exposes naming, property
 * and refresh hooks to the component framework. getInstance creates instances through the
 * component factory, so callers never use a constructor directly.
 */
public abstract class DataSource implements javax.sql.DataSource, Component.InstanceName, Component.InstanceProperties,
    Component.InstanceRefresh
{
  /**
   * Factory that getInstance uses to create instances, so the concrete subclass is whatever this
   * component yields; init is always called on the result before it is cached.
   */
  static public final Component component = new Component(DataSource.class);

  /**
   * Looks up or creates a top-level data source with no parent, with the same caching and alias
   * resolution as the two-argument form.
   */
  static public DataSource getInstance(String dsName)
  {
    return getInstance(dsName, null);
  }

  /**
   * Double-checked lookup: the unsynchronized get serves the common cached case, and creation
   * happens only inside the _dsMap lock, which init relies on. The object cached and returned can
   * be an alias's final target or a proxy rather than the instance just built, so callers never
   * see an alias object.
   */
  static public DataSource getInstance(String dsName, DataSource dsParent)
  {
    // Everything from the first colon on is dropped, so "orders:x" and "orders" share one cache
    // entry and one instance.
    int index = dsName.indexOf(":");
    if (index != -1)
      dsName = dsName.substring(0, index);
    DataSource ds = (DataSource) _dsMap.get(dsName);
    if (ds == null)
    {
      synchronized (_dsMap)
      {
        // The map is read again under the lock because another thread may have created the
        // instance between the first get and entering the monitor.
        ds = (DataSource) _dsMap.get(dsName);
        if (ds == null)
        {
          ds = (DataSource) DataSource.component.getInstance();
          ds.init(dsName, dsParent);
          // Only concrete sources register for refresh; aliases and proxies neither register nor
          // own a pool.
          if (ds._aliasFor == null && ds._proxyFor == null)
          {
            Component.registerInstanceRefresh(ds);
          }
          // Walks the _aliasFor links until reaching one that has none, so the requested name is
          // cached directly against the last target and later lookups skip the chain.
          while (ds._aliasFor != null)
          {
            ds = ds._aliasFor;
          }
          // DataSourceProxy is a DataSource subtype, so the proxy itself is what gets cached under
          // the requested name.
          if (ds._proxyFor != null)
          {
            ds = ds._proxyFor;
          }
          // The key is the trimmed name, not the target's own name, so an alias name maps straight
          // to its target instance.
          _dsMap.put(dsName, ds);
        }
      }
    }
    return ds;
  }

  /**
   * @return The data source map.
   */
  static public ConcurrentHashMap getMap()
  {
    // Returns the field itself, so entries put or removed through the result are seen by every
    // later getInstance.
    return _dsMap;
  }

  /**
   * Refresh all instances that match this class.
   * <p>
   * Note this refresh method will remove <b>all</b> instances of this class.
   * Does <b>not</b> accept any criteria.
   */
  static public void refreshAll()
  {
    // Holding the same lock that getInstance and refresh use keeps new entries from being created
    // during the pass; each refresh call takes its entry out of the map.
    synchronized (_dsMap)
    {
      List keyList = _dsMap.getKeys();
      Iterator i = keyList.iterator();
      while (i.hasNext())
      {
        String name = (String) i.next();
        DataSource ds = (DataSource) _dsMap.get(name);
        ds.refresh();
      }
    }
  }

  /**
   * Values offered as the legal settings of commitProtocolProperty, defined in the static block
   * that follows.
   */
  static public final List COMMIT_PROTOCOLS;

  /**
   * Static initializers run in textual order, so this list is complete before the later static
   * block passes it to commitProtocolProperty.legalValues.
   */
  static
  {
    COMMIT_PROTOCOLS = new LinkedList();
    COMMIT_PROTOCOLS.add("optimistic");
    COMMIT_PROTOCOLS.add("pessimistic");
    COMMIT_PROTOCOLS.add("XA_2PC");
  }

  /**
   * Running counter passed to sortOrder, so properties are listed in the order they are built in
   * the static block below.
   */
  static private int propNum = 0;
  /**
   * If this is an alias then this property contains name of the DataSource
   * that it is an alias for. All other properties are ignored.
   */
  static public final StringProperty aliasForProperty;
  /**
   * JNDI name of another data source to delegate to; when non-empty and aliasFor is empty, init
   * builds a DataSourceProxy and configures nothing else.
   */
  static public final StringProperty proxyForProperty;
  /**
   * Name passed to DatabaseType.getInstance in init; that type supplies the value of nearly every
   * connection setting left empty or set to the "[default]" marker.
   */
  static public final StringProperty databaseTypeProperty;
  /**
   * The class name of the JDBC driver to use.
   */
  static public final StringProperty driverClassProperty;
  /**
   * The URL to use for this driver.
   */
  static public final StringProperty databaseURLProperty;
  /**
   * The class name of the JDBC DataSource to use.
   */
  static public final StringProperty dataSourceClassProperty;
  /**
   * The class name of the JDBC XADataSource to use.
   */
  static public final StringProperty xaDataSourceClassProperty;
  /**
   * Like the neighbouring connection settings, an empty or "[default]" value is replaced in init
   * by the database type's value.
   */
  static public final StringProperty databaseNameProperty;
  static public final StringProperty networkProtocolProperty;
  static public final StringProperty serverNameProperty;
  /**
   * Kept as a string so the "[default]" marker fits; this is the only property here with a
   * validator attached.
   */
  static public final StringProperty portNumberProperty;
  /**
   * The parameter for the login name that JCM may present.
   */
  static public final StringProperty userProperty;
  /**
   * The parameter for the password that JCM may present.
   */
  static public final StringProperty passwordProperty;
  /**
   * The parameter for the service name to connect to.
   */
  static public final StringProperty serviceNameProperty;
  
  /**
   * The Sybase codeset to pass to the driver.
   */
  static public final StringProperty codeSetProperty;

  /**
   * The Sybase language to pass to the driver.
   */
  static public final StringProperty languageProperty;

  /**
   * The Sybase high availability setting.
   */
  static public final BooleanProperty highAvailabilityProperty;

  /**
   * The database role name parameter that JCM may present.
   */
  static public final StringProperty roleNameProperty;
  /**
   * The prefix to put on unqualified table and stored procedure names.
   */
  static public final StringProperty ownerPrefixProperty;
  /**
   * Not cached in init: getSetSessionAuth reads it from the properties on every call.
   */
  static public final BooleanProperty setSessionAuthProperty;
  /**
   * The identity to use when a transaction with SYSTEM identity needs access
   * to this DataSource.
   */
  static public final StringProperty setSessionAuthSystemIDProperty;
  /**
   * Restricted to COMMIT_PROTOCOLS with pessimistic as the default; init copies it into
   * _commitProtocol unchanged.
   */
  static public final StringProperty commitProtocolProperty;
  /**
   * SQL run by actualPing; empty or "[default]" takes the database type's ping statement, and if
   * that is empty too the ping runs no SQL at all.
   */
  static public final StringProperty pingSQLProperty;
  /**
   * Should set session authorization be used with the ping?
   */
  static public final BooleanProperty pingAndSSAProperty;
  /**
   * Should pooled connections be pinged before they are used?
   */
  static public final BooleanProperty pingConnectionsProperty;
  /**
   * The initial number of connections created in this pool when first
   * instantiated.
   */
  static public final IntProperty initialPoolSizeProperty;
  /**
   * This is the minimum number of connections that are created against the
   * database.
   */
  static public final IntProperty minPoolSizeProperty;
  /**
   * The maximum number of connections in the pool.
   */
  static public final IntProperty maxPoolSizeProperty;
  /**
   * The maximum number of seconds a connection in the free pool can be idle
   * waiting to be reused by a request.
   */
  static public final IntProperty maxIdleTimeProperty;
  /**
   * The maximum number of seconds a request for a connection will wait for
   * one to become available.
   */
  static public final IntProperty maxWaitTimeProperty;
  /**
   * Maximum number of JDBC statements that can be cached at once.
   */
  static public final IntProperty maxStatementsProperty;
  /**
   * The pathname to the file that is used to store the database.
   */
  static public final StringProperty databaseFileProperty;
  /**
   * Number of seconds to wait for the start command to run before reporting
   * a connection problem.
   */
  static public final IntProperty startWaitProperty;
  /**
   * The command used to create a database. This is optional.
   */
  static public final StringProperty databaseCreateCommandProperty;
  /**
   * The command used to start the database. This is optional.
   */
  static public final StringProperty databaseStartCommandProperty;
  /**
   * The command used to stop the database. This is optional.
   */
  static public final StringProperty databaseStopCommandProperty;
  /**
   * Should commands be echoed in the command shell and log file?
   */
  static public final BooleanProperty databaseCommandEchoProperty;
  /**
   * Combined in init with the pool's database type flag, so prefetch is off when either asks for
   * it; hasTieDriver reports the inverse.
   */
  static public final BooleanProperty disablePrefetchProperty;
  /**
   * Read once in init into _disableTriggers and exposed through getDisableTriggers.
   */
  static public final BooleanProperty disableTriggersProperty;
  /**
   * Use transactional ping to check connection validity.
   */
  static public final BooleanProperty useTransactionalPingProperty;
  /**
   * Read once in init into _disableAutoCommit and exposed through getDisableAutoCommit.
   */
  static public final BooleanProperty disableAutoCommitProperty;
  /**
   * Source used by downloadDriver when a driver or DataSource class cannot be loaded; empty or
   * "[default]" takes both the URL and the zip flag from the database type.
   */
  static public final StringProperty jdbcDriverDownloadURLProperty;
  /**
   * Honoured only when jdbcDriverDownloadURL is set explicitly; otherwise the database type
   * decides whether the download is a zip archive.
   */
  static public final BooleanProperty isDownloadZippedProperty;

	/**
	 * Template statistics declared for the class; in this class only openCountStatistic is turned
	 * into a per-name instance, in init.
	 */
	static public final CountStatistic closeCountStatistic;
	static public final CountStatistic createCountStatistic;
	static public final RangeStatistic freePoolSizeStatistic;
	static public final RangeStatistic poolSizeStatistic;
	static public final RangeStatistic waitingThreadCountStatistic;
	static public final CountStatistic errorCountStatistic;
	static public final TimeStatistic connectTimeStatistic;
	static public final TimeStatistic useTimeStatistic;
	static public final TimeStatistic waitTimeStatistic;
  static public final RangeStatistic openCountStatistic;

  /**
   * Assignment order matters here: aliasForProperty and proxyForProperty come first because every
   * later displayOnlyIf array reads their property names.
   */
  static
  {
    aliasForProperty = new StringProperty(DataSource.class, "aliasFor")
        .displayName("Alias For").legalValues(DataSource.class).sortOrder(propNum++)
        .consoleHelp("The name of another data source that this data source is an alias for, if any.");
    proxyForProperty = new StringProperty(DataSource.class, "proxyFor")
        .displayName("Proxy For").sortOrder(propNum++).consoleHelp(
            "The JNDI name of a DataSource that this data source will delegate operations to, if any.");
    databaseTypeProperty = new StringProperty(DataSource.class, "databaseType")
        .displayName("Database Type").defaultValue("Unknown").legalValues(DatabaseType.class)
        .displayOnlyIf(new String[][] { { aliasForProperty.getPropertyName(), "None" },
            { proxyForProperty.getPropertyName(), "" } }).sortOrder(propNum++).consoleHelp(
            "The database type.");
    driverClassProperty = new StringProperty(DataSource.class, "driverClass")
        .displayName("JDBC Driver Class").tabName("Data_Source_Driver").sortOrder(propNum++)
        .consoleHelp("The JDBC driver class name.");
    // The same disableExpressionEvaluation call is made on the file and command properties, whose
    // ${...} tokens replaceCommandProps expands itself.
    databaseURLProperty = new StringProperty(DataSource.class, "databaseURL")
        .displayName("Database URL").disableExpressionEvaluation()
        .defaultValue("[default]")
        .displayOnlyIf(new String[][] { { aliasForProperty.getPropertyName(), "None" },
            { proxyForProperty.getPropertyName(), "" } }).groupBoxName(
            "DataSource_General_ConnectionOptions")
        .sortOrder(propNum++).consoleHelp("The JDBC URL for connecting to the database.");
    dataSourceClassProperty = new StringProperty(DataSource.class,
        "dataSourceClass")
        .displayName("JDBC Data Source Class").tabName("Data_Source_Driver").sortOrder(
            propNum++)
        .consoleHelp(
            "The class or library name used to support single-phase commit transactions.");
    xaDataSourceClassProperty = new StringProperty(DataSource.class,
        "xaDataSourceClass")
        .displayName("JDBC/XA Data Source Class").tabName("Data_Source_Driver").sortOrder(
            propNum++)
        .consoleHelp(
            "The class or library name used to support two-phase commit transactions, and the name of the XA resource library.");
    databaseNameProperty = new StringProperty(DataSource.class, "databaseName")
        .displayName("Database Name").defaultValue("[default]").displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).groupBoxName(
            "DataSource_General_ConnectionOptions")
        .sortOrder(propNum++).consoleHelp("The name of the database for this data source.");
    networkProtocolProperty = new StringProperty(DataSource.class,
        "networkProtocol")
        .displayName("Network Protocol").defaultValue("[default]")
        .displayOnlyIf(new String[][] { { aliasForProperty.getPropertyName(), "None" },
            { proxyForProperty.getPropertyName(), "" } }).groupBoxName(
            "DataSource_General_ConnectionOptions")
        .sortOrder(propNum++).consoleHelp(
            "The network protocol that the database server uses for network communication.");
    serverNameProperty = new StringProperty(DataSource.class, "serverName")
        .displayName("Server Name").defaultValue("[default]")
        .displayOnlyIf(new String[][] { { aliasForProperty.getPropertyName(), "None" },
            { proxyForProperty.getPropertyName(), "" } }).groupBoxName(
            "DataSource_General_ConnectionOptions")
        .sortOrder(propNum++).consoleHelp("The name of the host where the database server is running.");
    portNumberProperty = new StringProperty(DataSource.class, "portNumber")
        .displayName("Port Number").defaultValue("[default]")
        .displayOnlyIf(new String[][] { { aliasForProperty.getPropertyName(), "None" },
            { proxyForProperty.getPropertyName(), "" } }).sortOrder(propNum++).groupBoxName(
            "DataSource_General_ConnectionOptions").validator(new PortNumber())
        .consoleHelp(
            "The server port number where the database server listens for connection requests.");
    userProperty = new StringProperty(DataSource.class, "user").displayName(
        "User").defaultValue("[default]").displayOnlyIf(
        new String[][] { { aliasForProperty.getPropertyName(), "None" },
            { proxyForProperty.getPropertyName(), "" } }).groupBoxName(
        "DataSource_General_ConnectionOptions")
        .sortOrder(propNum++).consoleHelp(
            "The name used to connect to the database identified by the server entry.");
    passwordProperty = new StringProperty(DataSource.class, "password")
        .displayName("Password").defaultValue("[default]")
        .displayOnlyIf(new String[][] { { aliasForProperty.getPropertyName(), "None" },
            { proxyForProperty.getPropertyName(), "" } }).groupBoxName(
            "DataSource_General_ConnectionOptions")
        .sortOrder(propNum++).consoleHelp(
            "The password used to connect to the database identified by the server entry.");
    // Unlike most properties here, display also depends on the database type, with two type values
    // listed alongside the alias and proxy pairs.
    serviceNameProperty = new StringProperty(DataSource.class, "serviceName")
        .displayName("Service Name").defaultValue("[default]")
        .displayOnlyIf(
            new String[][] { { databaseTypeProperty.getPropertyName(), "Oracle" },
                { databaseTypeProperty.getPropertyName(), "Sybase_ASA" },
                { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } })
        .groupBoxName("DataSource_General_ConnectionOptions").consoleHelp(
            "Initialize the JDBC connection with the serviceName attribute.").sortOrder(propNum++);
    // The "[server]" default is resolved in init to the application server's default codeset, or
    // to utf8 when the process has no server name.
    codeSetProperty = new StringProperty(DataSource.class, "codeSet")
        .displayName("Locale/Codeset").defaultValue("[server]")
        .displayOnlyIf(
            new String[][] { { databaseTypeProperty.getPropertyName(), "JCM_Sybase" },
                { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } })
        .groupBoxName("DataSource_General_ConnectionOptions").consoleHelp(
            "Initialize the Sybase Native connection's CS_SYB_CHARSET attribute. Use '[server]' to use the server's codeset.").sortOrder(propNum++);
    languageProperty = new StringProperty(DataSource.class, "language")
        .displayName("Locale/Language").defaultValue("")
        .displayOnlyIf(
            new String[][] { { databaseTypeProperty.getPropertyName(), "JCM_Sybase" },
                { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } })
        .groupBoxName("DataSource_General_ConnectionOptions").consoleHelp(
            "Initialize the Sybase Native connection's CS_SYB_LANG attribute.").sortOrder(propNum++);
    highAvailabilityProperty = new BooleanProperty(DataSource.class,
        "highAvailability")
        .displayName("High Availability").defaultValue(false)
        .displayOnlyIf(
            new String[][] { { databaseTypeProperty.getPropertyName(), "JCM_Sybase" },
                { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } })
        .groupBoxName("DataSource_General_ConnectionOptions").consoleHelp(
            "Initialize the CTLIB connection with the CS_HAFAILOVER attribute.").sortOrder(propNum++);
    roleNameProperty = new StringProperty(DataSource.class, "roleName")
        .displayName("Role Name").defaultValue("[default]").displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).sortOrder(propNum++).consoleHelp(
            "The database role that the user must have to log in to the database.");
    ownerPrefixProperty = new StringProperty(DataSource.class, "ownerPrefix")
        .displayName("Owner Prefix").defaultValue("").displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).sortOrder(propNum++).consoleHelp(
            "The owner prefix for stored procedures and table names in this data source.");
    setSessionAuthProperty = new BooleanProperty(DataSource.class,
        "setSessionAuth")
        .displayName("Set Session Authorization").defaultValue(false).displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).groupBoxName(
            "DataSource_General_Authorization")
        .sortOrder(propNum++).consoleHelp(
            "To establish an effective database identity that matches the current application server user.");
    setSessionAuthSystemIDProperty = new StringProperty(DataSource.class,
        "setSessionAuthSystemID")
        .displayName("Set Session Authorization System ID").defaultValue("").displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).groupBoxName(
            "DataSource_General_Authorization")
        .sortOrder(propNum++).consoleHelp(
            "The database identity to use when the application server accesses the database from a transaction that runs with \"system\" identity.");
    commitProtocolProperty = new StringProperty(DataSource.class,
        "commitProtocol")
        .displayName("Commit Protocol").defaultValue("pessimistic").displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).legalValues(COMMIT_PROTOCOLS)
        .sortOrder(propNum++).consoleHelp(
            "Specify how connections for this data source are handled at commit time.");
    pingSQLProperty = new StringProperty(DataSource.class, "pingSQL")
        .displayName("Ping Statement").defaultValue("[default]").consoleHelp(
            "SQL statement used to ping a database connection.").displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).sortOrder(propNum++);
    pingAndSSAProperty = new BooleanProperty(DataSource.class, "pingAndSetSessionAuth")
        .displayName("Ping with set session auth").defaultValue(false)
        .consoleHelp("When pinging a connection, include set session authorization?")
        .displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).sortOrder(propNum++);
    pingConnectionsProperty = new BooleanProperty(DataSource.class,
        "pingConnections")
        .displayName("Ping Pooled Connections").defaultValue(true).displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).sortOrder(propNum++).consoleHelp(
            "Select to ping connections before attempting to reuse them from the connection pool.");
    initialPoolSizeProperty = new IntProperty(DataSource.class,
        "initialPoolSize")
        .displayName("Initial Pool Size").tabName("ConnectionPool").displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).groupBoxName(
            "DataSource_ConnectionPool_PoolSize")
        .sortOrder(propNum++).consoleHelp("The initial number of connections in the pool.");
    minPoolSizeProperty = new IntProperty(DataSource.class, "minPoolSize")
        .displayName("Minimum Pool Size").displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "None" } }).tabName("ConnectionPool")
        .groupBoxName("DataSource_ConnectionPool_PoolSize").sortOrder(propNum++).consoleHelp(
            "The minimum number of connections allocated to the pool for this data source.");
    // A stored 0 means unlimited: init turns it into Integer.MAX_VALUE, and an unlimited source
    // gets no ResourceMonitor.
    maxPoolSizeProperty = new IntProperty(DataSource.class, "maxPoolSize")
        .displayName("Maximum Pool Size").defaultValue(10).displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).tabName(
            "ConnectionPool").groupBoxName("DataSource_ConnectionPool_PoolSize").sortOrder(
            propNum++).consoleHelp(
            "The maximum number of connections allocated to the pool for this data source.");
    maxIdleTimeProperty = new IntProperty(DataSource.class, "maxIdleTime")
        .displayName("Maximum Idle Time").defaultValue(60).displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).tabName(
            "ConnectionPool").groupBoxName("DataSource_ConnectionPool_Time").sortOrder(
            propNum++).consoleHelp(
            "The number of seconds an idle connection remains in the pool before it is dropped.");
    // Seconds; init multiplies by 1000 when creating the ResourceMonitor, so the default 60
    // becomes 60000 ms.
    maxWaitTimeProperty = new IntProperty(DataSource.class, "maxWaitTime")
        .displayName("Maximum Wait Time").defaultValue(60).displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).tabName("ConnectionPool").sortOrder(
            propNum++);
    maxStatementsProperty = new IntProperty(DataSource.class,
        "maxStatements")
        .displayName("Maximum Cached Statements").tabName("ConnectionPool").displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).sortOrder(propNum++).consoleHelp(
            "The maximum number of JDBC prepared statements that can be cached for each connection by the JDBC driver.");
    databaseFileProperty = new StringProperty(DataSource.class, "databaseFile")
        .displayName("Database File").disableExpressionEvaluation()
        .displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).tabName("DatabaseSettings").sortOrder(
            propNum++).consoleHelp("The name of the database file for this data source.");
    startWaitProperty = new IntProperty(DataSource.class, "startWait")
        .defaultValue(60).displayName("Start Wait Time").displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).tabName("DatabaseSettings").sortOrder(
            propNum++).consoleHelp(
            "The number of seconds to wait for the start command to run before reporting a connection problem.");
    databaseCreateCommandProperty = new StringProperty(DataSource.class,
        "databaseCreateCommand")
        .displayName("Database Create Command").disableExpressionEvaluation()
        .displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).tabName("DatabaseSettings").groupBoxName(
            "DataSource_DatabaseSettings_DatabaseCommandOptions")
        .sortOrder(propNum++).consoleHelp(
            "The operation system command used to create the database for this data source.");
    databaseStartCommandProperty = new StringProperty(DataSource.class,
        "databaseStartCommand")
        .displayName("Database Start Command").disableExpressionEvaluation()
        .displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).tabName("DatabaseSettings").groupBoxName(
            "DataSource_DatabaseSettings_DatabaseCommandOptions")
        .sortOrder(propNum++).consoleHelp(
            "The operating system command used to start the database for this data source.");
    databaseStopCommandProperty = new StringProperty(DataSource.class,
        "databaseStopCommand")
        .displayName("Database Stop Command").disableExpressionEvaluation().displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).tabName("DatabaseSettings").groupBoxName(
            "DataSource_DatabaseSettings_DatabaseCommandOptions")
        .sortOrder(propNum++).consoleHelp(
            "The operating system command used to stop the database for this data source.");
    databaseCommandEchoProperty = new BooleanProperty(DataSource.class,
        "databaseCommandEcho")
        .displayName("Database Command Echo").defaultValue(false).displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).tabName("DatabaseSettings").groupBoxName(
            "DataSource_DatabaseSettings_DatabaseCommandOptions")
        .sortOrder(propNum++).consoleHelp(
            "Select to echo the database commands in both the server console and the server log.");
    // Both boolean flags here are declared without a default or a display condition.
    disablePrefetchProperty = new BooleanProperty(DataSource.class,
        "disablePrefetch")
        .displayName("Disable Prefetch").sortOrder(propNum++);
    disableTriggersProperty = new BooleanProperty(DataSource.class,
        "disableTriggers")
        .displayName("Disable Triggers").sortOrder(propNum++);
    useTransactionalPingProperty = new BooleanProperty(DataSource.class,
        "useTransactionalPing")
        .displayName("Ping with Transaction").defaultValue(true).displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).consoleHelp(
            "Attempt to ping a connection from within a new transaction.").sortOrder(propNum++);
    disableAutoCommitProperty = new BooleanProperty(DataSource.class,
        "disableAutoCommit")
        .displayName("Disable Auto Commit").defaultValue(false).displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).consoleHelp(
            "Don't allow to call auto commit.").sortOrder(propNum++);
    jdbcDriverDownloadURLProperty = new StringProperty(DataSource.class,
        "jdbcDriverDownloadURL")
        .displayName("Jdbc Driver Download URL").displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).consoleHelp(
            "URL location for downloading the DB Driver").sortOrder(propNum++);
    isDownloadZippedProperty = new BooleanProperty(DataSource.class,
        "isDownloadZipped")
        .displayName("DownloadFile Zipped").displayOnlyIf(
            new String[][] { { aliasForProperty.getPropertyName(), "None" },
                { proxyForProperty.getPropertyName(), "" } }).consoleHelp(
            "Indicate if download file is zipped").sortOrder(propNum++);

    // Statistics
    
    closeCountStatistic = new CountStatistic(DataSource.class, "closeCount", "CONNECTION")
        .displayName("Close Count").isTemplate();
    createCountStatistic = new CountStatistic(DataSource.class, "createCount", "CONNECTION")
      .displayName("Create Count").isTemplate(); 
    freePoolSizeStatistic = new RangeStatistic(DataSource.class,
        "freePoolSize", "CONNECTION")
        .displayName("Free Pool Size").isTemplate();
    poolSizeStatistic = new RangeStatistic(DataSource.class, "poolSize", "CONNECTION")
      .displayName("Pool Size").isTemplate();
    waitingThreadCountStatistic = new RangeStatistic(DataSource.class, "waitingThreadCount", "THREAD")
      .displayName("Waiting Thread Count").isTemplate();
    errorCountStatistic = new CountStatistic(DataSource.class, "errorCount", "ERROR")
            .displayName("Error Count").isTemplate();
    connectTimeStatistic = new TimeStatistic(DataSource.class,
        "connectTime", "MILLISECOND").displayName("Connect Time").isTemplate();
    useTimeStatistic = new TimeStatistic(DataSource.class, "useTime", "MILLISECOND")
      .displayName("Use Time").isTemplate();
    waitTimeStatistic =  new TimeStatistic(DataSource.class, "waitTime", "MILLISECOND")
      .displayName("Wait Time").isTemplate();
    openCountStatistic = new RangeStatistic(DataSource.class, "openCount", "CONNECTION").displayName(
        "Open Count").isTemplate();
    // Both statics are assigned last, after every property and statistic exists.
    _sqlTrace = SystemProperties.sqlTrace();
    // The cache is created in the static initializer, so it exists before any getInstance call can
    // run.
    _dsMap = new ConcurrentHashMap();
  }

  /**
   * Read once at class load; when true, init ignores maxPoolSize and treats every pool as
   * unbounded.
   */
  final static private boolean USE_TRANSACTION_LOCAL_POOLS = SystemProperties.useTransactionLocalPoolsProperty.getBoolean();

  /**
   * If set, prepared SQL statements are traced.
   */
  static protected boolean _sqlTrace;
  /** Instance cache. */
  static protected ConcurrentHashMap _dsMap;
  /** Data Source name. */
  protected String _dsName;

  /**
   * Filled lazily by getOwnerPrefix: null means not computed yet, while "" means there is no
   * prefix.
   */
  private String _ownerPrefix = null;
  /** JDBC driver class name. */
  private String _driverClassName;
  /**
   * Both download settings are resolved in init before any class loading is tried, and
   * downloadDriver reads them.
   */
  private String _jdbcDriverDownloadURL;
  private boolean _isDownloadZipped = false;
  /**
   * Loaded driver class and its instance; both stay null when init settles on a JDBC DataSource
   * class instead.
   */
  private Class _driverClass;
  private Driver _driver;

  /**
   * The name is cleared in init when the plain driver path is chosen, and then the class and
   * instance stay null.
   */
  private String _jdbcDataSourceClassName;
  private Class _jdbcDataSourceClass;
  private javax.sql.DataSource _jdbcDataSource;

  /**
   * The XA class is loaded only through Class.forName, without the data-source class loader or the
   * download fallback.
   */
  private String _xaDataSourceClassName;
  private Class _xaDataSourceClass;
  private XADataSource _xaDataSource;

  /** Database URL used to connect to the database using the driver. */
  private String _databaseURL;
  /** Database name. */
  private String _databaseName;
  /** Network protocol. */
  private String _networkProtocol;
  /** Server name or IP string. */
  private String _serverName;
  /** Service name. */
  private String _serviceName;

  /** Sybase codeset to use. */
  private String _codeSet;

  /** Sybase language to use. */
  private String _language;

  /** Server port number. */
  private String _portNumber;
  /** User name used to connect to the database. */
  private String _user;
  /** Password used to connect to the database. */
  private String _password;
  /**
   * Ping statement after default resolution; it may be empty, and then actualPing only borrows and
   * returns a connection.
   */
  private String _pingSQL;
  private boolean _pingAndSSA;
  private String _roleName;
  /**
   * Returned by getInstanceProperties; init adds jdbc:dataSourceName for every concrete source and
   * jdbc:locale and jdbc:language for one database type.
   */
  protected PropertyMap _props;
  /**
   * Created in init through ConnectionPool.getInstance for concrete sources only; getConnection,
   * actualPing, resetStats and flushPools all use it.
   */
  protected ConnectionPool _pool;
  protected int _minPoolSize;
  /**
   * Integer.MAX_VALUE when unlimited, which happens for a configured 0 or when transaction-local
   * pools are on.
   */
  protected int _maxPoolSize;
  /**
   * Per-credential children keyed by getUPKey. A root whose pool is bounded also maps its own raw
   * user and password values to itself.
   */
  private ConcurrentHashMap _upMap = new ConcurrentHashMap();
  /**
   * Pools ordered from least to most recently opened from: touchPool moves a pool to the end and
   * closeLRUConnection scans from the start.
   */
  protected ArrayList _upPoolList = new ArrayList();
  /**
   * Suffix counter for child names, incremented under the _upMap lock, so the first child of
   * orders is orders$$1.
   */
  private int _upNextIndex = 0;
  /**
   * Set for per-credential children; pool-ordering and LRU calls are forwarded to it, and it
   * supplies the monitor and counters.
   */
  protected DataSource _parent;
  /**
   * Target of an alias; when set, the getters delegate to it and init configures nothing else on
   * this instance.
   */
  protected DataSource _aliasFor;
  /**
   * Proxy built in init when proxyFor is set; the getters delegate to it after the alias check.
   */
  protected DataSourceProxy _proxyFor;
  /** The monitor limiting the pool size of this DataSource. */
  protected ResourceMonitor _monitor;
  protected boolean _hasJitDriver;
  protected boolean _disablePrefetch;
  protected boolean _disableTriggers;
  protected boolean _useTransactionalPing;
  protected boolean _disableAutoCommit;
  /**
   * Marks this data source as having been removed from _dsMap.
   */
  protected volatile boolean _removed;
  /** If an instance is refreshed store the new instance here. */
  protected DataSource _newInstance;
  /**
   * Children receive the parent's object, so every credential of one data source feeds a single
   * statistic.
   */
  protected RangeStatistic _openCountStat;
  /**
   * Set only for concrete sources; getDatabaseType delegates for aliases and proxies.
   */
  protected DatabaseType _dbType;
  protected String _commitProtocol;
  /**
   * Becomes true after the first lookup miss in getConnection with a password; until then
   * touchPool and closeLRUConnection skip the pool list.
   */
  private volatile boolean _hasMultiplePools = false;
  /**
   * Shared with the parent just like _openCountStat; getOpenCount reads its current value.
   */
  private Counter _openCount;

  /**
   * Takes this instance out of the cache at most once, so the next getInstance builds a fresh one
   * from current properties; code still holding this object keeps using it.
   */
  public void refresh()
  {
    synchronized (_dsMap)
    {
      if (!_removed)
      {
        // Runs together with the map removal under the _dsMap lock, so getInstance cannot create a
        // replacement between the two steps.
        Component.removeServerCascadeRefresh(this);
        _dsMap.remove(_dsName);
        _removed = true;
      }
    }
  }

  /**
   * Logs each warning on the connection through warnSqlWarning; a SQLException from reading the
   * warnings is rethrown unchecked as DataStoreException.
   */
  public void checkWarnings(Connection conn)
  {
    // This wrapps a checked SQLException
    try
    {
      checkWarnings(conn.getWarnings());
    } catch (SQLException ex)
    {
      throw new DataStoreException(ex);
    }
  }

  /**
   * Same as the connection form, applied to a result set's warnings.
   */
  public void checkWarnings(ResultSet rs)
  {
    // This wrapps a checked SQLException
    try
    {
      checkWarnings(rs.getWarnings());
    } catch (SQLException ex)
    {
      throw new DataStoreException(ex);
    }
  }

  /**
   * Same as the connection form, applied to a statement's warnings.
   */
  public void checkWarnings(Statement st)
  {
    // This wrapps a checked SQLException
    try
    {
      checkWarnings(st.getWarnings());
    } catch (SQLException ex)
    {
      throw new DataStoreException(ex);
    }
  }

  /**
   * Walks the linked SQLWarning chain, logging each warning's full stack-trace text; a null start
   * logs nothing.
   */
  public void checkWarnings(SQLWarning warning)
      throws SQLException
  {
    while (warning != null)
    {
      warnSqlWarning(ExceptionUtil.getStackTrace(warning));
      warning = warning.getNextWarning();
    }
  }

  /**
   * Warnings are read before close because JDBC objects cannot report warnings once closed; a
   * close failure becomes a DataStoreException.
   */
  public void close(Connection conn)
  {
    checkWarnings(conn);
    // This wrapps a checked SQLException
    try
    {
      conn.close();
    } catch (SQLException ex)
    {
      throw new DataStoreException(ex);
    }
  }

  /**
   * Same order as the connection form: warnings first, then close, with SQLException wrapped
   * unchecked.
   */
  public void close(ResultSet rs)
  {
    checkWarnings(rs);
    // This wrapps a checked SQLException
    try
    {
      rs.close();
    } catch (SQLException ex)
    {
      throw new DataStoreException(ex);
    }
  }

  /**
   * Same order as the connection form: warnings first, then close, with SQLException wrapped
   * unchecked.
   */
  public void close(Statement st)
  {
    checkWarnings(st);
    // This wrapps a checked SQLException
    try
    {
      st.close();
    } catch (SQLException ex)
    {
      throw new DataStoreException(ex);
    }
  }

  public ConnectionPool getConnectionPool()
  {
    return _pool;
  }

  /**
   * Children forward to the root, which owns the list. Removing and re-adding moves the pool to
   * the end, e.g. touching A in [A,B,C] gives [B,C,A].
   */
  public void touchPool(ConnectionPool pool)
  {
    if (_parent != null)
      _parent.touchPool(pool);
    else
    {
      if (_hasMultiplePools)
      {
        synchronized (_upPoolList)
        {
          _upPoolList.remove(pool);
          _upPoolList.add(pool);
        }
      }
    }
  }

  /**
   * Counts the opened connection in both the statistic and the counter, which children share with
   * the root, then marks the pool as recently used.
   */
  public void connectionOpened(ConnectionPool pool)
  {
    _openCountStat.increment();
    _openCount.increment();
    touchPool(pool);
  }

  /**
   * Only the counts change here; recency is updated only when a connection is opened.
   */
  public void connectionClosed()
  {
    _openCountStat.decrement();
    _openCount.decrement();
  }

  public int getOpenCount()
  {
    // Narrows the counter's current value to int.
    return (int)_openCount.getCurrent();
  }

  /**
   * Resets this source's statistic and pool, then asks every _upMap entry except this one to
   * reset; the check matters because a bounded root maps its own credentials to itself and would
   * otherwise recurse without end.
   */
  public void resetStats()
  {
    final DataSource me = this;
    _openCountStat.reset();
    _pool.resetStats();
    // reset the stats of the per-user data sources
    {
      MapEntryVisitor visitor = new MapEntryVisitor()
      {
        public void visit(Map.Entry entry)
        {
          DataSource ds = (DataSource) entry.getValue();
          if (ds != me)
            ds.resetStats();
        }
      };
      _upMap.visitAll(visitor);
    }
  }

  /**
   * Flushes this pool and then each child's pool, skipping the self-entry for the same reason as
   * resetStats.
   */
  public void flushPools()
  {
    final DataSource me = this;
    _pool.flushPools();
    // flush the pools of the per-user data sources
    {
      MapEntryVisitor visitor = new MapEntryVisitor()
      {
        public void visit(Map.Entry entry)
        {
          DataSource ds = (DataSource) entry.getValue();
          if (ds != me)
            ds.flushPools();
        }
      };
      _upMap.visitAll(visitor);
    }
  }

  public int getMaxPoolSize()
  {
    return _maxPoolSize;
  }

  public int getMinPoolSize()
  {
    return _minPoolSize;
  }

  /**
   * Only sources with a bounded pool have a monitor; asking an unbounded one throws
   * SystemException.
   */
  public int getActiveConnections()
  {
    if (_monitor != null)
      return _monitor.getCurrentActive();
    else
    {
      throw new SystemException("Cannot get Active Connections as no monitor specified");
    }
  }

  /**
   * Frees capacity by closing one idle connection from the least recently used pool that has a
   * free one. Children delegate to the root. Returns false with a single pool, when no pool has a
   * free connection, or when the first such pool is the caller's.
   */
  public boolean closeLRUConnection(ConnectionPool callingPool)
  {
    if (_parent != null)
    {
      return _parent.closeLRUConnection(callingPool);
    } else
    {
      if (_hasMultiplePools)
      {
        ConnectionPool cp = null;
        int i = 0, size = 0;
        synchronized (_upPoolList)
        {
          size = _upPoolList.size();
          for (i = 0; i < size; i++)
          {
            cp = (ConnectionPool) _upPoolList.get(i);
            if (cp.getFreePoolSize() > 0)
              break;
          }
        }
        // i equals size when the scan found nothing. The chosen pool is used after the list lock
        // is released, so its free connection may already be gone; a null handle then yields
        // false.
        if ((i < size) && (cp != callingPool))
        {
          // The meaning of the two flags is defined by ConnectionPool; a second attempt with the
          // first flag false is made only for XA-enabled pools.
          ConnectionHandle handle = cp.getConnectionHandle(true, false);
          if (handle == null)
          {
            if (cp.xaEnabled())
            {
              handle = cp.getConnectionHandle(false, false);
            }
          }
          if (handle != null)
          {
            cp.close(handle);
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * This getter and the ones after it check the alias first, then the proxy, and fall back to
   * their own field, so an alias reports its target's settings.
   */
  public DatabaseType getDatabaseType()
  {
    if (_aliasFor != null) return _aliasFor.getDatabaseType();
    if (_proxyFor != null) return _proxyFor.getDatabaseType();
    return _dbType;
  }

  public Driver getDriver()
  {
    if (_aliasFor != null) return _aliasFor.getDriver();
    if (_proxyFor != null) return _proxyFor.getDriver();
    return _driver;
  }

  public Class getDriverClass()
  {
    if (_aliasFor != null) return _aliasFor.getDriverClass();
    if (_proxyFor != null) return _proxyFor.getDriverClass();
    return _driverClass;
  }

  public String getDriverClassName()
  {
    if (_aliasFor != null) return _aliasFor.getDriverClassName();
    if (_proxyFor != null) return _proxyFor.getDriverClassName();
    return _driverClassName;
  }
  public String getJdbcDataSourceClassName()
  {
    if (_aliasFor != null) return _aliasFor.getJdbcDataSourceClassName();
    if (_proxyFor != null) return _proxyFor.getJdbcDataSourceClassName();
    return _jdbcDataSourceClassName;
  }
  
  public Class getJdbcDataSourceClass()
  {
    if (_aliasFor != null) return _aliasFor.getJdbcDataSourceClass();
    if (_proxyFor != null) return _proxyFor.getJdbcDataSourceClass();
    return _jdbcDataSourceClass;
  }
  
  public javax.sql.DataSource getJdbcDataSource()
  {
    if (_aliasFor != null) return _aliasFor.getJdbcDataSource();
    if (_proxyFor != null) return _proxyFor.getJdbcDataSource();
    return _jdbcDataSource;
  }

  public XADataSource getXADataSource()
  {
    if (_aliasFor != null) return _aliasFor.getXADataSource();
    if (_proxyFor != null) return _proxyFor.getXADataSource();
    return _xaDataSource;
  }

  public String getXADataSourceClassName()
  {
    if (_aliasFor != null) return _aliasFor.getXADataSourceClassName();
    if (_proxyFor != null) return _proxyFor.getXADataSourceClassName();
    return _xaDataSourceClassName;
  }
  
  public Class getXADataSourceClass()
  {
    if (_aliasFor != null) return _aliasFor.getXADataSourceClass();
    if (_proxyFor != null) return _proxyFor.getXADataSourceClass();
    return _xaDataSourceClass;
  }
  
  public String getDatabaseURL()
  {
    if (_aliasFor != null) return _aliasFor.getDatabaseURL();
    if (_proxyFor != null) return _proxyFor.getDatabaseURL();
    return _databaseURL;
  }

  public String getDatabaseName()
  {
    if (_aliasFor != null) return _aliasFor.getDatabaseName();
    if (_proxyFor != null) return _proxyFor.getDatabaseName();
    return _databaseName;
  }

  public String getNetworkProtocol()
  {
    if (_aliasFor != null) return _aliasFor.getNetworkProtocol();
    if (_proxyFor != null) return _proxyFor.getNetworkProtocol();
    return _networkProtocol;
  }

  public String getServerName()
  {
    if (_aliasFor != null) return _aliasFor.getServerName();
    if (_proxyFor != null) return _proxyFor.getServerName();
    return _serverName;
  }

  public String getServiceName()
  {
    if (_aliasFor != null) return _aliasFor.getServiceName();
    if (_proxyFor != null) return _proxyFor.getServiceName();
    return _serviceName;
  }

  public String getCodeSet()
  {
    if (_aliasFor != null) return _aliasFor.getCodeSet();
    if (_proxyFor != null) return _proxyFor.getCodeSet();
    return _codeSet;
  }

  public String getLanguage()
  {
    if (_aliasFor != null) return _aliasFor.getLanguage();
    if (_proxyFor != null) return _proxyFor.getLanguage();
    return _language;
  }

  public String getPortNumber()
  {
    if (_aliasFor != null) return _aliasFor.getPortNumber();
    if (_proxyFor != null) return _proxyFor.getPortNumber();
    return _portNumber;
  }

  public String getUser()
  {
    if (_aliasFor != null) return _aliasFor.getUser();
    if (_proxyFor != null) return _proxyFor.getUser();
    return _user;
  }

  public String getPassword()
  {
    if (_aliasFor != null) return _aliasFor.getPassword();
    if (_proxyFor != null) return _proxyFor.getPassword();
    return _password;
  }

  public String getRoleName()
  {
    if (_aliasFor != null) return _aliasFor.getRoleName();
    if (_proxyFor != null) return _proxyFor.getRoleName();
    return _roleName;
  }

  public String getCommitProtocol()
  {
    if (_aliasFor != null) return _aliasFor.getCommitProtocol();
    if (_proxyFor != null) return _proxyFor.getCommitProtocol();
    return _commitProtocol;
  }

  public String getPingSQL()
  {
    if (_aliasFor != null) return _aliasFor.getPingSQL();
    if (_proxyFor != null) return _proxyFor.getPingSQL();
    return _pingSQL;
  }

  public boolean getPingAndSSA()
  {
	  if (_aliasFor != null) return _aliasFor.getPingAndSSA();
	  if (_proxyFor != null) return _proxyFor.getPingAndSSA();
	  return _pingAndSSA;
  }

  public String getInstanceName()
  {
    return _dsName;
  }

  public PropertyMap getInstanceProperties()
  {
    return _props;
  }

  /**
   * Returns the database file name or full path of the database for this data
   * source. A leading "~/" is expanded to the home directory.
   * 
   * @return The file name.
   */
  public String getDatabaseFile()
  {
    // Example: with home /opt/app, "~/data/x.db" becomes "/opt/app/data/x.db", because
    // substring(1) keeps the slash, before FileUtil.pretty is applied.
    String file = databaseFileProperty.getString(this);
    if (file.startsWith("~/"))
    {
      file = FileUtil.pretty(SystemProperties.getHome() + file.substring(1));
    }
    return file;
  }

  public String getDatabaseCreateCommand()
  {
    // Read from the properties on every call and expanded through replaceCommandProps.
    String command = databaseCreateCommandProperty.getString(this);
    return replaceCommandProps(command);
  }

  public String getDatabaseStartCommand()
  {
    // Read from the properties on every call and expanded through replaceCommandProps.
    String command = databaseStartCommandProperty.getString(this);
    return replaceCommandProps(command);
  }

  public String getDatabaseStopCommand()
  {
    // Read from the properties on every call and expanded through replaceCommandProps.
    String command = databaseStopCommandProperty.getString(this);
    return replaceCommandProps(command);
  }

  public boolean getDatabaseCommandEcho()
  {
    return databaseCommandEchoProperty.getBoolean(this);
  }

  /**
   * Should pooled connections be pinged before first use?
   * 
   * @return True if connections should be pinged.
   */
  public boolean getPingConnections()
  {
    // Read from the properties on every call, not cached in init.
    return pingConnectionsProperty.getBoolean(this);
  }

  /**
   * Should set session authorization be used?
   * 
   * @return True if set session authorization is enabled.
   */
  public boolean getSetSessionAuth()
  {
    return setSessionAuthProperty.getBoolean(this);
  }

  public String getSetSessionAuthSystemID()
  {
    return setSessionAuthSystemIDProperty.getString(this);
  }
  
  /**
   * Get the owner prefix for the database name.
   * 
   * @return The owner prefix.
   */
  public String getOwnerPrefix()
  {
    // This is cached for perf
    if (_ownerPrefix == null)
    {
      // A non-empty prefix gets a trailing dot, so "dbo" becomes "dbo."; a prefix that already
      // ends in a dot is kept, and "" stays empty.
      _ownerPrefix = ownerPrefixProperty.getString(this);
      if (_ownerPrefix == null)
        _ownerPrefix = "";
      else if ((_ownerPrefix.length() != 0) && (!_ownerPrefix.endsWith(".")))
      {
        _ownerPrefix = _ownerPrefix + ".";
      }
    }
    return _ownerPrefix;
  }

  /**
   * The number of seconds to wait for the start command to run to start the
   * database before reporting the connection fails.
   */
  public int getStartWait()
  {
    return startWaitProperty.getInt(this);
  }

  public boolean getDisablePrefetch()
  {
    // Cached in init, unlike the ping-connections and session-auth flags, which are read on every
    // call.
    return _disablePrefetch;
  }

  public boolean getDisableTriggers()
  {
    return _disableTriggers;
  }

  public ResourceMonitor getResourceMonitor()
  {
    return _monitor;
  }

  public boolean hasJitDriver()
  {
    if (_aliasFor != null) return _aliasFor.hasJitDriver();
    if (_proxyFor != null) return _proxyFor.hasJitDriver();
    // Decided by the jit package prefix of the DataSource class if one remains after init,
    // otherwise of the driver class; false when neither is set.
    if (_jdbcDataSourceClassName != null)
    {
      return _jdbcDataSourceClassName.startsWith("com.sybase.djc.sql.jit.");
    }
    else
    {
      return _driverClassName != null ? _driverClassName.startsWith("com.sybase.djc.sql.jit."):false;
    }
  }

  public boolean hasTieDriver()
  {
    // The inverse of the resolved disablePrefetch flag.
    return !_disablePrefetch;
  }

  public boolean isAlias()
  {
    return _aliasFor != null;
  }

  public PreparedStatement prepareStatement(Connection conn, String sql)
      throws SQLException
  {
    // Traces under this source's name when SQL tracing was on at class load, then prepares the SQL
    // unchanged.
    if (_sqlTrace)
    {
      SqlTrace.getInstance().traceSql(_dsName, sql);
    }
    return conn.prepareStatement(sql);
  }

  /**
   * Quote a name if the database type uses quoted identifiers.
   *
   * @param name The name to quote.
   * @return The name, in double quotes if required.
   */
  public String quote(String name) {
    // Example: when the database type uses quoted identifiers, orders becomes "orders" wrapped in
    // double quotes.
    if (getDatabaseType().useQuotedIdentifiers())
      return '"' + name + '"';
    else
      return name;
  }

  public boolean useQuotedIdentifiers()
  {
    return getDatabaseType().useQuotedIdentifiers();
  }

  public String toString()
  {
    // Class name, a colon, then the data source name.
    return DataSource.class.getName() + ':' + _dsName;
  }

  // javax.sql.DataSource members
  public Connection getConnection()
      throws SQLException
  {
    // Returns a ConnectionWrapper over this source's pool; for a per-credential child that is the
    // child's own pool.
    return ConnectionWrapper.getInstance(_pool);
  }

  /**
   * Routes each distinct user and password pair to a child data source that is created once and
   * then reused. A null password asks this pool for a connection under that user name instead, and
   * a null user fails with SQLException.
   */
  public Connection getConnection(String username, String password)
      throws SQLException
  {
    if (username == null)
    {
      throw new SQLException(formatUserNameCanNotBeNull());
    }
    if (password == null)
    {
      return ConnectionWrapper.getInstance(_pool, username);
    } else
    {
      // The key is user and password joined by a colon, e.g. user1 and pw give "user1:pw"; a
      // different password for the same user creates a new child.
      String upKey = getUPKey(username, password);
      DataSource ds = (DataSource) _upMap.get(upKey);
      if (ds == null)
      {
        synchronized (_upMap)
        {
          ds = (DataSource) _upMap.get(upKey);
          if (ds == null)
          {
            // Child names append $$ and the counter, so the second child of orders is orders$$2.
            String updsName = _dsName + "$$" + (++_upNextIndex);
            // The password is not written into the child's properties; they hold a ${...}
            // reference to a system property with this mangled name, set just below.
            String passwordSystemProperty = JavaIdentifier.mangle("DataSource$$" + updsName
                + "$$password");
            PropertyMap updsProps = new PropertyMap();
            // Copies every parent setting, then overrides the branch, the user and the password.
            updsProps.putAll(_props);
            String server = ProcessInfo.getServerName();
            // An empty server name gives the branch Server/default.
            if (server.length() == 0)
              server = "default";
            updsProps.put("#branch", "Server/" + server);
            updsProps.setBranch("Server/" + server);
            updsProps.put(userProperty.getPropertyName(), username);
            updsProps.put(passwordProperty.getPropertyName(), "${" + passwordSystemProperty + "}");
            try
            {
              SystemProperties.getInstance().setProperty(passwordSystemProperty, password);
              Repository.getInstance().setProperties(DataSource.class, updsName, updsProps);
              // Passing this as parent makes init share the monitor and counters and skip database
              // creation, startup and initial connections.
              ds = getInstance(updsName, this);
            } finally
            {
              // Runs whether or not creation failed: any repository file written for the child is
              // scheduled for deletion at JVM exit.
              updsProps = Repository.getInstance().getProperties(DataSource.class, updsName);
              if (updsProps.fileExists())
              {
                FileUtil.deleteFileOnExit(updsProps.getFileName());
              }
            }
            // Reached only when getInstance succeeded; on failure the exception propagates and no
            // map entry is added.
            _upMap.put(upKey, ds);
          }
        }
        // Set after any lookup miss; the flag is volatile so touchPool and closeLRUConnection on
        // other threads see it.
        if (!_hasMultiplePools)
          _hasMultiplePools = true;
      }
      // Ends in the child's no-argument getConnection, which uses the child's pool.
      return ds.getConnection();
    }
  }

  /**
   * Ping a connection, transactionally if so configured.
   * 
   * @return true if the ping was successful.
   */
  public boolean ping()
      throws Exception
  {
    // Picks the variant by the flag resolved in init; both variants end in actualPing.
    if ( _useTransactionalPing )
    {
      return transactionalPing();
    }
    return nonTransactionalPing();
  }
  
  public boolean transactionalPing() throws Exception
  {
    return actualPing();
  }

  public boolean nonTransactionalPing() throws Exception
  {
    return actualPing();
  }

  /**
   * Borrows a connection, runs the ping SQL if there is any, then closes everything quietly.
   * Returns true whenever no exception escapes; failing to get a connection or run the SQL throws
   * to the caller.
   */
  private boolean actualPing() throws Exception {
   
    Connection con = null;
    Statement stmt = null;
    ResultSet rs = null;

    try
    {
      String sql = getPingSQL();
      // The boolean passed to ConnectionWrapper follows getPingAndSSA, which reads _pingAndSSA
      // after the alias and proxy checks.
      if (getPingAndSSA())
        con = ConnectionWrapper.getInstance(_pool, true);
      else
        con = ConnectionWrapper.getInstance(_pool, false);
      // With an empty ping statement, borrowing and returning a connection alone counts as
      // success.
      if (con != null && sql != null && sql.length() > 0)
      {
        stmt = con.createStatement();
        stmt.execute(sql);
      }
    } finally
    {
      // Resources are closed in reverse order of acquisition, and close errors are ignored so they
      // cannot replace an exception from the ping itself.
      if (rs != null)
      {
        try
        {
          rs.close();
        } catch (Exception ignore)
        {
        }
      }
      if (stmt != null)
      {
        try
        {
          stmt.close();
        } catch (Exception ignore)
        {
        }
      }
      if (con != null)
      {
        try
        {
          con.close();
        } catch (Exception ignore)
        {
        }
      }
    }

    return true;
  }

  public boolean getDisableAutoCommit()
  {
    return _disableAutoCommit;
  }

  // javax.sql.DataSource members
  abstract public PrintWriter getLogWriter()
      throws SQLException;

  /**
   * The log-writer and login-timeout members of javax.sql.DataSource are left to subclasses.
   */
  abstract public int getLoginTimeout()
      throws SQLException;

  abstract public void setLogWriter(PrintWriter out)
      throws SQLException;

  abstract public void setLoginTimeout(int seconds)
      throws SQLException;

  /**
   * Should only be called from getInstance where it synchronizes on _dsMap
   * to control two threads from creating it at the same time.
   */
  protected void init(String dsName, DataSource dsParent)
  {
    _dsName = dsName;
    try
    {
      Repository repository = Repository.getInstance();
      // A repository entry wins; the catch below builds properties only for the name default and a
      // set of recognized prefixes.
      _props = repository.getProperties(DataSource.class, dsName);
    } catch (PropertiesNotFoundException notFound)
    {
      // The name default gets a built-in local configuration, including create, start and stop
      // commands for a database file under the home data directory.
      if (dsName.equals("default"))
      {
        _props = new PropertyMap();
        _props.put("databaseType", "Sybase_ASA");
        _props.put("serverName", "localhost");
        _props.put("portNumber", "2638");
        _props.put("user", "dba");
        _props.put("password", "sql");
        String dbFile = FileUtil.pretty(SystemProperties.getHome() + "/data/default.db");
        _props.put("startCommand", "dbsrv9${.exe} -x "
            + "\"tcpip(MyIP=127.0.0.1;Host=localhost;Port=4000;"
            + "DoBroadcast=no;BroadcastListener=no)\"" + "-n default " + dbFile);
        _props.put("createDatabaseCommand", "dbinit${.exe} -q " + dbFile);
        _props.put("databaseStopCommand", "dbstop${.exe} -y -c \"uid=dba;pwd=sql;eng=default\"");
        infoUsingDefaultProperties(_props);
      } else if (dsName.startsWith("ODBC."))
      {
        // For prefixed names the text after the first dot becomes the server name, e.g. ODBC.sales
        // gives server sales.
        _props = new PropertyMap();
        _props.put("databaseType", "JCM_Odbc");
        _props.put("serverName", StringUtil.afterFirst(".", dsName));
      } else if (dsName.startsWith("ODBCU."))
      {
        _props = new PropertyMap();
        _props.put("databaseType", "JCM_Odbc_Unicode");
        _props.put("serverName", StringUtil.afterFirst(".", dsName));
      } else if (dsName.startsWith("OCI_8.") || dsName.startsWith("OCI_9.") || dsName.startsWith("OCI_10.") || dsName.startsWith("OCI."))
      {
        // All four prefixes in this group select the same database type; only the text after the
        // first dot is kept.
        _props = new PropertyMap();
        _props.put("databaseType", "JCM_Oracle");
        _props.put("serverName", StringUtil.afterFirst(".", dsName));
      } else if (dsName.startsWith("OCI_8U.") || dsName.startsWith("OCI_9U.") || dsName.startsWith("OCI_10U.") || dsName.startsWith("OCIU."))
      {
        _props = new PropertyMap();
        _props.put("databaseType", "JCM_Oracle_Unicode");
        _props.put("serverName", StringUtil.afterFirst(".", dsName));
      } else if (dsName.startsWith("CTLIB_110.") || dsName.startsWith("CTLIB."))
      {
        _props = new PropertyMap();
        _props.put("databaseType", "JCM_Sybase");
        _props.put("serverName", StringUtil.afterFirst(".", dsName));
        String value = null;
        // Codeset and language may come from JVM system properties; a missing codeset falls back
        // to the [server] marker, which is resolved later in init.
        value = System.getProperty("jcm.SybaseCodeset");
        if (value == null)
          value = "[server]";
        _props.put("codeSet", value);
        value = System.getProperty("jcm.SybaseLanguage");
        if (value != null)
          _props.put("language", value);
      } else
      {
        // Unrecognized names rethrow the original PropertiesNotFoundException, so getInstance
        // fails and nothing is cached.
        throw notFound;
      }
      // Every configuration built in the catch gets maxPoolSize 10000, whatever branch built it.
      _props.put("maxPoolSize", "10000");
    }
    // Added for every concrete, alias or proxy source, including repository ones, so the name
    // travels with the properties.
    _props.put("jdbc:dataSourceName", dsName);
    String aliasFor = aliasForProperty.getString(this);
    String proxyFor = proxyForProperty.getString(this);
    // Alias and proxy exclude each other: aliasFor is checked first and wins if both are set.
    if (aliasFor.length() != 0)
    {
      _aliasFor = DataSource.getInstance(aliasFor);
      // The tx_manager name may not alias a source with an XA-enabled pool; the target is created
      // first so its pool can be checked.
      if (dsName.equals("tx_manager")
          && _aliasFor.getConnectionPool().xaEnabled())
      {
        throw new SystemException(errorNonXACommitProtocolIsRequired(_aliasFor._dsName));
      }
    } else if (proxyFor.length() != 0)
    {
      // Proxy construction is handed to DataSourceProxy with this instance.
      _proxyFor = DataSourceProxy._getInstance(this);
    } else
    {
      _dbType = DatabaseType.getInstance(databaseTypeProperty.getString(this));
      _driverClassName = driverClassProperty.getString(this);
      _databaseURL = databaseURLProperty.getString(this);
      _jdbcDataSourceClassName = dataSourceClassProperty.getString(this);
      _serverName = serverNameProperty.getString(this);
      boolean isDS = false;
      boolean isDriver = false;
      // An explicit DataSource class plus a server name picks the DataSource path at once and
      // skips every type default for driver, URL, server and DataSource class.
      if ( _jdbcDataSourceClassName != null && _jdbcDataSourceClassName.length() > 0 && ! _jdbcDataSourceClassName.equals("[default]") && _serverName != null && _serverName.length() > 0 ) {
        // Prefer the dataSource if already defined
        isDS = true;
      } else {
        // Check to see if the driverClass is defined
        boolean driverClassDefined = false;
        // Recorded before the defaults below overwrite the name, because only an explicitly set
        // driver class qualifies for the first selection rule.
        if ( (_driverClassName != null) && (_driverClassName.length() > 0) && (!_driverClassName.equals("[default]")) )
          driverClassDefined = true;
        // Fall back to the database type defaults
        if (_driverClassName == null || _driverClassName.length() == 0
            || _driverClassName.equals("[default]")) {
          _driverClassName = _dbType.getDriverClassName();
        }
        // Empty or "[default]" values take the database type's value; the same rule recurs for
        // most settings below.
        if (_databaseURL.length() == 0 || _databaseURL.equals("[default]")) {
          _databaseURL = _dbType.getDatabaseURL();
        }
        if (_serverName.length() == 0 || _serverName.equals("[default]")) {
          _serverName = _dbType.getServerName();
        }
        if (_jdbcDataSourceClassName == null || _jdbcDataSourceClassName.length() == 0
            || _jdbcDataSourceClassName.equals("[default]")) {
          _jdbcDataSourceClassName = _dbType.getDataSourceClassName();
        }

        /*
         * Select Driver if the driverClass is defined and the database URL is defined
         * Else Select DataSource if the jdbc datasource class name and server name are defined
         * Else Select DataSource if the jdbc datasource class name is SybaseDataSource3 and the driver class and database URL are defined
         * Else Select Driver if the jdbc driver class name and url are defined
         */
        if ( driverClassDefined && _databaseURL != null && _databaseURL.length() > 0 )
        {
          // Example: an explicit driver class with a URL from the type picks the driver even when
          // the type also names a DataSource class.
          isDriver = true;
        } else if ( _jdbcDataSourceClassName != null && _jdbcDataSourceClassName.length() > 0 &&
              _serverName != null && _serverName.length() > 0 ) {
          isDS = true;
        } else
        {
          if (_jdbcDataSourceClassName != null
              && _jdbcDataSourceClassName.equals("com.sybase.djc.sql.jit.SybaseDataSource3")
              && _driverClassName != null  && _driverClassName.length() > 0
              && _databaseURL != null && _databaseURL.length() > 0 ) {
            // Special case for one jit DataSource class that can work from a driver class and URL
            // instead of a server name.
            isDS = true;
          } else if ( _driverClassName != null && _driverClassName.length() > 0 &&
                _databaseURL != null && _databaseURL.length() > 0 ) {
            isDriver = true;
          }
        }
      }
      /*
       * If no download URL is configured, use the one of the database type and its zip property
       */
      _jdbcDriverDownloadURL = jdbcDriverDownloadURLProperty.getString(this);
      if(_jdbcDriverDownloadURL == null || _jdbcDriverDownloadURL.length() == 0
          || _jdbcDriverDownloadURL.equals("[default]")) {

        _jdbcDriverDownloadURL = _dbType.getJdbcDriverDownloadURL();
        _isDownloadZipped = _dbType.isDownloadZipped();
      } else {
        _isDownloadZipped = isDownloadZippedProperty.getBoolean(this);
      }
      _codeSet = codeSetProperty.getString(this);
      if ( _codeSet.equals("[server]") ){
        // Default to utf8, or the application server's default codeset.
        String serverName = ProcessInfo.getServerName();
        _codeSet = "utf8";
        if ((serverName != null) && (serverName.length() > 0)){
          ApplicationServer appServer = ApplicationServer.getInstance(serverName);
          _codeSet = appServer.getServerDefaultCodeSet();
        }
      }
      _language = languageProperty.getString(this);
      // Pass the codeset and language on as JDBC properties
      if ((_dbType.getInstanceName()).equals("JCM_Sybase")) {
        if ((_codeSet != null) && (_codeSet.trim().length() > 0))
          _props.put("jdbc:locale",_codeSet);
        if ((_language != null) && (_language.trim().length() > 0))
          _props.put("jdbc:language",_language);
      }
      // Clean up everything depending on the choice of DataSource or Driver
      if ( !isDriver && !isDS ) {
        // init does not throw here; both class names are cleared, so neither loading block below
        // runs.
        errorMissingDataSourceClassAndDriver(_dsName);
        _jdbcDataSourceClassName = null;
        _driverClassName = null;
      }
      // If both paths qualified, the DataSource path is kept after the warning.
      if ( isDriver && isDS ) {
        warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource();
        isDriver = false;
      }
      // Clearing the unused path's settings means the getters report only the chosen path: a
      // driver source has no DataSource class or server name, and a DataSource source has no
      // driver class or URL.
      if ( isDriver ) {
        _jdbcDataSourceClassName = null;
        _serverName = "";
      }
      if ( isDS ) {
        _driverClassName = null;
        _databaseURL = "";
      }
      // The XA class is resolved independently of the driver or DataSource choice, with the usual
      // type fallback.
      _xaDataSourceClassName = xaDataSourceClassProperty.getString(this);
      if (_xaDataSourceClassName == null || _xaDataSourceClassName.length() == 0
          || _xaDataSourceClassName.equals("[default]"))
      {
        _xaDataSourceClassName = _dbType.getXADataSourceClassName();
      }
      // Lookup order: the normal class path, then the data-source class loader, then that loader
      // again after a successful download; if the download fails, the error reports the first
      // ClassNotFoundException.
      if ((_driverClassName != null) && (_driverClassName.length() != 0)){
    	  try
          {
            try
            {
              _driverClass = Class.forName(_driverClassName);
            } catch (ClassNotFoundException cfe)
            {
              
              try
              {
            	// getDataSourceClassLoader refreshes the named loader before returning it, so
            	// files copied under lib/jdbc by an earlier download can be found.
            	ClassLoader cl = getDataSourceClassLoader();
		        _driverClass = cl.loadClass(_driverClassName);
              } catch (ClassNotFoundException cfe1)
              {
                if (!downloadDriver())
                  throw new SystemException(errorDriverClassNotFound(_driverClassName, cfe), cfe);
                ClassLoader cl = getDataSourceClassLoader();
        		_driverClass = cl.loadClass(_driverClassName);
              }
            }
            // Any failure inside this block, including the not-found SystemException above, is
            // caught below and wrapped again as a load failure.
            _driver = (Driver) _driverClass.newInstance();
          } catch (Exception ex)
          {
            throw new SystemException(errorDriverClassLoadFailed(_driverClassName, ex), ex);
          }
      }
      // Same three-stage lookup as the driver, applied to the JDBC DataSource class.
      if ((_jdbcDataSourceClassName != null) && (_jdbcDataSourceClassName.length() != 0)){
    	  try
          {
            try
            {
              _jdbcDataSourceClass = Class.forName(_jdbcDataSourceClassName);
            } catch (ClassNotFoundException cfe)
            {
            	try
            	{
            		ClassLoader cl = getDataSourceClassLoader();
            		_jdbcDataSourceClass = cl.loadClass(_jdbcDataSourceClassName);
            	}
            	catch (ClassNotFoundException cfe1)
            	{
            		if (!downloadDriver())
            			throw new SystemException(errorDataSourceClassNotFound(_jdbcDataSourceClassName, cfe), cfe);
            		ClassLoader cl = getDataSourceClassLoader();
            		_jdbcDataSourceClass = cl.loadClass(_jdbcDataSourceClassName);
            	}
            }
            _jdbcDataSource = (javax.sql.DataSource) _jdbcDataSourceClass.newInstance();
          } catch (Exception ex)
          {
            throw new SystemException(errorDataSourceLoadFailed(_jdbcDataSourceClassName, ex), ex);
          }
      }
      // XA classes are looked up only on the plain class path; any failure becomes a
      // SystemException.
      if ( _xaDataSourceClassName != null && _xaDataSourceClassName.length() != 0)
      {
		try {
		  _xaDataSourceClass = Class.forName(_xaDataSourceClassName);
          _xaDataSource = (XADataSource) _xaDataSourceClass.newInstance();          
		} catch ( Exception ex ) {
		  throw new SystemException(errorDataSourceClassNotFound(_xaDataSourceClassName, ex), ex);
		}
      }
      _databaseName = databaseNameProperty.getString(this);
      if (_databaseName.length() == 0 || _databaseName.equals("[default]"))
      {
        _databaseName = _dbType.getDatabaseName();
      }
      _networkProtocol = networkProtocolProperty.getString(this);
      if (_networkProtocol.length() == 0 || _networkProtocol.equals("[default]"))
      {
        _networkProtocol = _dbType.getNetworkProtocol();
      }
      _serviceName = serviceNameProperty.getString(this);
      if (_serviceName.length() == 0 || _serviceName.equals("[default]"))
      {
        _serviceName = _dbType.getServiceName();
      }
      _portNumber = portNumberProperty.getString(this);
      if (_portNumber.length() == 0 || _portNumber.equals("[default]"))
      {
        _portNumber = _dbType.getPortNumber();
      }
      _user = userProperty.getString(this);
      if (_user.length() == 0 || _user.equals("[default]"))
      {
        _user = _dbType.getUser();
      }
      _password = passwordProperty.getString(this);
      if (_password.length() == 0 || _password.equals("[default]"))
      {
        _password = _dbType.getPassword();
      }
      // Falls back through getDatabaseType(), which returns _dbType here because this branch is
      // neither alias nor proxy.
      _pingSQL = pingSQLProperty.getString(this);
      if (_pingSQL == null || _pingSQL.length() == 0 || _pingSQL.equals("[default]"))
      {
        _pingSQL = getDatabaseType().getPingSQL();
      }
      _roleName = roleNameProperty.getString(this);
      if (_roleName.length() == 0 || _roleName.equals("[default]"))
      {
        _roleName = _dbType.getRoleName();
      }
      _commitProtocol = commitProtocolProperty.getString(this);
      _minPoolSize = minPoolSizeProperty.getInt(this);
      // Transaction local pools are not size limited
      _maxPoolSize = USE_TRANSACTION_LOCAL_POOLS ? 0 : maxPoolSizeProperty.getInt(this);
      // Zero, whether configured or forced by transaction-local pools, means unlimited.
      if (_maxPoolSize == 0)
      {
        _maxPoolSize = Integer.MAX_VALUE;
      }
      int maxWaitTime = maxWaitTimeProperty.getInt(this);
      // Only bounded pools get a monitor. Roots create one named DataSource: plus the name, with
      // the wait in milliseconds, e.g. maxPoolSize 10 and maxWaitTime 60 give a limit of 10 and
      // 60000 ms; children reuse the parent's, so all credentials share one limit.
      if (_maxPoolSize < Integer.MAX_VALUE)
      {
        if (dsParent == null)
        {
          _monitor = ResourceMonitor.getInstance("DataSource:" + dsName, _maxPoolSize,
              (1000 * maxWaitTime));
          // The root registers its own raw user and password values in _upMap, so a getConnection
          // call with identical values is served by the root instead of a new child.
          String upKey = getUPKey(userProperty.getString(this), passwordProperty.getString(this));
          _upMap.put(upKey, this);
        } else
        {
          _monitor = dsParent.getResourceMonitor();
        }
      }
      _parent = dsParent;
      if (_parent == null)
      {
        // Roots own the statistic and the counter; children receive the parent's objects.
        _openCountStat = openCountStatistic.getInstance(getInstanceName()); 
        _openCount = new Counter();
      }
      else
      {
        _openCountStat = dsParent._openCountStat;
        _openCount = dsParent._openCount;
      }
      _pool = ConnectionPool.getInstance(this);
      int initialPoolSize = initialPoolSizeProperty.getInt(this);
      // Initial connections are capped at the maximum, e.g. initialPoolSize 20 with maxPoolSize 5
      // opens 5.
      if (initialPoolSize > _maxPoolSize)
        initialPoolSize = _maxPoolSize;
      // The _pool null check guards the type lookup; prefetch is disabled when either the property
      // or the pool's database type asks for it.
      _disablePrefetch = disablePrefetchProperty.getBoolean(this)||(_pool!=null&&_pool.getDatabaseType().disablePrefetch()); 
      _disableTriggers = disableTriggersProperty.getBoolean(this);
      _useTransactionalPing = useTransactionalPingProperty.getBoolean(this);
      _disableAutoCommit = disableAutoCommitProperty.getBoolean(this);
      // Only roots outside SQL-compile mode create and start the database and open the initial
      // connections; children rely on the parent's.
      if (!SystemProperties.sqlCompile() && (dsParent == null))
      {
        _pool.createDatabase();
        _pool.startDatabase();
        openInitialConnections(initialPoolSize);
      }
    }
  }

  /**
   * Returns the named datasource-classloader after refreshing it, creating its repository entry on
   * first use with a class path pattern under ~/lib/jdbc.
   */
  private ClassLoader getDataSourceClassLoader()
  {
  	DjcClassLoader cl = null;
    try
    {
      cl = DjcClassLoader.getInstance("datasource-classloader");
	  cl.refresh();
      // Looked up again after refresh so the caller receives whatever instance is registered once
      // the refresh is done.
      cl = DjcClassLoader.getInstance("datasource-classloader");
	}
	catch (PropertiesNotFoundException pnfe)
	{
	  // No class loader configured yet: create a default one over ~/lib/jdbc
      PropertyMap props = Repository.getInstance().getOptionalProperties(DjcClassLoader.class, "datasource-classloader");
      props.put("classLoaderImpl","com.sybase.djc.util.NamedClassLoader");
 	  props.put("classPath", "~/lib/jdbc/**");
      Repository.getInstance().setProperties(DjcClassLoader.class, "datasource-classloader", props);
      cl = DjcClassLoader.getInstance("datasource-classloader");
	}
	return cl;
  }
  
  /**
   * Fetches the configured driver file into a temp directory. A zip is unpacked and its jars, zips
   * and class files are copied under the home lib/jdbc tree; any other file is copied into
   * lib/ext. Returns true only when everything finished; a bad URL or I/O error prints a stack
   * trace and returns false, as does an unset URL.
   */
  private boolean downloadDriver()
  {
    if (_jdbcDriverDownloadURL != null && _jdbcDriverDownloadURL.length() != 0
        && !_jdbcDriverDownloadURL.equals("[default]"))
    {
      try
      {
		URL downloadURL;
		InputStream is = null;
		OutputStream os = null;
		String downloadFile = null;

		try
		{
		  downloadURL = new URL(_jdbcDriverDownloadURL);
		  is = new BufferedInputStream(downloadURL.openStream());
		  String tempDir = FileUtil.newTempDir();
		  (new File(tempDir)).mkdir();
		  // fname keeps its leading slash, e.g. a URL path ending /driver.zip gives "/driver.zip",
		  // which is appended directly to the temp directory path.
		  String fname = downloadURL.getFile().substring(downloadURL.getFile().lastIndexOf('/'));
		  downloadFile = FileUtil.platformPath(tempDir + fname);
		  (new File(downloadFile)).createNewFile();
		  os = new BufferedOutputStream(new FileOutputStream(downloadFile));
		  StreamUtil.copy(is, os);
		  
		  // Streams are closed and nulled before unzipping so the file is complete when opened as
		  // a zip and the finally block does not close them again.
		  StreamUtil.close(is);
		  is = null;
		  StreamUtil.close(os);
		  os = null;
		  
		  String unzipTempDir = FileUtil.newTempDir();
		  (new File(unzipTempDir)).mkdir();
		   
		  if (_isDownloadZipped)
		  {
		    ZipFile zf = new ZipFile(downloadFile);		
		    Enumeration entries = zf.entries();
		    while (entries.hasMoreElements())
		    {
		      ZipEntry ze = (ZipEntry) entries.nextElement();
			  if (ze.isDirectory())
			  {			
			    // zipEntryFile resolves each entry under the unzip directory and throws
			    // IOException for a name that would land outside it, which ends the download with
			    // false.
			    zipEntryFile(unzipTempDir, ze.getName()).mkdir();
			  }
			  else
			  {
			    is = zf.getInputStream(ze);
			    os = new BufferedOutputStream(new FileOutputStream(zipEntryFile(unzipTempDir, ze.getName())));
			    StreamUtil.copy(is, os);				
				StreamUtil.close(is);
				is = null;
				StreamUtil.close(os);
				os = null;
			  }
		    }
		    // A failure to close the archive is ignored; the extracted files are already written.
		    try {
				zf.close();
			} catch (IOException ie) {
				// do nothing
			}
			String homeDir = SystemProperties.getHome();
			// Copy the drivers to <home>/lib/jdbc
			if (!(new File(FileUtil.platformPath(homeDir + "/lib/jdbc"))).exists()) {
				FileUtil.mkdir(FileUtil.platformPath(homeDir + "/lib/jdbc/"));
				FileUtil.mkdir(FileUtil.platformPath(homeDir + "/lib/jdbc/classes/"));
			}
			// Jars and zips go to lib/jdbc and class files to lib/jdbc/classes, under the path
			// pattern given to the default data-source class loader.
			List fileList = FileUtil.findFiles(unzipTempDir, "*.jar", false, true, true);
			FileUtil.copyFiles(unzipTempDir, FileUtil.platformPath(SystemProperties.getHome() + "/lib/jdbc/"), fileList);
			fileList = FileUtil.findFiles(unzipTempDir, "*.zip", false, true, true);
			FileUtil.copyFiles(unzipTempDir, FileUtil.platformPath(SystemProperties.getHome() + "/lib/jdbc/"), fileList);
			fileList = FileUtil.findFiles(unzipTempDir, "*.class", false, true, true);
			FileUtil.copyFiles(unzipTempDir, FileUtil.platformPath(SystemProperties.getHome() + "/lib/jdbc/classes/"), fileList);
			FileUtil.deleteDir(unzipTempDir);
		  }
		  else
		  {
		    // Files that are not zipped are copied as they are into lib/ext under the home
		    // directory.
		    FileUtil.copyFile(downloadFile, FileUtil.platformPath(SystemProperties.getHome() + "/lib/ext/" + fname));
		  }
		  // Only the download temp directory is removed here; the unzip directory was removed in
		  // the zip branch.
		  FileUtil.deleteDir(tempDir);
		  return true;
		}
		finally
		{
		  // Closes whichever stream an exception left open; streams closed earlier were set to
		  // null first.
		  StreamUtil.close(is);
		  StreamUtil.close(os);
		}
      }
      
      catch (MalformedURLException e)
      {
		e.printStackTrace();
      } 
      catch (IOException e)
      {
		e.printStackTrace();
      }    
      return false;
    }
    return false;
  }

  /**
   * Resolves a zip entry name below the given directory.
   */
  private static File zipEntryFile(String baseDir, String entryName) throws IOException
  {
    // Both paths are canonicalized so .. segments are resolved before comparing, e.g. base /tmp/u
    // with entry ../x gives /tmp/x, which fails the test.
    File base = new File(FileUtil.platformPath(baseDir)).getCanonicalFile();
    File target = new File(base, entryName).getCanonicalFile();
    String basePath = base.getPath();
    String targetPath = target.getPath();
    // A separator is appended before the prefix test so a sibling such as /tmp/u2 does not pass
    // for base /tmp/u; the base directory itself is allowed.
    if (!targetPath.equals(basePath)
        && !targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator))
    {
      throw new IOException("Zip entry is outside of the target directory: " + entryName);
    }
    return target;
  }

  /**
   * Support createDatabaseCommand and
   * startDatabaseCommand and databaseStopCommand replacing values in it from
   * the DataSource properties and System properties.
   * 
   * @param command
   * @return The databaseCreateCommand value passed in but translated so it can
   *         be executed.
   */
  protected String replaceCommandProps(String command)
  {
    // Replacements run in this order. Every ~ in the command is replaced, not only a leading one,
    // and ${databaseFile} uses getDatabaseFile, which has already expanded a leading ~/.
    command = StringUtil.replace(command, "${dataSource}", _dsName);
    command = StringUtil.replace(command, "${djc.home}", SystemProperties.getHome());
    command = StringUtil.replace(command, "~", SystemProperties.getHome());
    // ${.bat} and ${.sh} both become the same platform script suffix.
    command = StringUtil.replace(command, "${.bat}", SystemUtil.getShellScriptSuffix());
    command = StringUtil.replace(command, "${.sh}", SystemUtil.getShellScriptSuffix());
    command = StringUtil.replace(command, "${databaseFile}", getDatabaseFile());
    command = StringUtil.replace(command, "${password}", getPassword());
    // On Windows forward slashes become the separator; elsewhere backslashes do and every double
    // quote is removed, e.g. "a b" becomes a b.
    if (SystemUtil.isWindows())
    {
      command = StringUtil.replace(command, "/", File.separator);
    } else
    {
      command = StringUtil.replace(command, "\\", File.separator);
      command = StringUtil.replace(command, "\"", "");
    }
    return command;
  }

  protected DataSource newInstance()
  {
    // Returns the current cached instance for this name and remembers it in _newInstance; a
    // remembered instance that has since been refreshed is dropped and looked up again.
    synchronized (_dsMap)
    {
      // discard a cached instance that has since been removed
      if (_newInstance != null && _newInstance._removed)
      {
        _newInstance = null;
      }
      if (_newInstance == null)
      {
        _newInstance = DataSource.getInstance(_dsName);
      }
      return _newInstance;
    }
  }

  /**
   * Open and close initial connections so that a physical connection is created
   * before the first request is made.
   * 
   * @param count The number of connections to open and close.
   */
  protected void openInitialConnections(int count)
  {
    // Recurses once per connection, so count 3 opens and closes three connections one after
    // another; a SQLException stops the chain and surfaces as DataStoreException.
    if (count > 0)
    {
      try
      {
        Connection conn = getConnection();
        Statement st = conn.createStatement();
        st.close();
        conn.close();
        openInitialConnections(count - 1);
      } catch (SQLException ex)
      {
        throw new DataStoreException(ex);
      }
    }
    return;
  }

  /**
   * Form the key the _upMap uses, of the form {@code <username>}:{@code <password>}.
   */
  protected String getUPKey(String username, String password)
  {
    // A null user or password becomes the text null in the key.
    return username + ":" + password;
  }

  // Messages
  abstract public String formatConnectFailed();

  /**
   * Message hooks supplied by subclasses; init builds its SystemException texts from the error
   * methods, and the info and warn methods are called where events occur.
   */
  abstract public String formatConnectFailed(String detail);

  abstract public String formatUsernameOrPasswordCanNotBeNull();

  abstract public String formatUnableToCloseSuitableConnection();

  abstract public String formatUnableToSetSessionAuth(String userName);

  abstract public String formatUserNameCanNotBeNull();

  abstract public String formatDSDoesNotSupportSSA(String instanceName, String name);

  abstract public String formatMissingXADataSource(String instanceName);

  abstract public String formatMissingDataSourceAndDriver(String instanceName);

  abstract protected String errorDriverClassNotFound(String driverClassName, Exception ex);

  abstract protected String errorDriverClassLoadFailed(String driverClassName, Exception ex);

  abstract protected String errorDriverDownloadSuccessful(String driverClassName, String downloadURL);
  
  abstract protected String errorDataSourceClassNotFound(String dataSourceClassName, Exception ex);
  
  abstract protected String errorDataSourceDownloadSuccessful(String driverClassName, String downloadURL);

  abstract protected String errorDataSourceLoadFailed(String dataSourceClassName, Exception ex);

  abstract public String errorConnectFailed(String dataSourceName, Exception ex);

  abstract public String errorPingFailed(String dataSourceName, Exception ex);

  abstract public String errorConnectionWasClosed();

  abstract public String errorDriverDoesNotAcceptURL(Class driverClass, String databaseURL);

  abstract public String errorFailedToStartDatabase(String serverName, String ex);

  abstract public String errorFailedToCreateDatabase(String serverName, String ex);

  abstract public String errorXADataSourceRequired(String name);

  abstract public String errorNonXACommitProtocolIsRequired(String name);

  abstract public String errorDataSourceCommitProtocolConfiguredFor2PCButNotLicensed(String dsName);

  abstract public String errorMissingDataSourceClassAndDriver(String dataSourceName);

  abstract public String errorMultiplePessimisticHandles(String dataSourceName, String userName, String context);

  abstract public String infoDroppingBadPooledConnection(String dsName);

  abstract public void infoUsingDefaultProperties(PropertyMap props);

  abstract public void infoJdbcDriverClass(Class jdbcDriverClass);

  abstract public void infoJdbcDataSourceClass(Class jdbcDataSourceClass);

  abstract public void infoXADataSourceClass(Class xaDataSourceClass);

  abstract public void infoStartedDatabase();

  abstract public void infoStartingDatabase(String command);

  abstract public void infoCreatingDatabase(String command);

  abstract public void infoPropertyValue(String name, String value);

  abstract public void infoWaitingForDatabaseToStart(Exception exception);

  abstract public String warnConnectionWasAlreadyClosed(String name);

  abstract public String warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource();

  abstract public String warnSqlException(Exception e);

  abstract public String warnSqlWarning(String message);
}

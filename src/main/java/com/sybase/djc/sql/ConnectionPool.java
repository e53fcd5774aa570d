package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.SystemException;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.BeanUtil;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.sql.tie.TieConnection;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.RangeStatistic;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionLocalPool;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.InstancePool;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.ResourceMonitor;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemClock;
import com.sybase.djc.util.ThreadMonitor;
import com.sybase.djc.util.ThreadUtil;
import com.sybase.djc.util.TimeoutObject;

import java.io.File;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.sql.XAConnection;
import javax.sql.XADataSource;

/**
 * Pools JDBC connections for a DJC data source.
 * 
 */

public abstract class ConnectionPool 
  {
  /** Component instance. **/
  //
  public static final Component component = new Component(ConnectionPool.class);

  /** Factory method. **/
  //
  public static ConnectionPool getInstance(DataSource ds)
    {
    // The component supplies an uninitialized subclass instance; init must run before any other
    // method, since every field it sets is otherwise null.
    ConnectionPool cp = (ConnectionPool)component.getInstance();
    cp.init(ds);
    return(cp);
    }
    
/** Trace SQL property. **/
  //
  public static final BooleanProperty sqlTraceConnectProperty =
    new BooleanProperty(SystemProperties.class, "djc.sqlTraceConnect");

  /** SQL trace flag. **/
  //
  private static final boolean SQL_TRACE = SystemProperties.sqlTrace();

  /** SQL Trace database connect fag. **/
  //
  private static final boolean SQL_TRACE_CONNECT =
    sqlTraceConnectProperty.getBoolean();

  /** Transient pooling flag. **/
  //
  private static final boolean USE_TRANSACTION_LOCAL_POOLS =
    SystemProperties.useTransactionLocalPoolsProperty.getBoolean();

  /**
   * Transaction manager.
   */
  //
  private TransactionManager _transactionManager;

  /** DJC logical data source. **/
  //
  private DataSource _ds;

  /** Logical data source name. **/
  //
  private String _dsName;

  /** Instance pool. **/
  //
  private InstancePool _pool;

  /** XADatasource Instance pool. **/
  //
  private InstancePool _xaPool;

  /** Database type. **/
  //
  private DatabaseType _dbType;

  /** Sybase ASE flag. **/
  //
  private boolean _sybaseASE = false;

  /** JDBC properties. **/
  //
  private Properties _jdbcProperties;

  /** Pool properties. **/
  //
  private PropertyMap _poolProperties;

  /** JDBC Driver. **/
  //
  private Driver _driver;

  /** JDBC DataSource. **/
  //
  private javax.sql.DataSource _jdbcDataSource;

  /** XA Datasource. **/
  //
  private XADataSource _xaDataSource;

  /** Pessimistic commit protocol. **/
  //
  private boolean _pessimistic;

  /** XA commit protocol. **/
  //
  private boolean _XA_2PC;

  /** URL. **/
  //
  private String _url;

  /** User name. **/
  //
  private String _user;

  /** Password. **/
  //
  private String _password;

  /** Server name. **/
  //  
  private String _serverName;

  /** Port number. **/
  //
  private int _portNumber;

  /** Network protocol. **/
  private String _networkProtocol;

  /** Ping connections. **/
  //
  private boolean _pingConnections;

  /** SetSessionAuth flag.  **/
  //
  private boolean _setSessionAuth = false;

  /** Set Session Auth System user name.  **/
  //
  private String _setSessionAuthSystemID = "";

  /** Count close statistic. **/
  //
  private CountStatistic _closeCountStats;

  /** Database count statistic. **/
  //
  private CountStatistic _createCountStats;

  /** Free pool size statistic. **/
  //
  private RangeStatistic _freePoolSizeStats;

  /** Pool size statistic. **/
  //
  private RangeStatistic _poolSizeStats;

  /** Waiting thread count statistic. **/
  //
  private RangeStatistic _waitingThreadCountStats;

  /** Connect time statistic. **/
  //
  private TimeStatistic _connectTimeStats;

  /** Error count statistic. **/
  //
  private CountStatistic _errorCountStats;

  /** Time used statistic. **/
  //
  private TimeStatistic _useTimeStats;

  /** Wait time statistic. **/
  //
  private TimeStatistic _waitTimeStats;

  /** Gets the data source. **/
  //
  public DataSource getDataSource()
    {
    return(_ds);
    }

  /** Gets the data source instance name. **/
  //
  public String getDataSourceName()
    {
    return(_dsName);
    }

  /** Gets the database type. **/
  //
  public DatabaseType getDatabaseType()
    {
    return(_dbType);
    }

  /** Returns free pool size. **/
  //
  public int getFreePoolSize()
    {
    int freeSize = 0;

    // The free size counts idle handles in both pools; the XA pool exists only when XA two-phase
    // commit is enabled.
    freeSize = _pool.size();

    if (_xaPool != null)
      freeSize += _xaPool.size();

    return(freeSize);
    }

  /** Returns the connection for the given transaction, creating it if needed. **/
  //
  public Connection getConnection(ConnectionWrapper wrapper)
    throws SQLException
    {
    // Every call runs inside a transaction, and a given transaction gets at most one handle per
    // pool, so repeated calls return the same physical connection.
    Transaction transaction = _transactionManager.getCurrentTransaction();

    boolean autoCommit = transaction.getAutoCommit();
    
    // Add the connection to the transaction's connection wrappers.
    //
    transaction.addConnectionWrapper(wrapper);

    ConnectionHandle handle = transaction.getConnectionHandle(this);

    Connection connection = null;
    ConnectionHandle otherHandle;

    // If no connection, then get one and add it to the list.
    //
    if (handle == null)
      {
      // Check for existing pessimistic connection if not in autoCommit mode.
      //
      if (_pessimistic && !autoCommit)
        {
        // In pessimistic mode only one data source may hold a non-autocommit connection within a
        // transaction; a second one raises an exception before any connection is taken.
        otherHandle = transaction.getPessimisticHandle();
        
        // If another DataSource has already been modified, then raise exception.
        //
        if (otherHandle != null)
          {
          SqlTrace.getInstance().traceSql
            (_dsName, formatMultiplePessimisticHandles() + ". " +
             formatStackTrace() + ":\n" +
             ExceptionUtil.getStackTrace(new Exception()));

          throw new SystemException
            (_ds.errorMultiplePessimisticHandles
              (transaction.getContext().getName(),
               otherHandle.getConnectionPool().getDataSourceName(),
               getDataSourceName()));
          }
        }

      // Get a new connection.
      //
      handle     = getConnection(autoCommit);
      // Session authorization is applied after the handle is obtained and before autocommit and
      // isolation are set, so the statement it issues runs under the connection's pooled state.
      connection = handle.getConnection();
            
      // Set the session authoriazation (SSA) whwn required.
      //
      boolean authSet = false;

      try
        {
        setSessionAuth(wrapper, handle);
        authSet = true;
        }
      finally
        {
        if (!authSet)
          release(handle);
        }

      // Set the autocommit mode when XA is not enabled.
      //
      if (!handle.xaEnabled())
        {
        // XA connections leave autocommit and isolation to the XA protocol, so these settings are
        // applied only to plain connections.
        handle.setAutoCommit(autoCommit);

        // Set the isolation level.
        //
        handle.setIsolationLevel(transaction.getContext().getIsolationLevel()); 
        }
      
      // Start the management of the handle.
      //
      handle.setStartTime(SystemClock.now());
      
      // Registering the handle with the transaction is what lets later calls in the same
      // transaction find it at the null check above.
      transaction.addConnectionHandle(handle);

      // Update count stats.
      //
      _ds.touchPool(this);
      }
    else
      connection = handle.getConnection();

    return(connection);
    } 

  /** Gets the pooled connection or creates a new one. **/
  //
  public ConnectionHandle getConnection(boolean autoCommit)
    {
    // Add to the resource monitor.
    //
    ResourceMonitor monitor = _ds.getResourceMonitor();

    // The monitor is entered once per checkout and exited in release or releaseDead; an exit
    // happens here only when no handle was produced, so enters and exits stay balanced.
    if (monitor != null)
      monitor.enter(ConnectionPool.class, "getConnection()");

    // Lookup an available connection.
    //
    ConnectionHandle handle = null;

    try
      {
      // Creation is permitted here, so a null result can only come from an exception, which the
      // finally block below handles.
      handle = getConnectionHandle(autoCommit, true);
      return handle;
      }
    finally
      {
      // Exit from the resource monitor.
      //
      if (handle == null)
        {
        if (monitor != null)
          monitor.exit();
        }
      }
    }

  /** Gets a pooled connection handle or creates a new one. **/
  //
  public ConnectionHandle getConnectionHandle
    (boolean autoCommit,
     boolean permitCreate)
    {
    // Plain connections are always taken from the regular pool, even when XA is enabled, so
    // autocommit work never uses an XA connection.
    ConnectionHandle handle;
    
    // See if we can get an existing connection.
    //
    do
      {
      // Look for the connection in the correct pool.
      //
      if (_XA_2PC && !autoCommit)
        handle = (ConnectionHandle)_xaPool.get();
      else
        handle = (ConnectionHandle)_pool.get();

      // If we have no connection, create a new one.
      //
      if (handle == null)
        {
        // When permitCreate is false, an empty pool returns null instead of opening a new
        // connection.
        if (permitCreate)
          handle = createConnection(autoCommit);
        
        return handle;
        }

      // Update the free pool size statistics.
      //
      _freePoolSizeStats.decrement();

      // Test that the connection is still valid.
      //
      if (_pingConnections && !pingConnection(handle.getConnection()))
        {
        close(handle);
        handle = null;
        }
      }
    while (handle == null);

    // With pinging on, a handle that fails the check is closed here, and the loop takes the next
    // pooled handle.
    return handle;
    }
  
  /** Reports on the pessimistic transaction configuration. **/
  //
  public boolean isPessimistic()
    {
    return(_pessimistic);
    }
  /** Releases a connection. **/
  //
  public void release(ConnectionHandle handle)
    {
    // Reset the session authorization when turned on.
    //
    resetSessionAuth(handle);

    // The handle goes back to the pool matching how it was created, so XA and plain connections
    // never mix.
    if (handle.xaEnabled())
      _xaPool.put(handle);
    else
      _pool.put(handle);

    // Update free pool size statistics.
    //
    _freePoolSizeStats.increment();

    // Exit from the resource monitor.
    //
    ResourceMonitor monitor = _ds.getResourceMonitor();

    if (monitor != null)
      monitor.exit();
    }

  /** Releases a dead connection. **/
  //
  public void releaseDead(ConnectionHandle handle)
    {
    // Exit from the resource monitor.
    //
    ResourceMonitor monitor = _ds.getResourceMonitor();

    // A dead handle is not returned to any pool; this only balances the monitor entry made when it
    // was checked out.
    if (monitor != null)
      monitor.exit();
    }

  /** Adds use time updater. **/
  //
  public void addUseTime(long ms)
    {
    _useTimeStats.add(ms);
    }

  /** Converts to string. **/
  //
  public String toString()
    {
    return(ConnectionPool.class.getName() + ":" +_dsName);
    } 
    
  /** Reports on XA configuration. **/
  //
  public boolean xaEnabled()
    {
    return(_XA_2PC);
    }


  /** Flushes pools. **/
  //
  public void flushPools()
    {
    if (_pool != null)
      _pool.flush();

    if (_xaPool != null)
      _xaPool.flush();
    }

  /** Resets statistics. **/
  //
  public void resetStats()
    {
    _closeCountStats.reset();
    _createCountStats.reset();
    _freePoolSizeStats.reset();
    _poolSizeStats.reset();
    _waitingThreadCountStats.reset();
    _connectTimeStats.reset();
    _errorCountStats.reset();
    _useTimeStats.reset();
    _waitTimeStats.reset();
    }

  /** Overrides object equals to force use of instance method. **/
  //
  public boolean equals(Object thatObject)
    {
    // Identity equality keeps each pool instance distinct when it is used as a key for transaction
    // handles.
    return (this == thatObject);
    }
    
  /** Initializes the ConnectionPool object. **/
  //
  protected void init(DataSource ds)
    {
    _transactionManager = TransactionManager.getInstance();
    _ds                 = ds;
    _dsName             = ds.getInstanceName();
    _poolProperties     = ds.getInstanceProperties();
    _dbType             = _ds.getDatabaseType();

    String dbType = _dbType.getInstanceName();
      
    // The ASE flag later decides whether autocommit must be switched on before the session
    // authorization statement is issued.
    if (dbType.startsWith("Sybase_ASE") || dbType.startsWith("JCM_Sybase"))
      _sybaseASE = true;

     // Hook up JDBC properties for DB and pool.
     //
    _jdbcProperties = new Properties();

    // Add JDBC properties from DB type.
    //
    Iterator dbTypeIterator = _dbType.getJdbcProperties().entrySet().iterator();

    while (dbTypeIterator.hasNext())
      {
      Map.Entry p = (Map.Entry)dbTypeIterator.next();

      String property = (String)p.getKey();
      String value    = (String)p.getValue();

      // A "jdbc:" prefix marks a property as a driver property; the prefix is stripped, so
      // "jdbc:charset" becomes "charset". Pool entries are copied after the database type entries,
      // so they override them.
      if (property.startsWith("jdbc:"))
        _jdbcProperties.put(property.substring(5), value);
      }

    // Add JDBC properties from pool.
    //
    Iterator poolIterator = _poolProperties.entrySet().iterator();

    while (poolIterator.hasNext())
      {
      Map.Entry p = (Map.Entry)poolIterator.next();

      String property = (String)p.getKey();
      String value    = (String)p.getValue();

      if (property.startsWith("jdbc:"))
        _jdbcProperties.put(property.substring(5), value);
      }

    // Modify the URL using jdbcProperties.
    //
    _url      = _ds.getDatabaseURL();
    // modify() assigns the final user and password as a side effect when it handles the "user" and
    // "password" substitutions below.
    _user     = "";
    _password = "";
    
    _url = modify(_url, "databaseName", _ds.getDatabaseName());
    _url = modify(_url, "networkProtocol", _ds.getNetworkProtocol());
    _url = modify(_url, "serverName", _ds.getServerName());
    _url = modify(_url, "portNumber", _ds.getPortNumber());
    _url = modify(_url, "user", _ds.getUser());
    _url = modify(_url, "password", _ds.getPassword());
    _url = modify(_url, "roleName", _ds.getRoleName());
    _url = modify(_url, "serviceName", _ds.getServiceName());
    _url = modify(_url, "djc.home", SystemProperties.getHome());
    // "~" in the URL expands to the home directory after all ${...} placeholders have been
    // replaced.
    _url = StringUtil.replace(_url, "~", SystemProperties.getHome());     

    // Add in final user and password.
    //
    _jdbcProperties.put("user", _user);
    _jdbcProperties.put("password", _password);

    // Set datasource properties.
    //
    if (_ds.getJdbcDataSourceClass() != null)
      {
      // Pass in the server name.
      //
      _serverName = _ds.getServerName();

      // "[default]" means leave the driver's own default in place, so that value is never passed
      // through.
      if (_serverName != null &&
          _serverName.length() > 0 &&
          !_serverName.equals("[default]"))
        _jdbcProperties.put("serverName", _serverName);

      // Pass in the port number.
      //
      String portNumber = _ds.getPortNumber();

      // The port is passed on only if it parses as an integer; a non-numeric value is silently
      // skipped.
      if (portNumber.length() > 0)
        {
        try
          {
          if (portNumber != null &&
              portNumber.length() > 0 &&
              !portNumber.equals("[default]"))
            {
            Integer.parseInt(portNumber);
            _jdbcProperties.put("portNumber", portNumber);
            }
          }
        catch (NumberFormatException nfe)
          {
          }
        }

      // Get and add the network protocol.
      //
      _networkProtocol = _ds.getNetworkProtocol();

      if (_networkProtocol != null && _networkProtocol.length() > 0)
        _jdbcProperties.put("networkProtocol", _networkProtocol);

     // Add service name for ASA.
      //
      if (dbType.startsWith("Sybase_ASA"))
        {
        String serviceName = _ds.getServiceName();

        if (serviceName.length() != 0 &&
            !serviceName.equals("[default]"))
          _jdbcProperties.setProperty("SERVICENAME", serviceName);
        }
      }

    // See if we ping the connections when made available.
    //
    _pingConnections = _ds.getPingConnections();
    
    // See if we set the session authorization.
    //
    if (_ds.getSetSessionAuth())
      {
      // An empty system ID falls back to the configured user, so resetting the session
      // authorization returns to the login identity.
      _setSessionAuth = true;
      
      // Get the system user name from the datasource.
      //
      _setSessionAuthSystemID = _ds.getSetSessionAuthSystemID();
      
      // If this property was empty then use original value.
      //
      if (_setSessionAuthSystemID.length() == 0)
        _setSessionAuthSystemID = _user;
      }
      
    String jdbcProductName = dbType;

    // Set CSMax connections if using the JCM driver.
    //
    if (jdbcProductName.startsWith("JCM_Sybase"))
      {
      int dsMax         = DataSource.maxPoolSizeProperty.getInt();

      // For JCM the driver's connection cap matches the global maximum pool size.
      _jdbcProperties.setProperty("csMaxConnect", "" + dsMax);
      }

    // Pass the data source name to the DJC drivers.
    //
    Class driverClass = _ds.getDriverClass();

    if (driverClass != null &&
        driverClass.getName().startsWith("com.sybase.djc.sql."))
      {
      _jdbcProperties.put("dataSource", _dsName);
      }

    // Get the commit protocol.
    //
    String commitProtocol      = _ds.getCommitProtocol();
    // XA is used only inside a server process and never for the transaction manager's own data
    // source, even when XA_2PC is configured.
    _pessimistic = commitProtocol.equals("pessimistic");

    // Handle special resource (transaction manager).
    //
    boolean txManager = _dsName.equals("tx_manager");

    // Run in XA mode if configured, not the tx manager transaction and not in a client.
    //
    if (commitProtocol.equals("XA_2PC") &&
         !txManager &&
         ProcessInfo.isServer())
      _XA_2PC = true;

    // Add our defaults (always).
    //
    PropertyMap properties = processPoolProperties(_dbType);

    Driver driver = _ds.getDriver();

    if (driver != null)
      _ds.infoJdbcDriverClass(_ds.getDriverClass());

    // Get the JDBC datasource if configured.
    //
    Class jdbcDataSourceClass = _ds.getJdbcDataSourceClass();

    if (jdbcDataSourceClass != null)
      {
      try
        {
        _ds.infoJdbcDataSourceClass(_ds.getJdbcDataSourceClass());
        }
      catch(Exception ex)
        {
        throw new SystemException(ex);
        }

      // Add the pool properties as bean properties.
      //
      BeanUtil.setBeanProperties(_ds.getJdbcDataSource(), properties);

      // The pool defaults are applied first and the JDBC properties second, so on a shared name
      // the JDBC value wins.
      BeanUtil.setBeanProperties(_ds.getJdbcDataSource(), _jdbcProperties);
      }

    // Get the XADataSource if configured.
    //
    Class xaDataSourceClass = _ds.getXADataSourceClass();
    if (xaDataSourceClass != null && _XA_2PC)
      {
      try
        {
        _ds.infoXADataSourceClass(_ds.getXADataSourceClass());
        }
      catch(Exception ex)
        {
        throw new SystemException(ex);
        }

      // Add the pool properties as bean properties.
      //
      BeanUtil.setBeanProperties(_ds.getXADataSource(), properties);
      
      // Add the jdbc properties as bean properties.
      //
      BeanUtil.setBeanProperties(_ds.getXADataSource(), _jdbcProperties);

      // Initialize the XADatasource.
      //
      if (_ds.getXADataSource() instanceof XADataSourceConfig)
        {
        XADataSourceConfig config =
          (XADataSourceConfig)_ds.getXADataSource();

        // The XA data source is initialized only after all of its bean properties have been set.
        config.init((javax.sql.DataSource)_ds.getXADataSource());
        }
      }

    // The XA commit protocol requires an XADataSource.
    //
    if (_ds.getXADataSource() == null && _XA_2PC)
      throw new SystemException(_ds.errorXADataSourceRequired(commitProtocol));

    // Log property values.
    //
    TreeMap showMap = new TreeMap(properties);
    Iterator showPoolIterator = showMap.entrySet().iterator();

    while (showPoolIterator.hasNext())
      {
      Map.Entry p = (Map.Entry)showPoolIterator.next();

      String property = (String)p.getKey();

      if (property.startsWith("jdbc:"))
        continue;

      // Properties that carry a "jdbc:" prefix are logged in the second pass; the URL is logged
      // only when a driver, not a data source, is in use.
      if (property.equals("databaseURL") && _ds.getDriver() == null)
        continue;

      String value = (String)p.getValue();
      
      _ds.infoPropertyValue(property, showValue(property, value)); 
      }

    showMap = new TreeMap(_jdbcProperties);
    Iterator showJdbcIterator = showMap.entrySet().iterator();

    while (showJdbcIterator.hasNext())
      {
      Map.Entry p = (Map.Entry)showJdbcIterator.next();
      String property = "jdbc:" + (String)p.getKey();

      // Credentials and the data source name are left out of the log; other values go through
      // showValue to mask secrets.
      if (property.equals("jdbc:user") ||
          property.equals("jdbc:password") ||
          property.equals("jdbc:dataSourceName"))
        continue;

      String value = (String)p.getValue();

      _ds.infoPropertyValue(property, showValue(property, value));
      }

    // Statistics and pool names use the data source name up to the first "$$", so instances that
    // share that prefix share their statistics.
    String statName = StringUtil.beforeFirst("$$", _dsName);

    // Initialize pool statistics.
    //
    _closeCountStats = DataSource.closeCountStatistic.getInstance(statName);

    _createCountStats = DataSource.createCountStatistic.getInstance(statName);

    _freePoolSizeStats = DataSource.freePoolSizeStatistic.getInstance(statName);

    _poolSizeStats = DataSource.poolSizeStatistic.getInstance(statName);

   _waitingThreadCountStats =
      DataSource.waitingThreadCountStatistic.getInstance(statName);

    _errorCountStats = DataSource.errorCountStatistic.getInstance(statName);

    _connectTimeStats = DataSource.connectTimeStatistic.getInstance(statName);

    _useTimeStats = DataSource.useTimeStatistic.getInstance(statName);

    _waitTimeStats = DataSource.waitTimeStatistic.getInstance(statName);

    // Initialize pool internals.
    //
    final int minPoolSize = DataSource.minPoolSizeProperty.getInt(ds);

    // The max idle time property is in seconds; a value of 60 gives 60000 ms.
    long idleTimeout = 1000 * DataSource.maxIdleTimeProperty.getInt(_ds);

    // Handle idle connection timeouts.
    TimeoutObject timeoutObject = new TimeoutObject()
      { 
      // Idle expiry closes the connection only while the open count exceeds the minimum pool size;
      // otherwise it keeps the connection if it passes a ping. A connection that fails the ping is
      // closed.
      public void onTimeout(Object object)
        { 
        // Cast object to a ConnectionHandle.
        ConnectionHandle handle = (ConnectionHandle)object;

        // Get the current size of the pool.
        int poolSize = ConnectionPool.this._ds.getOpenCount();

        // Determine if the idle connection should be closed or thrown
        // back into the pool. It will be put back into the pool if it
        // passes the ping test.
        if (poolSize > minPoolSize)
          {
          // Decrement the free pool size statistics.
          ConnectionPool.this._freePoolSizeStats.decrement();

          // Close the connection.
          ConnectionPool.this.close((ConnectionHandle)object);
          }
        else if (ConnectionPool.this.pingConnection(handle.getConnection()))
          {
          // Return the connection to the pool of its type.
          if (handle.xaEnabled())
            ConnectionPool.this._xaPool.put(handle);
          else
            ConnectionPool.this._pool.put(handle);
          }
        else
          {
          // Decrement the free pool size statistics.
          ConnectionPool.this._freePoolSizeStats.decrement();

          // Close the connection.
          ConnectionPool.this.close(handle);
          }
        }
      };

    if (USE_TRANSACTION_LOCAL_POOLS)
      _pool = new TransactionLocalPool
        ("DataSource:" + statName, idleTimeout, timeoutObject);
    else
      _pool = new InstancePool
        ("DataSource:" + statName, idleTimeout, timeoutObject);

    // Create XA pool if needed.
    if (_XA_2PC)
      {
      if (USE_TRANSACTION_LOCAL_POOLS)
        _xaPool = new TransactionLocalPool
          ("XADataSource:" + statName, idleTimeout, timeoutObject);
      else
        _xaPool = new InstancePool
          ("XADataSource:" + statName, idleTimeout, timeoutObject);
      }
    }

  /** Fills in unset pool properties with the database type defaults. **/
  //
  protected PropertyMap processPoolProperties(DatabaseType dbType)
    {
    // The result is a copy, so the configured pool properties keep their unset markers.
    PropertyMap properties = new PropertyMap(_poolProperties);

    // Replace unset properties with database type defaults.
    //
    Iterator poolIterator = _poolProperties.entrySet().iterator();

    while (poolIterator.hasNext())
      {
      Map.Entry p = (Map.Entry)poolIterator.next();

      String property = (String)p.getKey();
      String value    = (String)p.getValue();

      // Check to see if the property is set.  If not, set it to the 
      // default.
      //
      if (value == null || value.length() == 0 || value.equals("[default]"))
        {
        // It is not set so determine the method for the default.
        //
        String methodName = "getDefault" + StringUtil.getUpperFirst(property);

        // Get the DatabaseType class.
        //
        Class dbTypeClass = dbType.getClass();

        // A default is looked up by reflection: property "maxIdleTime" calls
        // getDefaultMaxIdleTime() on the database type. Any failure, including a missing method,
        // removes the property.
        try
          {
          // Get the default method.
          //
          Method method = dbTypeClass.getMethod(methodName);

          // See if something is returned.
          //
          value = (String)method.invoke(dbType);

          // No value returned, remove property from the properties.
          //
          if (value == null || value.equals("[default]"))
            properties.remove(property);              
          else
            {
            // Value returned, set the properties to the new value.
            //
            properties.put(property, value);
            }
          }
        catch (Throwable e)
          {
          // Strip the property from the properties.
          //
          properties.remove(property);
          }
        }
      }

    return properties;
    } 

  /** Modifies url using property value. **/
  //
  protected String modify(String url, String property, String defaultValue)
    {
    // Replace URL property with pool property if exists, else with default.
    //
    String value = getProperty(property, defaultValue);

    // Get user and password.
    //
    if (property.equals("user"))
      _user = value;
    else if (property.equals("password"))
      {
      // Allow the password to be a reference to a DataSource$$ system
      // property.  Substitute the reference with the property's value.
      // If not of the format, just pass in the value.
      //
      if (value.startsWith("${DataSource$$"))
        {
        // Get the referenced property name.
        //
        String passwdProp = StringUtil.afterFirst("${", value);

        // "${DataSource$$x.password}" becomes the system property name "DataSource$$x.password".
        passwdProp = StringUtil.beforeLast("}", passwdProp);

        // Get the real value of the password.
        //
        String realPassword =
          SystemProperties.getInstance().getProperty(passwdProp);

        // If the referenced system property is not set, the password becomes null.
        value = realPassword;
        }

      _password = value;
      }

    // Modify URL replacing ${property} with value.
    //
    String ps = "${" + property + "}";

    // Only the exact "${property}" token is replaced; when the URL has no such token, this call
    // only records the user or password.
    if (url.indexOf(ps) != -1) 
      url = StringUtil.replace(url, ps, value);

    return url;
    }

  /** Creates a new connection. **/
  //
  protected ConnectionHandle createConnection(boolean autoCommit)
    {
    // Close a suitable connection from this or another pool.
    //
    if (_ds.getOpenCount() >= _ds.getMaxPoolSize() &&
        !_ds.closeLRUConnection(this))
      {
      // At the global maximum, one least-recently-used connection must be closed somewhere first;
      // if none can be closed, creation fails.
      throw new DataStoreException(_ds.formatUnableToCloseSuitableConnection());
      }

    // Create the connection.
    //
    try
      {
      // Start connect timer.
      //
      long t1 = SystemClock.getLastSampleTime();

      // Create the new physical connection and wrap it in a logical handle.
      //
      ConnectionHandle handle = newConnection(autoCommit);

      if (_ds.getDisableTriggers())
        handle.setTriggersOff();

      // Stop connect timer.
      //
      long t2 = SystemClock.getLastSampleTime();

      // Update the pool instances connection count.
      //
      _ds.connectionOpened(this);

      // Update create count and connect time stats.
      //
      _createCountStats.increment();

      // Connect time uses the clock's last sample, so it has only the resolution of that sampling.
      _connectTimeStats.add(t2 - t1);

      return(handle);
      }
    catch(SQLException ex)
      {
      // Update error count stats.
      //
      _errorCountStats.increment();

      // Display any extended exception information.
      //
      SQLException nextEx = ex.getNextException();

      // Every chained SQL exception is logged as a warning before the first one is wrapped and
      // thrown.
      while (nextEx != null)
        {
        _ds.warnSqlException(nextEx);

        nextEx = nextEx.getNextException();
        }

      // Trace the exception.
      //
      if (SQL_TRACE)
        SqlTrace.getInstance().traceSql
          (_ds.formatConnectFailed(), ex.toString());

      throw new DataStoreException
        (_ds.formatConnectFailed(ex.toString()), ex);
      }
    }

  /** Creates a new logical connection. **/
  //
  protected ConnectionHandle newConnection(boolean autoCommit)
    throws SQLException
    {
    // Allocate the connection.
    //
    Connection connection;
    XAConnection xaConnection = null;

    // The connection source is chosen in order: XA data source for non-autocommit XA work, then
    // the JDBC data source, then the driver with the built URL.
    if (_XA_2PC && !autoCommit)
      {
      XADataSource xads = _ds.getXADataSource();

      if (xads == null)
        throw new SQLException
          (_ds.formatMissingXADataSource(_ds.getInstanceName()));

      xaConnection = xads.getXAConnection();

      connection = xaConnection.getConnection();
      }
    else if (_ds.getJdbcDataSource() != null)
      connection = _ds.getJdbcDataSource().getConnection();
    else
      {
      Driver driver = _ds.getDriver();

      if (driver == null)
        {
        throw new SQLException
          (_ds.formatMissingDataSourceAndDriver(_ds.getInstanceName()));
        }

      if (!_ds.getDriver().acceptsURL(_url))
        {
        throw new SQLException
          (_ds.errorDriverDoesNotAcceptURL(_ds.getDriverClass(), _url));
        }

      connection = _ds.getDriver().connect(_url, _jdbcProperties);
      }

    // Trace the open database connection with thread monitor information.
    //
    if (SQL_TRACE_CONNECT)
      {
      ThreadMonitor tm = ThreadMonitor.getCurrent();

      String tmInfo =
        formatCurrentThreadMonitor() + ": " +
        (tm == null ? "none" : tm.getInstanceName()) + ". ";

      // Trace the open database connection with transaction information.
      //
      Transaction tx = _transactionManager.getCurrentTransactionOrNull();

      String txInfo =
        formatCurrentTransactionContext() + ": " +
        (tx == null ? "none" : tx.getContext().getName()) + ". ";

      // Trace the open database connection with pool manager information.
      //
      String pmInfo =
        formatCurrentPoolManager() + ": " +
        (tx == null ? "none" : tx.getContext().getPoolManager().getName()) +
        ". ";

      SqlTrace.getInstance().traceSql
        (_dsName,
         "Opened Database Connection. " + pmInfo + tmInfo +
         txInfo + "Stack Trace:\n" +
         ExceptionUtil.getStackTrace(new Exception()));
      }

    // If Tie style driver registered add driver wrapper.
    //
    if (_ds.hasTieDriver())
      {
      // When a Tie driver is registered, the handle holds the Tie wrapper instead of the raw
      // connection.
      connection = TieConnection.getInstance(connection, _ds);
      }

    // Create and register handle.  xaConnection will be null if not in use.
    //
    return new ConnectionHandle(connection, this, xaConnection);
    }

  /** Test if the connection can be returned to the pool. **/
  //
  protected boolean pingConnection(Connection c)
    {
    try
      {
      // The only check is whether the connection is closed; no statement is sent to the database.
      if (c.isClosed())
        throw new SQLException("Connection was closed");

      // If this were really implemented, we would see if a DB "ping"
      // statement succeeded.
      //

      return true;
      }
    catch (Exception ex)
      {
      // Drop the bad connection.
      //
      _ds.infoDroppingBadPooledConnection
        (com.sybase.djc.util.ExceptionUtil.getStackTrace(ex));

      return false;
      }
    }

  /** Sets the AutoCommit mode. **/
  //
  protected void setAutoCommit(Connection conn, boolean autoCommit)
    throws SQLException
    {
    // Trace.
    //
    if (SQL_TRACE)
      SqlTrace.getInstance().traceSql
        (_dsName, "setAutoCommit(" + autoCommit + ") " + conn);

    conn.setAutoCommit(autoCommit);
    }

  /** Set the session authorization when required. **/
  //
  public void setSessionAuth(ConnectionWrapper wrapper, ConnectionHandle handle)
    throws SQLException
    {
    // The reset flag is cleared first, so a handle whose authorization is not changed here is
    // never reset on release.
    handle.setResetSSA(false);

    if (wrapper.getPermitSSA())
      {
      // Test if SSA username was specified but datasource is not configured for
      // SetSessionAuth.
      //
      String ssaUsername = wrapper.getSSAUsername();

      // Asking for a specific SSA user on a data source without SetSessionAuth is an error, not
      // something to ignore.
      if (ssaUsername != null && !_setSessionAuth)
        throw new SQLException
          (_ds.formatDSDoesNotSupportSSA(_dsName, ssaUsername));

      if (_setSessionAuth)
        {
        String username = wrapper.getSSAUsername();

        if (username == null)
          {
          SimpleSubject subject = SimpleSubject.getCurrent();

          // Get the user name of the establish container identity not
          // identified as the [system] (default SYS account).
          //
          if (subject != null)
            {
            username = subject.getUsername();

            // The "[system]" subject maps to the configured system ID, not to a database user of
            // that name.
            if (username.equals("[system]"))
              username = null;
            }

          if (username == null)
            username = _setSessionAuthSystemID;
          }

        // Set new SSA when different than datasource SSA user.
        //
        if (!username.equals(_user))
          {
          setSessionAuth(handle.getConnection(), username);

          handle.setResetSSA(true);
          }
        }
      }
    }

  /** Resets the sessionID to the system ID. **/
  //
  public void resetSessionAuth(ConnectionHandle handle)
    {
    if (handle.getResetSSA())
      setSessionAuth(handle.getConnection(), _user);
    }

  /** Sets the session authorization on the connection. **/
  //
  public void setSessionAuth(Connection conn, String ssauser)
    {
    // Do nothing if we are not set up to run setSessionAuth.
    //
    if (!_setSessionAuth)
      return;

    // Trace.
    //
    if (SQL_TRACE)
      SqlTrace.getInstance().traceSql
        (_dsName, "setSessionAuth(" + ssauser + ") " + conn);

    // Make sure we are not in a transaction when calling setSessionAuth
    //
    Statement stmt               = null;
    boolean switchedAutoCommit = false;
      
    // On ASE, autocommit is switched on before the statement, and any open work is committed if
    // the switch fails. It is switched back off afterward.
    if (_sybaseASE)
      {
      try
        {
        if (!conn.getAutoCommit())
          {
          try
            {
            setAutoCommit(conn, true);

            switchedAutoCommit = true;
            }
          catch (Exception ex)
            {
            // We have to commit the transaction first.
            //
            conn.commit();
            setAutoCommit(conn, true);
            switchedAutoCommit = true;
            }
          }
        }
      catch (Exception ex)
        {
        throw new DataStoreException(ex);
        }
      }

    // Escape quotes so the user name stays inside the string literal.
    //
    String quotedUser = (ssauser == null) ? null : ssauser.replace("'", "''");

    // Execute the setSessionAuth statement.
    //
    try
      {
      try
        {
        stmt = conn.createStatement();

        stmt.execute("set session authorization '" + quotedUser +"'");

        if (switchedAutoCommit)
          setAutoCommit(conn, false);
        }
      catch (Exception ex)
        {
        throw new DataStoreException(ex);
        }
      }
    finally
      {
      try
        {
        if (stmt != null)
          stmt.close();
        }
      catch (SQLException sq)
        {
        throw new DataStoreException(sq);
        }
      }
    }

  /** Closes a connection from an idle pool. **/
  //
  protected void close(ConnectionHandle handle)
    {
    try
      {
      // Update close count stat.
      //
      _closeCountStats.increment();

      // Cleanup.
      //
      _ds.connectionClosed();

      // Statistics and the open count are updated before the close is attempted, so a failed close
      // still counts as closed.
      handle.getConnection().close();
      }
    catch (Exception ex)
      {
      // Log the failed close.
      //
      ExceptionLog.log(ex, "com.sybase.djc.sql.ConnectionPool.closeOnTimeout");
      }
    }

  /** Gets a property, using default when not set. **/
  //
  protected String getProperty(String property, String defaultValue)
    {
    String value = _poolProperties.getProperty(property);

    if (value == null || value.equals("[default]"))
      value = defaultValue;

    return(value);
    }

  /** Shows property value, scrubbing sensitive information. **/
  //
  protected String showValue(String property, String value)
    {
    // Scrub sensitive information.
    //
    if (property.toLowerCase().indexOf("password") != -1)
      return("******");

    if (property.equals("databaseStopCommand") && value != null)
      {
      // Scrub off passwordTAG="PWD=".
      //
      int index1 = value.toLowerCase().indexOf("pwd=");
      // The scrub masks from just after "pwd=" up to the last double quote in the command.
      int index2 = value.lastIndexOf('\"');

      if (index1 != -1 && index2 != -1 && index2 > index1) 
        {
        StringBuffer buffer = new StringBuffer(value);

        buffer = buffer.replace(index1 + 4, index2, "*******");

        return(buffer.toString());
        }
      }
        
    return(value);
    }

  /** Creates the database. **/
  //
  protected void createDatabase()
    {
    // If the database file has been located, return.
    //
    String databaseFile = _ds.getDatabaseFile();

    if (databaseFile == null || databaseFile.length() == 0)
      return;

    if (new File(databaseFile).exists())
      return;

    // Prepare the destination directory.
    //
    FileUtil.mkdirs(databaseFile);

    // Get the create database command.
    //
    String createCommand = _ds.getDatabaseCreateCommand();

    if (createCommand == null || createCommand.length() == 0)
      return;

    // Setup the ProcessUtil instance.
    //
    ProcessUtil process = ProcessUtil.getInstance();

    // Trace the create database command.
    //
    _ds.infoCreatingDatabase(createCommand);

    // Set the process to echo properly.
    //
    process.setEcho(_ds.getDatabaseCommandEcho());

    // Create a try block to ensure success.
    //
    try
      {
      // Run the create database command.
      //
      process.run(createCommand);
      }
    catch (com.sybase.djc.SystemException ex)
      {
      // A failure is reported here, but execution still goes on to the exit value check below.
      _ds.errorFailedToCreateDatabase
        (createCommand, ExceptionUtil.getStackTrace(ex));
      }

    // Determine if the execution was successful.
    //
    if (process.exitValue() != 0)
      {
      String result = process.getResult().trim();

      if (result.length() == 0)
        result = "[none]";

      _ds.errorFailedToCreateDatabase(createCommand, result);
      }
    }

  /** Starts the database. **/
  //
  protected void startDatabase()
    {
    // Get the start database command.
    //
    String startCommand = _ds.getDatabaseStartCommand();

    if (startCommand == null || startCommand.length() == 0)
      return;

    // Test whether the database is already running.
    //
    try
      {
      // A successful test connection means the database is already running and must not be started
      // again.
      ConnectionHandle handle = newConnection(true);

      handle.getConnection().close();

      return;
      }
    catch (SQLException notRunning)
      {
      // Start the database.
      //
      Thread startThread = new Thread()
        {
        { setDaemon(true); }

        public void run()
          {
          // Setup the ProcessUtil instance.
          //
          ProcessUtil process = ProcessUtil.getInstance();

          // Set the process to echo properly.
          //
          process.setEcho(_ds.getDatabaseCommandEcho());

          // Indicate the process should not be destroyed on exit.
          //
          process.setDestroyOnExit(false);

          // Trace the start database command.
          //
          _ds.infoStartingDatabase(startCommand);

          // Create a try block in case the start of the database fails.
          try
            {
            // Run the start database command.
            //
            process.run(startCommand);
            }
          catch (com.sybase.djc.SystemException ex)
            {
            _ds.errorFailedToStartDatabase
              (startCommand, ExceptionUtil.getStackTrace(ex));
            }

          if (process.exitValue() != 0)
            {
            String result = process.getResult().trim();

            if (result.length() == 0)
              result = "[none]";

            _ds.errorFailedToStartDatabase(startCommand, result);
            }
          }
        }; 

      // The start command runs on a daemon thread, and this thread polls for a connection
      // meanwhile.
      startThread.start();

      // If there is a stop database command then register the shutdown handler.
      //
      String stopCommand = _ds.getDatabaseStopCommand();

      if (stopCommand != null && stopCommand.length() > 0)
        registerDatabaseStopHandler();

      // Retry the database a maximum amount of time.
      //
      long startWait = 1000 * _ds.getStartWait();
      // The delay doubles each try: 1, 2, 4, 8 seconds. Time is checked before each sleep, so the
      // total wait can overshoot startWait by up to one delay plus the connect attempt.
      long retryDelay = 1000;
      long t1 = System.currentTimeMillis();

      while (true)
        {
        // Determine if the start time has expired.
        //
        long t2 = System.currentTimeMillis();
        long ms = t2 - t1;

        if (ms > startWait)
          break;

        // Sleep for an exponentially increasing amount of time.
        //
        ThreadUtil.sleep(retryDelay);
        retryDelay *= 2;

        // Break out of the loop if the database is determined to be running.
        //
        try
          {
          ConnectionHandle handle = newConnection(true);

          handle.getConnection().close();

          _ds.infoStartedDatabase();

          return;
          }
        catch (SQLException stillNotRunning)
          {
          }
        }
      }
    }

  /** Register shutdown handler for database. **/
  //
  protected void registerDatabaseStopHandler()
    {
    // Get the stop database command.
    //
    final String stopCommand = _ds.getDatabaseStopCommand();

    // Setup the shutdown hook to stop the database process.
    //
    Thread shutdownHook = new Thread()
      {
      public void run()
        {
        // Setup the ProcessUtil instance.
        //
        ProcessUtil process = ProcessUtil.getInstance();

        // Set the process to echo properly.
        //
        process.setEcho(_ds.getDatabaseCommandEcho());

        // Indicate the process should not be destroyed on exit.
        //
        process.setDestroyOnExit(false);

        // Run the stop database command.
        //
        try
          {
          // Errors from the stop command are ignored, since the JVM is already shutting down.
          process.run(stopCommand);
          }
        catch (com.sybase.djc.SystemException ex)
          {
          }

        if (process.exitValue() != 0)
          {
          }
        }
      };

    // Register the shutdown hook.
    //
    Runtime.getRuntime().addShutdownHook(shutdownHook);
    }

  /**
   * Abstract methods.
   */
  //
  protected abstract String formatCurrentPoolManager();

  protected abstract String formatCurrentThreadMonitor();

  protected abstract String formatCurrentTransactionContext();

  protected abstract String formatMultiplePessimisticHandles();

  protected abstract String formatOpenedDatabaseConnection();

  protected abstract String formatStackTrace();
  }

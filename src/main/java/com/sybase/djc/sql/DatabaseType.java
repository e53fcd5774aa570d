/*
 * Holds the JDBC and SQL settings for a named database type and keeps one cached instance per
 * name. getInstance creates an instance through the component, runs init once under the cache
 * lock, and stores it. init loads the property map from the repository, or a built-in SQL Anywhere
 * default for names starting with "Sybase_ASA". It then reads every descriptor into fields,
 * instantiates the optional BLOB and CLOB updaters, checks the column alias template and collects
 * the "jdbc:" entries. The getters only return those fields, so they give nothing useful before
 * init. mapJavaType and mapJdbcType turn type names into SQL types from configured or default
 * ${...} templates; subclasses supply the logging methods.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.expression.Expression;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.PropertiesNotFoundException;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.StringCache;
import com.sybase.djc.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class DatabaseType
	implements Component.InstanceName,
		Component.InstanceProperties
{
	/**
	 * getInstance casts component.getInstance() to DatabaseType, so this component must produce a
	 * concrete subclass, because this class is abstract.
	 */
	public static final Component		component = new Component(DatabaseType.class);

	private static final boolean SQL_TRACE = SystemProperties.sqlTrace();	

	// Properties
	private static int propNum = 0;
	/**
	 * Each descriptor takes propNum++ as its sort order while the static initializers run top to
	 * bottom, so this one gets 0, databaseURL 1 and so on; moving a declaration changes where it
	 * sorts.
	 */
	public static final StringProperty		driverClassProperty =
		new StringProperty(DatabaseType.class, "driverClass")
			.displayName("JDBC Driver Class")
			.sortOrder(propNum++)
			.consoleHelp("The JDBC driver class name.");

	/**
	 * Expression evaluation is off, so ${...} placeholders stay in the stored URL, as in the SQL
	 * Anywhere default "jdbc:sybase:Tds:${serverName}:${portNumber}".
	 */
	public static final StringProperty		databaseURLProperty =
		new StringProperty(DatabaseType.class, "databaseURL")
			.displayName("Default Database URL")
			.disableExpressionEvaluation()
			.tabName("DatabaseSettings")
			.sortOrder(propNum++)
			.consoleHelp("The JDBC URL for connecting to the database.");

	public static final StringProperty		dataSourceClassProperty =
		new StringProperty(DatabaseType.class, "dataSourceClass")
			.displayName("JDBC Data Source Class")
			.sortOrder(propNum++)
			.consoleHelp("The class or library name used to support single-phase commit transactions.");

	public static final StringProperty		xaDataSourceClassProperty =
		new StringProperty(DatabaseType.class, "xaDataSourceClass")
			.displayName("JDBC/XA Data Source Class")
			.sortOrder(propNum++)
			.consoleHelp("The class or library name used to support two-phase commit transactions, and the name of the XA resource library.");

	public static final StringProperty		databaseNameProperty =
		new StringProperty(DatabaseType.class, "databaseName")
			.displayName("Default Database Name")
			.tabName("DatabaseSettings")
			.sortOrder(propNum++)
			.consoleHelp("The default database name for this database type.");

	public static final StringProperty		networkProtocolProperty =
		new StringProperty(DatabaseType.class, "networkProtocol")
			.displayName("Default Network Protocol")
			.tabName("DatabaseSettings")
			.sortOrder(propNum++)
			.consoleHelp("The network protocol that the database server uses for network communication.");

	public static final StringProperty		serverNameProperty =
		new StringProperty(DatabaseType.class, "serverName")
			.displayName("Default Server Name")
			.tabName("DatabaseSettings")
			.sortOrder(propNum++)
			.consoleHelp("The name of the host where the database server is running.");
			
	public static final StringProperty		portNumberProperty =
		new StringProperty(DatabaseType.class, "portNumber")
			.displayName("Default Port Number")
			.tabName("DatabaseSettings")
			.sortOrder(propNum++)
			.consoleHelp("The server port number where the database server listens for connection requests.");

	public static final StringProperty		userProperty =
		new StringProperty(DatabaseType.class, "user")
			.displayName("Default User")
			.tabName("DatabaseSettings")
			.sortOrder(propNum++)
			.consoleHelp("The user name for connecting to the database.");

	public static final StringProperty		passwordProperty =
		new StringProperty(DatabaseType.class, "password")
			.displayName("Default Password")
			.tabName("DatabaseSettings")
			.sortOrder(propNum++)
			.consoleHelp("The password for connecting to the database.");

	/**
	 * Defaults to "select 1" when the type's properties leave it unset.
	 */
	public static final StringProperty		pingSQLProperty =
		new StringProperty(DatabaseType.class, "pingSQL")
			.displayName("Ping Connection SQL Statement:")
			.defaultValue("select 1")
			.sortOrder(propNum++);

	public static final StringProperty		roleNameProperty =
		new StringProperty(DatabaseType.class, "roleName")
			.displayName("Default Role Name")
			.tabName("DatabaseSettings")
			.sortOrder(propNum++)
			.consoleHelp("The database role that users must have to access the database.");

	public static final StringProperty		serviceNameProperty =
		new StringProperty(DatabaseType.class, "serviceName")
			.displayName("Default Service Name")
			.tabName("DatabaseSettings")
			.sortOrder(propNum++);

	/**
	 * Both this flag and disablePrefetch default to true, so a type must set them to false
	 * explicitly to turn them off.
	 */
	public static final BooleanProperty		useQuotedIdentifiersProperty =
		new BooleanProperty(DatabaseType.class, "useQuotedIdentifiers")
			.displayName("Use Quoted Identifiers")
			.defaultValue(true)
			.tabName("SQLSettings")
			.sortOrder(propNum++)
			.consoleHelp("If you select this option, SQL identifiers are quoted.");

	public static final BooleanProperty		disablePrefetchProperty =
		new BooleanProperty(DatabaseType.class, "disablePrefetch")
			.displayName("Disable Prefetch")
			.defaultValue(true)
			.tabName("SQLSettings")
			.sortOrder(propNum++)
			.consoleHelp("Disables query batching and transactional fetch prediction.");

	/**
	 * Read as a plain string; init stores it unchanged in _batchDelimiter.
	 */
	public static final StringProperty		batchDelimiterProperty =
		new StringProperty(DatabaseType.class, "batchDelimiter")
			.displayName("Batch Delimiter")
			.tabName("SQLSettings")
			.sortOrder(propNum++);

	/**
	 * Holds a class name; init loads it and creates an instance when the value is non-empty.
	 */
	public static final StringProperty		blobUpdaterProperty =
		new StringProperty(DatabaseType.class, "blobUpdater")
			.displayName("BLOB Updater")
			.tabName("SQLSettings")
			.sortOrder(propNum++);

	public static final StringProperty		clobUpdaterProperty =
		new StringProperty(DatabaseType.class, "clobUpdater")
			.displayName("CLOB Updater")
			.tabName("SQLSettings")
			.sortOrder(propNum++);

	/**
	 * This and the following SQL template properties keep their ${...} placeholders raw for later
	 * evaluation by callers.
	 */
	public static final StringProperty		afterInsertProperty =
		new StringProperty(DatabaseType.class, "afterInsert")
			.displayName("After Insert SQL")
			.disableExpressionEvaluation()
			.tabName("SQLSettings")
			.sortOrder(propNum++);

	public static final StringProperty		checkUpdateProperty =
		new StringProperty(DatabaseType.class, "checkUpdate")
			.displayName("Check Update SQL")
			.disableExpressionEvaluation()
			.tabName("SQLSettings")
			.sortOrder(propNum++);

	public static final StringProperty		checkDeleteProperty =
		new StringProperty(DatabaseType.class, "checkDelete")
			.displayName("Check Delete SQL")
			.disableExpressionEvaluation()
			.tabName("SQLSettings")
			.sortOrder(propNum++);

	/**
	 * Its template must contain ${index} and ${column}; init rejects it otherwise, and
	 * addCompactColumnAlias expands it.
	 */
	public static final StringProperty		compactColumnAliasProperty =
		new StringProperty(DatabaseType.class, "compactColumnAlias")
			.displayName("Compact Column Alias Prefix")
			.disableExpressionEvaluation()
			.tabName("SQLSettings")
			.sortOrder(propNum++);

	/**
	 * Defaults to "set triggers off" when the type does not set it.
	 */
	public static final StringProperty		disableTriggersProperty =
		new StringProperty(DatabaseType.class, "disableTriggers")
			.defaultValue("set triggers off")
			.displayName("Disable Triggers")
			.disableExpressionEvaluation()
			.tabName("SQLSettings")
			.sortOrder(propNum++);

	/**
	 * Defaults to "select getdate()", and unlike the template properties around it, expression
	 * evaluation is not disabled.
	 */
	public static final StringProperty		getDateAndTimeProperty =
		new StringProperty(DatabaseType.class, "getDateAndTime")
			.displayName("SQL for Date and Time")
			.defaultValue("select getdate()")
			.tabName("SQLSettings")
			.sortOrder(propNum++);

	public static final StringProperty		selectWithSharedLockProperty =
		new StringProperty(DatabaseType.class, "selectWithSharedLock")
			.displayName("Select With Shared Lock (SQL Template)")
			.disableExpressionEvaluation()
			.tabName("SQLSettings")
			.sortOrder(propNum++);

	public static final StringProperty		selectWithUpdateLockProperty =
		new StringProperty(DatabaseType.class, "selectWithUpdateLock")
			.displayName("Select With Update Lock (SQL Template)")
			.disableExpressionEvaluation()
			.tabName("SQLSettings")
			.sortOrder(propNum++);

	public static final StringProperty		serializableSelectProperty =
		new StringProperty(DatabaseType.class, "serializableSelect")
			.displayName("Serializable Select (SQL Template)")
			.disableExpressionEvaluation()
			.tabName("SQLSettings")
			.sortOrder(propNum++);

	/**
	 * This flag and the settings string below are read by no code here; they are only declared
	 * with their defaults.
	 */
	public static final BooleanProperty		driverDebugProperty =
		new BooleanProperty(DatabaseType.class, "driverDebug")
			.displayName("Driver Debugging On/Off")
			.defaultValue(false)
			.sortOrder(propNum++);

	public static final StringProperty		driverDebugSettingsProperty =
		new StringProperty(DatabaseType.class, "driverDebugSettings")
			.displayName("Driver Debugging Settings")
			.defaultValue("STATIC:ALL")
			.sortOrder(propNum++);

	/**
	 * This and the two length limits below default to 0 and are read as ints in init.
	 */
	public static final IntProperty			truncateNanosProperty =
		new IntProperty(DatabaseType.class, "truncateNanos")
			.displayName("Truncate Nanoseconds")
			.defaultValue(0)
			.sortOrder(propNum++);

	public static final IntProperty			psMaximumBlobLengthProperty =
		new IntProperty(DatabaseType.class, "psMaximumBlobLength")
			.displayName("Maximum length for BLOB update<br>using PreparedStatement.setBytes")
			.defaultValue(0)
			.sortOrder(propNum++);

	public static final IntProperty			psMaximumClobLengthProperty =
		new IntProperty(DatabaseType.class, "psMaximumClobLength")
			.displayName("Maximum length for CLOB update<br>using PreparedStatement.setString")
			.defaultValue(0)
			.sortOrder(propNum++);

	/**
	 * Registered against DataSource.class rather than DatabaseType.class, but init still reads it
	 * with this instance.
	 */
	public static final StringProperty jdbcDriverDownloadURLProperty =
		new StringProperty(DataSource.class, "jdbcDriverDownloadURL")
			.displayName("Jdbc Driver Download URL")
			.consoleHelp("URL location for downloading the DB Driver")
			.sortOrder(propNum++);

	public static final BooleanProperty isDownloadZippedProperty =
		new BooleanProperty(DataSource.class, "isDownloadZipped")
			.displayName("DownloadFile Zipped")
			.consoleHelp("Indicate if download file is zipped")
			.sortOrder(propNum++);

	// Cached instances, and default Java/JDBC to SQL type mappings
	private static HashMap					_dtMap = new HashMap();
	/**
	 * Declared alongside _dtMap, the per-name instance cache that getInstance locks on.
	 */
	private static HashMap					_typeMap = new HashMap();
	/**
	 * Fallback used by mapType when no "javaType:<name>" property is set; keys are Java type names
	 * without the prefix.
	 */
	private static HashMap					_defaultJavaTypeMap;
	static
	{
		_defaultJavaTypeMap = new HashMap();
		_defaultJavaTypeMap.put("boolean", "tinyint");
		_defaultJavaTypeMap.put("char", "char(1)");
		_defaultJavaTypeMap.put("byte", "tinyint");
		_defaultJavaTypeMap.put("short", "smallint");
		_defaultJavaTypeMap.put("int", "integer");
		_defaultJavaTypeMap.put("long", "bigint");
		_defaultJavaTypeMap.put("float", "real");
		_defaultJavaTypeMap.put("double", "double precision");
		_defaultJavaTypeMap.put("java.lang.Boolean", "tinyint");
		_defaultJavaTypeMap.put("java.lang.Character", "char(1)");
		_defaultJavaTypeMap.put("java.lang.Byte", "tinyint");
		_defaultJavaTypeMap.put("java.lang.Short", "smallint");
		_defaultJavaTypeMap.put("java.lang.Integer", "integer");
		_defaultJavaTypeMap.put("java.lang.Long", "bigint");
		_defaultJavaTypeMap.put("java.lang.Float", "real");
		_defaultJavaTypeMap.put("java.lang.Double", "double precision");
		// ${maxLength} must be in the env map passed to mapType, or evaluating this template
		// depends on Expression's handling of unknown names.
		_defaultJavaTypeMap.put("byte[]", "varbinary(${maxLength})");
		_defaultJavaTypeMap.put("java.lang.String", "varchar(${maxLength})");
		_defaultJavaTypeMap.put("java.math.BigDecimal", "decimal(20,4)");
		_defaultJavaTypeMap.put("java.math.BigInteger", "decimal(30,0)");
		_defaultJavaTypeMap.put("java.sql.Date", "date");
		_defaultJavaTypeMap.put("java.sql.Time", "time");
		_defaultJavaTypeMap.put("java.sql.Timestamp", "datetime");
		_defaultJavaTypeMap.put("java.util.Date", "date");
	}

	/**
	 * Fallback for "jdbcType:<name>" lookups; only BLOB and CLOB have defaults, so other JDBC
	 * types map to null unless configured.
	 */
	private static HashMap					_defaultJdbcTypeMap;
	static
	{
		_defaultJdbcTypeMap = new HashMap();
		_defaultJdbcTypeMap.put("BLOB", "image");
		_defaultJdbcTypeMap.put("CLOB", "text");
	}

	// Instance variables
	private PropertyMap						_props;
	/**
	 * Serves as the cache key in _dtMap and as the instance name.
	 */
	private String							_dbType;
	private String							_driverClassName;
	private String							_dataSourceClassName;
	private String							_xaDataSourceClassName;
	private String							_databaseURL;
	private String							_databaseName;
	private String							_networkProtocol;
	private String							_serverName;
	private String							_serviceName;
	private String							_portNumber;
	private String							_user;
	private String							_password;
	private String							_pingSQL;
	private String							_roleName;
	private boolean							_useQuotedIdentifiers;
	private boolean							_disablePrefetch;
	private String							_batchDelimiter;
	/**
	 * Both updaters stay null when their class name property is empty.
	 */
	private BlobUpdater						_blobUpdater;
	private ClobUpdater						_clobUpdater;
	private String							_afterInsert;
	private String							_checkDelete;
	private String							_checkUpdate;
	private String							_compactColumnAlias;
	private String							_disableTriggers;
	private String							_getDateAndTime;
	private String							_selectWithSharedLock;
	private String							_selectWithUpdateLock;
	private String							_serializableSelect;
	private int								_truncateNanos;
	private int								_psMaximumBlobLength;
	private int								_psMaximumClobLength;
	/**
	 * Keeps only entries whose keys start with "jdbc:", with the prefix left on each key.
	 */
	private PropertyMap						_jdbcProperties;
	private String							_jdbcDriverDownloadURL;
	private boolean							_isDownloadZipped;

	/** Returns the cached DatabaseType object for dbType, creating and
	 *  initializing it on first use.
	 */
	public static final DatabaseType getInstance(String dbType)
	{
		DatabaseType						dt;
		// Holding the lock across init ensures at most one instance per name is built and cached.
		// Other lookups wait while init runs. If init throws, nothing is cached and the next call
		// tries again.
		synchronized(_dtMap)
		{
			dt = (DatabaseType) _dtMap.get(dbType);
			if(dt == null)
			{
				dt = (DatabaseType) component.getInstance();
				dt.init(dbType);
				_dtMap.put(dbType, dt);
			}
		}
		return dt;
	}

	public String getInstanceName()
	{
		return _dbType;
	}
	
	/**
	 * Returns the map loaded by init; it is null until init has assigned it.
	 */
	public PropertyMap getInstanceProperties()
	{
		return _props;
	}							   

	public String getDriverClassName()
	{
		return _driverClassName;
	}

	public String getDataSourceClassName()
	{
		return _dataSourceClassName;
	}
	
	public String getXADataSourceClassName()
	{
		return _xaDataSourceClassName;
	}
	
	public String getDatabaseURL()
	{
		return _databaseURL;
	}

	public String getDatabaseName()
	{
		return _databaseName;
	}

	public String getNetworkProtocol()
	{
		return _networkProtocol;
	}

	public String getServerName()
	{
		return _serverName;
	}

	public String getServiceName()
	{
		return _serviceName;
	}

	public String getPortNumber()
	{
		return _portNumber;
	}

	public String getUser()
	{
		return _user;
	}

	public String getPassword()
	{
		return _password;
	}

	public String getPingSQL()
	{
		return _pingSQL;
	}

	public String getRoleName()
	{
		return _roleName;
	}

	/**
	 * Returns xmlType unchanged and ignores notNull; subclasses can override this to map types.
	 */
	public String getSqlType(String xmlType, boolean notNull)
	{
		return xmlType;
	}

	public boolean useQuotedIdentifiers()
	{
		return _useQuotedIdentifiers;
	}

	public boolean disablePrefetch()
	{
		return _disablePrefetch;
	}

	public String batchDelimiter()
	{
		return _batchDelimiter;
	}

	public BlobUpdater getBlobUpdater()
	{
		return _blobUpdater;
	}

	public ClobUpdater getClobUpdater()
	{
		return _clobUpdater;
	}

	public String afterInsert()
	{
		return _afterInsert;
	}

	public String checkUpdate()
	{
		return _checkUpdate;
	}

	public String checkDelete()
	{
		return _checkDelete;
	}

	public String compactColumnAlias()
	{
		return _compactColumnAlias;
	}

	public String disableTriggers()
	{
		return _disableTriggers;
	}

	public String getDateAndTime()
	{
		return _getDateAndTime;
	}

	public String selectWithSharedLock()
	{
		return _selectWithSharedLock;
	}

	public String selectWithUpdateLock()
	{
		return _selectWithUpdateLock;
	}

	public String serializableSelect()
	{
		return _serializableSelect;
	}

	/**
	 * Requires init to have run, because it reads _compactColumnAlias. An empty template returns
	 * column as is. Otherwise ${index} and ${column} are filled in, so a template "${column}
	 * c${index}" with index 5 and column "price" gives "price c5".
	 */
	public String addCompactColumnAlias(int index, String column)
	{
		if(_compactColumnAlias.length() != 0)
		{
			HashMap					env = new HashMap();
			env.put("index", StringCache.valueOf(index));
			env.put("column", column);
			try
			{
				column = Expression.evaluate(_compactColumnAlias, env);
			}
			catch(Exception ex)
			{
				// Evaluation failures are wrapped unchecked, so callers see a SystemException
				// rather than a checked exception.
				throw new SystemException(ex);
			}
		}
		return column;
	}

	public String selectTableTS()
	{
		// Read from the properties on every call rather than cached in init; the ${ts.column} and
		// ${ts.table} placeholders are left for the caller to evaluate.
		return _props.getProperty("selectTableTS", "select ${ts.column} from ${ts.table}");
	}

	public String updateTableTS()
	{
		return _props.getProperty("updateTableTS", "update ${ts.table} set ${ts.column} = ${ts.column} + 1");
	}

	public String createKeyTable(String keyTable, String keyField)
	{
		return "TODO";
	}

	/**
	 * Looks up any key in the loaded properties, returning defaultValue when the key is absent.
	 */
	public String getProperty(String name, String defaultValue)
	{
		return _props.getProperty(name, defaultValue);
	}

	public PropertyMap getJdbcProperties()
	{
		return _jdbcProperties;
	}

	public String mapJavaType(String javaType, HashMap env)
	{
		return mapJavaType(javaType, env, true);
	}

	/**
	 * With warnMissing false a missing mapping just returns null, with no warning logged.
	 */
	public String mapJavaType(String javaType, HashMap env, boolean warnMissing)
	{
		// The key text is built once for the warning message; mapType receives the same
		// "javaType:" key.
		String					property = "javaType:" + javaType;
		String					sqlType;
		sqlType = mapType("javaType:" + javaType, env);
		if(sqlType == null && warnMissing)
		{
			warnMissingJavaTypeMapping(property);
		}
		return sqlType;
	}

	/**
	 * Unlike mapJavaType, a missing JDBC mapping is always logged before null is returned.
	 */
	public String mapJdbcType(String jdbcType, HashMap env)
	{
		String					property = "jdbcType:" + jdbcType;
		String					sqlType;
		sqlType = mapType("jdbcType:" + jdbcType, env);
		if(sqlType == null)
		{
			warnMissingJdbcTypeMapping(property);
		}
		return sqlType;
	}

	/**
	 * Looks up the configured property first, then the built-in defaults, removes a leading
	 * "sqlType:" and evaluates the result against env. For example, "javaType:java.lang.String"
	 * with no property set finds "varchar(${maxLength})", and with maxLength 100 in env gives
	 * "varchar(100)".
	 */
	public String mapType(String mapType, HashMap env)
	{
		// A null env is replaced by a fresh map with notNull set to "false", so templates that use
		// ${notNull} still evaluate.
		if(env == null)
		{
			env = new HashMap();
			env.put("notNull", "false");
		}
		String					mapping = _props.getProperty(mapType, "");
		// An empty configured value counts as unset and falls through to the defaults.
		if(mapping.length() == 0)
		{
			if(mapType.startsWith("javaType:"))
			{
				// Both "javaType:" and "jdbcType:" are 9 characters, so substring(9) leaves the
				// bare type name; any key without the "javaType:" prefix is looked up in the JDBC
				// defaults.
				mapping = (String) _defaultJavaTypeMap.get(mapType.substring(9));
			}
			else
			{
				mapping = (String) _defaultJdbcTypeMap.get(mapType.substring(9));
			}
			if(mapping == null)
			{
				mapping = "";
			}
		}
		// A value may be written with or without a leading "sqlType:"; both give the same
		// template.
		mapping = StringUtil.removePrefix(mapping, "sqlType:");
		if(mapping.length() != 0)
		{
			try
			{
				return Expression.evaluate(mapping, env);
			}
			catch(Exception ex)
			{
				// The message carries the key, the template, the env and this type's name, so a
				// bad mapping can be traced to its database type.
				throw new SystemException(mapType + " = " + mapping + " " + env + " [" + toString() + "]", ex);
			}
		}
		// Null when neither the properties nor the defaults give a non-empty template.
		return null;
	}

	/**
	 * init uses this only when the repository has no properties for a name starting with
	 * "Sybase_ASA". Only driverClass and databaseURL are set, so every other descriptor falls back
	 * to its own default. Each call logs the map through infoUsingDefaultProperties.
	 */
	public PropertyMap getSqlAnywhereDefaultProperties()
	{
		PropertyMap				props = new PropertyMap();
		props.put("driverClass", "com.sybase.djc.sql.jit.SybaseDriver");
		props.put("databaseURL", "jdbc:sybase:Tds:${serverName}:${portNumber}");
		infoUsingDefaultProperties(props);
		return props;
	}

	public int getTruncateNanos()
	{
		return _truncateNanos;
	}

	public int getPsMaximumBlobLength()
	{
		return _psMaximumBlobLength;
	}

	public int getPsMaximumClobLength()
	{
		return _psMaximumClobLength;
	}

	public String toString()
	{
		return "DatabaseType:" + _dbType;
	}

	/**
	 * Must run before any getter or mapping method; getInstance calls it once per new instance.
	 * _props is assigned before any descriptor is read with this instance, and
	 * getInstanceProperties returns _props.
	 */
	protected void init(String dbType)
	{
		_dbType = dbType;
		try
		{
			_props = Repository.getInstance().getProperties(DatabaseType.class, dbType);
		}
		catch(PropertiesNotFoundException notFound)
		{
			// Any other name rethrows, so getInstance fails for it and caches nothing.
			if(dbType.startsWith("Sybase_ASA"))
			{
				_props = getSqlAnywhereDefaultProperties();
			}
			else
			{
				throw notFound;
			}
		}

		// Retrieve properties
		_jdbcDriverDownloadURL = jdbcDriverDownloadURLProperty.getString(this);
		// Descriptors that are not set in the loaded properties give their declared defaults, such
		// as "select 1" for pingSQL.
		_isDownloadZipped      = isDownloadZippedProperty.getBoolean(this);
		_driverClassName = driverClassProperty.getString(this);
		_dataSourceClassName = dataSourceClassProperty.getString(this);
		_xaDataSourceClassName = xaDataSourceClassProperty.getString(this);

		_databaseURL = databaseURLProperty.getString(this);
		_databaseName = databaseNameProperty.getString(this);
		_networkProtocol = networkProtocolProperty.getString(this);
		_serverName = serverNameProperty.getString(this);
		_serviceName = serviceNameProperty.getString(this);

		_portNumber = portNumberProperty.getString(this);
		_user = userProperty.getString(this);
		_password = passwordProperty.getString(this);
		_pingSQL = pingSQLProperty.getString(this);
		_roleName = roleNameProperty.getString(this);
		_useQuotedIdentifiers = useQuotedIdentifiersProperty.getBoolean(this);
		_disablePrefetch = disablePrefetchProperty.getBoolean(this);
		_batchDelimiter = batchDelimiterProperty.getString(this);
		// A non-empty name must denote a BlobUpdater class that Class.forName can load and
		// instantiate with no arguments. Any failure, including a failed cast, becomes a
		// SystemException naming the database type.
		String				bu = blobUpdaterProperty.getString(this);
		if(bu.length() > 0)
		{
			try
			{
				_blobUpdater = (BlobUpdater) Class.forName(bu).newInstance();
			}
			catch(Exception ex)
			{
				throw new SystemException("blobUpdater for " + dbType, ex);
			}
		}
		// The CLOB updater follows the same rules as the BLOB updater above.
		String				cu = clobUpdaterProperty.getString(this);
		if(cu.length() > 0)
		{
			try
			{
				_clobUpdater = (ClobUpdater) Class.forName(cu).newInstance();
			}
			catch(Exception ex)
			{
				throw new SystemException("clobUpdater for " + dbType, ex);
			}
		}

		_afterInsert = afterInsertProperty.getString(this);
		_checkUpdate = checkUpdateProperty.getString(this);
		_checkDelete = checkDeleteProperty.getString(this);
		_disableTriggers = disableTriggersProperty.getString(this);
		_getDateAndTime = getDateAndTimeProperty.getString(this);
		_selectWithSharedLock = selectWithSharedLockProperty.getString(this);
		_selectWithUpdateLock = selectWithUpdateLockProperty.getString(this);
		_serializableSelect = serializableSelectProperty.getString(this);
		_truncateNanos = truncateNanosProperty.getInt(this);
		_psMaximumBlobLength = psMaximumBlobLengthProperty.getInt(this);
		_psMaximumClobLength = psMaximumClobLengthProperty.getInt(this);
		// The alias template is read after the other settings so that it can be checked straight
		// away.
		_compactColumnAlias = compactColumnAliasProperty.getString(this);
		try
		{
			// test ${index} and ${column} substitutions
			if(_compactColumnAlias.length() != 0)
			{
				// The template is evaluated with sample values and both must appear in the result.
				// For example "${column} c${index}" gives "xyz c123" and passes, while "c${index}"
				// gives "c123", has no "xyz" and fails.
				HashMap					env = new HashMap();
				env.put("index", "123");
				env.put("column", "xyz");
				String					columnWithAlias = Expression.evaluate(_compactColumnAlias, env);
				if(columnWithAlias.indexOf("123") == -1)
				{
					throw new Exception("missing ${index} substitution");
				}
				if(columnWithAlias.indexOf("xyz") == -1)
				{
					throw new Exception("missing ${column} substitution");
				}
			}
		}
		catch(Exception ex)
		{
			// Evaluation errors and missing substitutions are both reported with the type name,
			// the property name and the raw template.
			throw new SystemException(toString() + ", " + compactColumnAliasProperty.getPropertyName() + " = " + _compactColumnAlias, ex);
		}

		// Initialize the JDBC properties
		_jdbcProperties = new PropertyMap();
		// Keys and values are cast to String, so the loaded map must hold only strings. Matching
		// keys keep their "jdbc:" prefix in the copy.
		for(Iterator i = _props.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry			entry = (Map.Entry) i.next();
			String				property = (String) entry.getKey();
			String				value = (String) entry.getValue();
			if(property.startsWith("jdbc:"))
			{
				_jdbcProperties.put(property, value);
			}
		}
	}

	/**
	 * Lets subclasses evaluate ${...} templates with the same Expression evaluator used by
	 * mapType.
	 */
	protected String eval(String expr, HashMap env)
	{
		return Expression.evaluate(expr, env);
	}

	public String getJdbcDriverDownloadURL() {
		return _jdbcDriverDownloadURL;
	}
	
	public boolean isDownloadZipped() {
		return _isDownloadZipped;
	}

	/**
	 * This and the three methods below match signatures in DatabaseType$SA; each returns a String,
	 * and the warning methods are called by mapJavaType and mapJdbcType when a mapping is missing.
	 */
	protected abstract String errorDriverClassNotFound(String driverClass, Exception ex);

	protected abstract String errorDataSourceClassNotFound(String dsClass, Exception ex);

	protected abstract String warnMissingJavaTypeMapping(String property);

	protected abstract String warnMissingJdbcTypeMapping(String property);

	/**
	 * Called from getSqlAnywhereDefaultProperties with the fallback map it builds.
	 */
	public abstract void infoUsingDefaultProperties(PropertyMap props);

}

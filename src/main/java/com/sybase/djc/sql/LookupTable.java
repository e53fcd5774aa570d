package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ResultCache;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An object that looks up values by key, either in its own "lookup:" instance
 * properties or by running a query against a DataSource. Instances are obtained by name:
 * </BR>
 * </BR><code>LookupTable lookupTable = LookupTable.getInstance(name);</code>
 * </BR>
 * </BR>Or, to perform a lookup on a named LookupTable directly:
 * </BR>
 * </BR><code>String value = LookupTable.lookupStatic(name, key);</code>
 * </BR>
 * <BR>Instances are created once per name and shared.
 *  */
public abstract class LookupTable implements Component.InstanceName, Component.InstanceProperties
{
    public static final Component component = new Component(LookupTable.class);

	private static ConcurrentHashMap _ltMap = new ConcurrentHashMap();

	public static LookupTable getInstance(String instanceName)
	{
		LookupTable instance = (LookupTable) _ltMap.get(instanceName);
		
		if(instance == null)
		{
			synchronized (_ltMap)
			{
				// Re-check under the lock so two threads missing the map at once create and init
				// only one instance per name.
				instance = (LookupTable) _ltMap.get(instanceName);
				if(instance == null)
				{
		    		instance = (LookupTable) component.getInstance();
		    		instance.init(instanceName);
                    // Put only after init, so a thread reading the map without the lock never sees
                    // an instance whose name or properties are unset.
                    _ltMap.put(instanceName, instance);
				}
			}
		}

		return instance;
	}

	/**
	 * A reference to the name that identifies this instance of LookupTable.
	 */
	public String getInstanceName()
	{
		return _name;
	}


	/**
	 * A reference to the instance properties for this instance of LookupTable.
	 */
	public PropertyMap getInstanceProperties()
	{
		return _props;
	}

    
    /**
     * Perform a lookup operation on this lookup table using "key" and
     * return the value.
     * 
     * @return The value of the key, or the defaultValue if key not found.
     */
    public String lookup(String key, String defaultValue)
    {
    	String value;
    	
        if (_dataSource == null)
        {
        	// With no DataSource, the key is read from the instance property named "lookup:" plus
        	// the key, e.g. key "US" reads "lookup:US".
        	value = _props.getProperty("lookup:" + key);
        }
        else
        {
        	value = runQuery(key);
        }
        if (value == null) value = defaultValue;
        // Sets the per-thread timeout for this result, which the threadLocalCacheTimeout attribute
        // on lookup reads. A cacheTimeout of 30 gives 30000 ms.
        ResultCache.setThreadLocalTimeout(_cacheTimeout);

        return value;
    }

    /**
     * Perform a lookup operation on the named lookup table
     * using "key" and return the value.
     * 
     * @return The value of the key, or an empty string if key not found.
     */
    public static String lookupStatic(String lookupTable, String key)
    {
    	// A missing key yields "" rather than null, so callers need no null check.
    	return getInstance(lookupTable).lookup(key, "");
    }
    
    // Non-public methods
    
    protected void init(String instanceName)
    {
		_name = instanceName;
		_props = Repository.getInstance().getProperties(LookupTable.class, instanceName);

        String dataSourceName = dataSourceProperty.getString(this);

        // A blank dataSource selects property lookups; the query is read only when a DataSource is
        // named.
        if (dataSourceName.length() != 0) {
            _dataSource = DataSource.getInstance(dataSourceName);
            _databaseQuery = databaseQueryProperty.getString(this);
        }

        // The property is in seconds and the cache works in milliseconds, so 60 becomes 60000.
        _cacheTimeout = 1000 * cacheTimeoutProperty.getInt(this);
		        
    }
        
    protected String runQuery(String key)
    {
        String value = null;

        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet results = null;
        try {
            connection = _dataSource.getConnection();
            statement = connection.prepareStatement(_databaseQuery);
            
            statement.setString(1, key);
            results = statement.executeQuery();
            
            // Set value to last returned result
            while (results.next()) {
                // Every row is read and the last one wins; no rows leaves null, which lookup turns
                // into the default.
                value = results.getString(1);
            }
            
            // Check for SQLWarning on all parent scopes
            _dataSource.checkWarnings(results);
            // Warnings are checked from the result set outward to the connection.
            _dataSource.checkWarnings(statement);
            _dataSource.checkWarnings(connection);

        } catch (SQLException ex) {
            // SQLException is checked, so it is wrapped in the unchecked DataStoreException to
            // keep the signature clean.
            throw new DataStoreException(ex);
        } finally {
            // Close all SQL objects on each use
            try { if (results != null) results.close(); } catch (SQLException ignore) { }
            try { if (statement != null) statement.close(); } catch (SQLException ignore) { }
            try { if (connection != null) connection.close(); } catch (SQLException ignore) { }
        }
        
        return value;
    }
	
    private String _name;
    private PropertyMap _props;

    private DataSource _dataSource;
    private String _databaseQuery;

    protected long _cacheTimeout;
    
    // --- properties ---

	/**
	 * Data Source<BR>
	 * <BR>The DataSource used to run the lookup query.
	 * Leave this property blank to look values up in the instance
	 * properties named lookup:[key] instead.
	 */
    public static final StringProperty dataSourceProperty = new StringProperty(LookupTable.class, "dataSource").
		displayName("Data Source").
		legalValues(DataSource.class).
		sortOrder(1);
    
    /**
     * Database Query<BR>
     * <BR>The query run against the DataSource. Its single parameter is bound
     * to the key, and the first column of the last returned row is the value.
     */
    public static final StringProperty databaseQueryProperty = new StringProperty(LookupTable.class, "databaseQuery").
		displayName("Database Query").
		displayOnlyIf(dataSourceProperty,"NOT_EMPTY").
		required().
		sortOrder(2);
    
    /**
     * Cache timeout<BR>
     * <BR>The number of seconds to cache the values.
     */
    public static final IntProperty cacheTimeoutProperty = new IntProperty(LookupTable.class, "cacheTimeout").
		displayName("Cache Timeout").
		sortOrder(3);
    
}

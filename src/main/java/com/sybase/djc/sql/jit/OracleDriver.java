/*
 * JDBC Driver that loads the Oracle driver class by reflection at construction and delegates to
 * it, wrapping each connection it opens. connect requires a dataSource property and opens the raw
 * connection through the loaded driver. It then wraps that connection in an OracleConnection tied
 * to one OracleDatabase per data source name, shared across instances through a static map. Calls
 * that need the loaded driver go through assertDriverLoaded first, while the version and
 * compliance getters fall back to 0 or false.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.sql.DataSource;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;

public class OracleDriver
    implements Driver
{
    private String _driverClassName;
    private Driver _driver;
    /**
     * Holds the reflection failure from the constructor so assertDriverLoaded can report why the
     * driver is missing.
     */
    private Exception _driverLoadException;
    /**
     * Shared by all instances and keyed by data source name; access is guarded by synchronizing on
     * the map itself.
     */
    private static HashMap _dbMap;

    { _driverClassName = "oracle.jdbc.driver.OracleDriver"; }

    public OracleDriver() {
        _driver = null;
        try {
            Class c = Class.forName(_driverClassName);
            _driver = (Driver) c.newInstance();
        }
        catch (Exception e) {
            _driverLoadException = e;
        }
    }

    public Connection connect(String url, Properties props)
        throws SQLException
    {
        assertDriverLoaded();

        String dsName = props.getProperty("dataSource");
        if (dsName == null)
            throw new IllegalArgumentException("missing dataSource property");
        DataSource ds = DataSource.getInstance(dsName);
        // The loaded driver returns null for a URL it does not accept; that null is passed back
        // unwrapped and no database entry is created.
        Connection conn = _driver.connect(url, props);
        if (conn != null) {
            OracleDatabase db;
            synchronized (_dbMap) {
                db = (OracleDatabase) _dbMap.get(dsName);
                if (db == null) {
                    db = OracleDatabase.getInstance(dsName, ds);
                    _dbMap.put(dsName, db);
                }
            }
            conn = OracleConnection.getInstance(conn, db, false);
        }
        return conn;
    }

    public boolean acceptsURL(String url)
        throws SQLException
    {
        assertDriverLoaded();
        return _driver.acceptsURL(url);
    }

    public int getMajorVersion()
    {
        return (_driver == null) ? 0 : _driver.getMajorVersion();
    }

    public int getMinorVersion()
    {
        return (_driver == null) ? 0 : _driver.getMinorVersion();
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties props)
        throws SQLException
    {
        assertDriverLoaded();
        return _driver.getPropertyInfo(url, props);
    }

    public boolean jdbcCompliant()
    {
        return (_driver == null) ? false : _driver.jdbcCompliant();
    }

    protected void assertDriverLoaded()
        throws SQLException
    {
        if (_driver == null)
            throw new SQLException("Driver Not Loaded" +
                                   (_driverLoadException == null ? "" : _driverLoadException.toString()));
    }

    static { _dbMap = new HashMap(); }

    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        throw new java.sql.SQLFeatureNotSupportedException();
    }
}

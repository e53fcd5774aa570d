package com.sybase.djc.sql.jit;

import com.sybase.djc.sql.DataSource;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Wraps the vendor JDBC driver and returns its connections wrapped in a SybaseConnection over the
 * SybaseDatabase of the data source.
 */
public class SybaseDriver
    implements Driver
{
    /**
     * The instance initializer below sets the driver class name before the constructor body runs.
     */
    private String _driverClassName;
    private Driver _driver;
    private Exception _driverLoadException;

    { _driverClassName = "com.sybase.jdbc3.jdbc.SybDriver"; }

    /**
     * A load failure is kept instead of thrown so the object still constructs; methods that need
     * the driver report it later through assertDriverLoaded.
     */
    public SybaseDriver() {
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

        // The dataSource property is required; its name selects both the DataSource and the
        // SybaseDatabase.
        String dsName = props.getProperty("dataSource");
        if (dsName == null)
            throw new IllegalArgumentException("missing dataSource property");
        DataSource ds = DataSource.getInstance(dsName);
        // By the JDBC contract a driver returns null for a URL it does not handle; that null is
        // passed on unwrapped.
        Connection conn = _driver.connect(url, props);
        if (conn != null)
            conn = SybaseConnection.getInstance(conn, SybaseDatabase.getInstance(dsName, ds), false);
        return conn;
    }

    public boolean acceptsURL(String url)
        throws SQLException
    {
        assertDriverLoaded();
        return _driver.acceptsURL(url);
    }

    /**
     * The version and compliance methods cannot throw SQLException, so an unloaded driver reports
     * 0 or false.
     */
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

    /**
     * Always throws; no parent logger is offered.
     */
    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        throw new java.sql.SQLFeatureNotSupportedException();
    }
}

// Stand-in for the vendor JDBC driver (SybDriver): the driver is not here, so every connection fails.
package com.sybase.jdbc3.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class SybDriver implements Driver
{
    public Connection connect(String url, Properties info) throws SQLException
    {
        // Throws even for URLs it rejects, where JDBC drivers return null.
        throw new SQLException(SybDataSource.NOT_AVAILABLE, "08001");
    }

    public boolean acceptsURL(String url) throws SQLException
    {
        return url.startsWith("jdbc:sybase:");
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 0;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}

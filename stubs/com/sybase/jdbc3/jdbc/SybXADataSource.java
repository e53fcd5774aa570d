// Stand-in for the vendor JDBC driver's XA data source (SybXADataSource): the driver is not here, so every connection fails.
package com.sybase.jdbc3.jdbc;

import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.sql.XADataSource;

public class SybXADataSource extends SybDataSource implements XADataSource
{
    public XAConnection getXAConnection() throws SQLException
    {
        throw new SQLException(NOT_AVAILABLE, "08001");
    }

    public XAConnection getXAConnection(String user, String password) throws SQLException
    {
        throw new SQLException(NOT_AVAILABLE, "08001");
    }
}

/*
 * Driver XA data source that wraps each XA connection it opens in a SybaseXAConnection. Before
 * opening one, it looks up the SybaseDatabase for the configured data source name and JDBC data
 * source. setDataSourceName and init must be called before getXAConnection, or null values are
 * passed to SybaseDatabase.getInstance.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.sql.XADataSourceConfig;
import com.sybase.jdbc3.jdbc.SybXADataSource;

import java.sql.SQLException;

import javax.sql.DataSource;
import javax.sql.XAConnection;

public class SybaseXADataSource3
    extends SybXADataSource
    implements XADataSourceConfig
{
    private String       _dsName;
    private DataSource   _jdbcDS;
    
    public void init(DataSource jdbcDS)
    {
        _jdbcDS = jdbcDS;
    }
    
    public XAConnection getXAConnection()
        throws SQLException
    {
        // The database is looked up before the driver connection is opened; both overloads follow
        // the same order.
        SybaseDatabase    db = SybaseDatabase.getInstance(_dsName,_jdbcDS);
        
        XAConnection      xaConn = super.getXAConnection();
        
        return new SybaseXAConnection(xaConn,db);
    }

    public XAConnection getXAConnection(String user, String password)
        throws SQLException
    {
        SybaseDatabase    db = SybaseDatabase.getInstance(_dsName,_jdbcDS);
        
        XAConnection      xaConn = super.getXAConnection(user,password);
        
        return new SybaseXAConnection(xaConn,db);
    }
    
    public String getDataSourceName()
    {
        return _dsName;
    }
    
    public void setDataSourceName(String dsName)
    {
        _dsName = dsName;
    }
}

/*
 * Oracle XA data source that, on each getXAConnection, looks up the OracleDatabase for its
 * configured name and JDBC DataSource and wraps the driver's XAConnection in an
 * OracleXAConnection. setDataSourceName and init supply those two values, so they need to be
 * called before connections are requested; until then, nulls are passed to
 * OracleDatabase.getInstance.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.sql.XADataSourceConfig;

import java.sql.SQLException;

import javax.sql.DataSource;
import javax.sql.XAConnection;

import oracle.jdbc.xa.client.OracleXADataSource;

public class OracleXADataSource3
    extends OracleXADataSource
    implements XADataSourceConfig
{
    private String _dsName;
    private DataSource _jdbcDS;

    public OracleXADataSource3()
        throws SQLException
    {
    }

    public void init(DataSource jdbcDS) {
        _jdbcDS = jdbcDS;
    }

    public XAConnection getXAConnection()
        throws SQLException
    {
        OracleDatabase db = OracleDatabase.getInstance(_dsName, _jdbcDS);
        // The no-argument form reuses the user and password configured on this data source and
        // takes the two-argument super path.
        String userName = getUser();
        String password = getPassword();
        XAConnection xaConn = super.getXAConnection(userName, password);
        return new OracleXAConnection(xaConn, db);
    }

    public XAConnection getXAConnection(String user, String password)
        throws SQLException
    {
        OracleDatabase db = OracleDatabase.getInstance(_dsName, _jdbcDS);
        XAConnection xaConn = super.getXAConnection(user, password);
        return new OracleXAConnection(xaConn, db);
    }

    public void setNativeXA(boolean flag) {
        super.setNativeXA(flag);
    }

    public boolean getNativeXA() {
        return super.getNativeXA();
    }

    public String getDataSourceName() {
        return _dsName;
    }

    public void setDataSourceName(String dsName) {
        _dsName = dsName;
    }

}

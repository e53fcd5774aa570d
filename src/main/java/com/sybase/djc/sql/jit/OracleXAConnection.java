/*
 * XAConnection wrapper that builds a single OracleConnection over the underlying connection at
 * construction and returns that same object on every getConnection call. XA resource, close and
 * connection-event listener calls go straight to the wrapped XAConnection.
 */
package com.sybase.djc.sql.jit;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionEventListener;
import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

public class OracleXAConnection
    extends OracleXAConnectionJSE
{
    private OracleConnection _conn;

    public OracleXAConnection(XAConnection xaConn, OracleDatabase db)
        throws SQLException {
        super(xaConn);
        // Passes true here, where OracleDriver passes false for its plain connections.
        _conn = OracleConnection.getInstance(xaConn.getConnection(), db, true);
    }

    public XAResource getXAResource()
        throws SQLException {
        return _xaConn.getXAResource();
    }

    public void close()
        throws SQLException {
        _xaConn.close();
    }

    public Connection getConnection()
        throws SQLException {
        return _conn;
    }

    public void addConnectionEventListener(ConnectionEventListener listener) {
        _xaConn.addConnectionEventListener(listener);
    }

    public void removeConnectionEventListener(ConnectionEventListener listener) {
        _xaConn.removeConnectionEventListener(listener);
    }

}

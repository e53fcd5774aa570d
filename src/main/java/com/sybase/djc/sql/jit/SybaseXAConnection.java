/*
 * Wraps a driver XAConnection. getConnection returns the one SybaseConnection built in the
 * constructor with autocommit on, and getXAResource returns a SybaseXAResource that pairs that
 * connection with the driver's resource. close and the listener methods go straight to the wrapped
 * connection.
 */
package com.sybase.djc.sql.jit;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionEventListener;
import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

public class SybaseXAConnection
    extends SybaseXAConnectionJSE
{
    private SybaseConnection    _conn;
    private XAResource          _xaResource;

    public SybaseXAConnection(XAConnection xaConn, SybaseDatabase db)
        throws SQLException
    {
        super(xaConn);

        // Built once here; every later getConnection call returns this same instance.
        _conn = SybaseConnection.getInstance(xaConn.getConnection(),db,true);
        _conn.setAutoCommit(true);
        // Pairs the wrapped connection with the driver's resource, so that prepare can act on this
        // connection first.
        _xaResource = new SybaseXAResource(_conn,xaConn.getXAResource());
    }
    
    public XAResource getXAResource()
        throws SQLException
    {
        return _xaResource;
    }
    
    public void close()
        throws SQLException
    {
        // Closes only the driver connection; _conn is not closed separately here.
        _xaConn.close();
    }
    
    public Connection getConnection()
        throws SQLException
    {
        return _conn;
    }

    public void addConnectionEventListener(ConnectionEventListener listener)
    {
        _xaConn.addConnectionEventListener(listener);
    }

    public void removeConnectionEventListener(ConnectionEventListener listener)
    {
        _xaConn.removeConnectionEventListener(listener);
    }
}

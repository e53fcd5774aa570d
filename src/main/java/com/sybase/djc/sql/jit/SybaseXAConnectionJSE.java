/*
 * Base for XAConnection wrappers. It keeps the driver connection in _xaConn and forwards statement
 * event listener registration to it, leaving the other XAConnection methods to subclasses.
 */
package com.sybase.djc.sql.jit;

import java.sql.SQLException;

import javax.sql.StatementEventListener;
import javax.sql.XAConnection;

public abstract class SybaseXAConnectionJSE
    implements XAConnection
{
    /**
     * Set once by the constructor; subclasses delegate through it.
     */
    protected XAConnection    _xaConn;
    
    public SybaseXAConnectionJSE(XAConnection xaConn)
        throws SQLException
    {
        _xaConn = xaConn;
    }
    
    public void addStatementEventListener(StatementEventListener listener)
    {
        _xaConn.addStatementEventListener(listener);
    }
    
    public void removeStatementEventListener(StatementEventListener listener)
    {
        _xaConn.removeStatementEventListener(listener);
    }
}

/*
 * Abstract XAConnection base that keeps the wrapped connection in a protected field and forwards
 * statement-event listener registration to it, leaving the remaining XAConnection methods to
 * subclasses.
 */
package com.sybase.djc.sql.jit;

import java.sql.SQLException;

import javax.sql.StatementEventListener;
import javax.sql.XAConnection;

public abstract class OracleXAConnectionJSE
    implements XAConnection
{
    protected XAConnection _xaConn;

    public OracleXAConnectionJSE(XAConnection xaConn)
        throws SQLException
    {
        _xaConn = xaConn;
    }

    public void addStatementEventListener(StatementEventListener listener) {
        _xaConn.addStatementEventListener(listener);
    }

    public void removeStatementEventListener(StatementEventListener listener) {
        _xaConn.removeStatementEventListener(listener);
    }

}

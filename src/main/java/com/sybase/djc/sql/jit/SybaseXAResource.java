/*
 * XAResource that forwards each call to the driver's resource, with two exceptions. prepare first
 * calls executeNow(false) on the paired SybaseConnection, converting an SQLException into an
 * XAException. isSameRM matches only this very object.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.util.ExceptionUtil;

import java.sql.SQLException;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

public class SybaseXAResource
    implements XAResource
{
    private SybaseConnection    _sybaseConn;
    private XAResource          _xaResource;
    
    public SybaseXAResource(SybaseConnection sybaseConn, XAResource xaResource)
    {
        _sybaseConn = sybaseConn;
        _xaResource = xaResource;
    }
    
    public int getTransactionTimeout()
        throws XAException
    {
        return _xaResource.getTransactionTimeout();
    }

    public boolean setTransactionTimeout(int timeout)
        throws XAException
    {
        return _xaResource.setTransactionTimeout(timeout);
    }
    
    public boolean isSameRM(XAResource resource)
        throws XAException
    {
        // Identity comparison: two wrappers report different resource managers even if both sit on
        // the same server.
        return (resource == this);
    }
    
    public Xid[] recover(int flags)
        throws XAException
    {
        return _xaResource.recover(flags);
    }
    
    public int prepare(Xid xid)
        throws XAException
    {
        try
        {
            // Runs before the driver's prepare. If it throws, the driver's prepare is not reached,
            // and the error surfaces as an XAException built from ExceptionUtil.causedBy(ex).
            _sybaseConn.executeNow(false);
        }
        catch (SQLException ex)
        {
            throw new XAException(ExceptionUtil.causedBy(ex));
        }
        // Returns the driver's prepare vote unchanged.
        return _xaResource.prepare(xid);
    }
    
    public void forget(Xid xid)
        throws XAException
    {
        _xaResource.forget(xid);
    }
    
    public void rollback(Xid xid)
        throws XAException
    {
        _xaResource.rollback(xid);
    }
    
    public void end(Xid xid, int flags)
        throws XAException
    {
        _xaResource.end(xid,flags);
    }
    
    public void start(Xid xid, int flags)
        throws XAException
    {
        _xaResource.start(xid,flags);
    }
    
    public void commit(Xid xid, boolean onePhase)
        throws XAException
    {
        _xaResource.commit(xid,onePhase);
    }
}

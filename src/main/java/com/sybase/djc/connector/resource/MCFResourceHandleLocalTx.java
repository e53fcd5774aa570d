/*
 * Adapts a connector LocalTransaction to the XAResource interface, so a one-phase resource can
 * take the same transaction calls as an XA one. start begins the local transaction, and commit and
 * rollback end it; a failure in any of these is rethrown as an XAException that carries only the
 * original message. end and forget do nothing, recover returns null, and prepare only checks the
 * timeout before reporting XA_OK. Xids and flags passed in are not used to choose a branch.
 */
package com.sybase.djc.connector.resource;

import java.sql.Connection;

import javax.resource.spi.LocalTransaction;
import javax.resource.spi.ManagedConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

public class MCFResourceHandleLocalTx extends MCFResourceHandle
{

    public MCFResourceHandleLocalTx (ManagedConnection mc, String key, ResourceCred cred, ResourceSpec spec)
    throws
    Exception
    {
        // Passes false for the two-phase flag, because this handle offers only a local
        // transaction.
        super(mc, key, cred, spec, false);
        // Fetches the local transaction once, at construction, and every later begin, commit and
        // rollback goes through that same object.
        _xares = new MCFNonXAResource(mc.getLocalTransaction());
    }

    protected class MCFNonXAResource implements XAResource
    {
        String                      _className = "MCFResourceHandleLocalTx$MCFNonXAResource";
        private int                 _trTimeOut = 0;
        Connection                  _conn = null;
        long                        _timeoutat = 0l;
        Xid                         _xid = null;
        LocalTransaction            _lt = null;

        public MCFNonXAResource (LocalTransaction lt)
        {
            try 
            {
                _lt = lt;
            }
            catch (Exception ex)
            {
            }
        }

        /////////////////////////////////////////////////////////////////////////////////
        // XAResource Interface Implementation
        /////////////////////////////////////////////////////////////////////////////////
        public void commit (Xid xid, boolean onePhase)
        throws
        XAException
        {
            try 
            {
                _lt.commit();
            }
            catch (Exception ex)
            {
                XAException xaex = new XAException(ex.getMessage());
                throw xaex;
            }
        }

        public void end (Xid xid, int flags)
        throws
        XAException
        {

        }

        public void forget (Xid xid)
        throws
        XAException
        {

        }

        public int getTransactionTimeOut ()
        throws
        XAException
        {
            return _trTimeOut;
        }

        public boolean isSameRM (XAResource xares)
        throws
        XAException
        {
            boolean result = false;

            if (xares instanceof MCFNonXAResource)
            {
                MCFNonXAResource nonxares = (MCFNonXAResource) xares;
                // Two adapters count as the same resource manager only when their handles wrap the
                // very same managed connection, compared by reference.
                result = (_mc == nonxares.getMC());
            }

            return(result);
        }

        public ManagedConnection getMC ()
        {
            return(_mc);
        }

        public int prepare (Xid xid)
        throws
        XAException
        {
            // A timeout of zero turns the check off. For example, setTransactionTimeout(30) at
            // time T sets the deadline to T plus 30000 ms, so a prepare after that throws
            // XA_RBTIMEOUT.
            if ((_trTimeOut != 0) && (_timeoutat < System.currentTimeMillis()))
            {
                throw new XAException(XAException.XA_RBTIMEOUT);
            }

            return XAResource.XA_OK;
        }

        public Xid[] recover(int flags) 
        throws
        XAException
        {
            return(null);
        }

        public void rollback (Xid xid)
        throws
        XAException
        {
            try 
            {
                _lt.rollback();
            }
            catch (Exception ex)
            {
                XAException xaex = new XAException(ex.getMessage());
                throw xaex;
            }
        }

        public boolean setTransactionTimeout (int seconds)
        throws
        XAException
        {
            _trTimeOut = seconds;
            _timeoutat = System.currentTimeMillis() + (seconds * 1000);
            return true;
        }

        public void start (Xid xid, int flags)
        throws
        XAException
        {
            _xid = xid;

            try
            {
                _lt.begin();
            }
            catch (Exception ex)
            {
                XAException xaex = new XAException(ex.getMessage());
                throw xaex;
            }
        }
        /**
         * This spelling is the one XAResource declares, and it returns the same value as
         * getTransactionTimeOut.
         */
        public int getTransactionTimeout() { return _trTimeOut; }
    }
}

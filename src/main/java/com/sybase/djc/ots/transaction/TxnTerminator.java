package com.sybase.djc.ots.transaction;

import com.sybase.djc.transaction.Transaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.resource.spi.XATerminator;
import javax.transaction.Status;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * Lets a resource adapter complete the transactions it imported through the work manager
 * (OTSTxnManager). A transaction can be completed once no work runs in it.
 */
public class TxnTerminator implements XATerminator
{
    public void commit(Xid xid, boolean onePhase) throws XAException
    {
        // Fails with XAER_NOTA or XAER_PROTO before anything is done when the xid is unknown or
        // still in use.
        Transaction tx = OTSTxnManager.getInstance().getTransactionToComplete(xid);

        List exceptions = null;
        boolean committed = false;
        try
        {
            // A prepared transaction ran its synchronizations in prepare.
            if (onePhase)
            {
                // For one phase the synchronizations run here, since no prepare has run them.
                exceptions = tx.beforeCompletion(null);
            }
            // A failed synchronization or a rollback-only mark turns the commit into a rollback.
            if (exceptions == null && !tx._getRollbackOnly())
            {
                tx.commit();
                committed = true;
            }
            else
            {
                tx.rollback();
            }
        }
        catch (Exception ex)
        {
            // A commit or rollback that throws leaves committed false, so the call ends in an
            // XAException.
            exceptions = add(exceptions, ex);
        }
        finally
        {
            // Runs on every path and passes on the outcome that was actually reached.
            tx.close(committed);
            exceptions = tx.afterCompletion(exceptions, committed);
        }

        if (!committed)
        {
            // For one phase the rollback is the outcome. After prepare, a rollback here is
            // reported as a resource error.
            throw xaException(onePhase ? XAException.XA_RBROLLBACK : XAException.XAER_RMERR, exceptions);
        }
    }

    public void forget(Xid xid) throws XAException
    {
        Transaction tx = OTSTxnManager.getInstance().getTransactionToComplete(xid);
        try
        {
            tx.forget();
        }
        finally
        {
            // Removed from the table even when forget throws.
            TxnObjectManager.getInstance().removeTransaction(xid);
        }
    }

    /**
     * Synchronizations run first; if one fails, or the transaction is marked for rollback, it is
     * rolled back and XA_RBROLLBACK is thrown. A read-only vote completes the transaction.
     */
    public int prepare(Xid xid) throws XAException
    {
        Transaction tx = OTSTxnManager.getInstance().getTransactionToComplete(xid);

        List exceptions = null;
        // A transaction already marked rollback-only skips the synchronizations.
        if (!tx._getRollbackOnly())
        {
            exceptions = tx.beforeCompletion(null);
        }
        if (exceptions != null || tx._getRollbackOnly())
        {
            try
            {
                tx.rollback();
            }
            catch (Exception ex)
            {
                exceptions = add(exceptions, ex);
            }
            finally
            {
                tx.close(false);
                exceptions = tx.afterCompletion(exceptions, false);
            }
            // Thrown even when the rollback itself succeeded, because the transaction has been
            // closed either way.
            throw xaException(XAException.XA_RBROLLBACK, exceptions);
        }

        int vote = tx.xaPrepare();
        // A read-only vote means there is nothing to commit, so the transaction is closed here as
        // committed.
        if (vote == XAResource.XA_RDONLY)
        {
            tx.close(true);
            tx.afterCompletion(null, true);
        }
        // On XA_OK the transaction stays open and in the table until commit or rollback.
        return vote;
    }

    /**
     * The prepared transactions are all returned by the call that starts a scan.
     */
    public Xid[] recover(int flag) throws XAException
    {
        // Any bit other than start scan and end scan is rejected; TMNOFLAGS (0) passes.
        if ((flag & ~(XAResource.TMSTARTRSCAN | XAResource.TMENDRSCAN)) != 0)
        {
            throw new XAException(XAException.XAER_INVAL);
        }
        if ((flag & XAResource.TMSTARTRSCAN) == 0)
        {
            // Example: TMSTARTRSCAN|TMENDRSCAN returns the whole list, while TMENDRSCAN alone or
            // TMNOFLAGS returns none.
            return new Xid[0];
        }

        List prepared = new ArrayList();
        // Works on a copy, so the table is not locked while statuses are read.
        Map transactions = TxnObjectManager.getInstance().getTransactions();
        for (Iterator i = transactions.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            Transaction tx = (Transaction) e.getValue();
            try
            {
                if (tx.getStatus() == Status.STATUS_PREPARED)
                {
                    // The key is the Xid that was registered, so it is returned as that Xid.
                    prepared.add(e.getKey());
                }
            }
            catch (javax.transaction.SystemException ex)
            {
                throw xaException(XAException.XAER_RMERR, add(null, ex));
            }
        }
        return (Xid[]) prepared.toArray(new Xid[prepared.size()]);
    }

    public void rollback(Xid xid) throws XAException
    {
        Transaction tx = OTSTxnManager.getInstance().getTransactionToComplete(xid);

        List exceptions = null;
        try
        {
            tx.rollback();
        }
        catch (Exception ex)
        {
            exceptions = add(exceptions, ex);
        }
        finally
        {
            tx.close(false);
            exceptions = tx.afterCompletion(exceptions, false);
        }

        // Only a failure raises; a clean rollback returns normally.
        if (exceptions != null)
        {
            throw xaException(XAException.XAER_RMERR, exceptions);
        }
    }

    /**
     * The list is created on first use, so null means no failures.
     */
    private static List add(List exceptions, Exception ex)
    {
        if (exceptions == null)
        {
            exceptions = new ArrayList();
        }
        exceptions.add(ex);
        return exceptions;
    }

    /**
     * The first collected exception becomes the cause.
     */
    private static XAException xaException(int errorCode, List exceptions)
    {
        XAException xae = new XAException(errorCode);
        if (exceptions != null && exceptions.size() != 0)
        {
            xae.initCause((Throwable) exceptions.get(0));
        }
        return xae;
    }
}

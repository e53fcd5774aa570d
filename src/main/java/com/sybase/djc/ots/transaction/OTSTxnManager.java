package com.sybase.djc.ots.transaction;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.transaction.AfterCompletion;
import com.sybase.djc.transaction.DjcXid;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;

import java.util.HashMap;

import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

/**
 * Runs work in transactions imported under an xid, as the connector work manager does: the first
 * beginOrResume for an xid begins the transaction with the transaction manager, suspend takes it
 * off the thread, and a later beginOrResume resumes it. An imported transaction is active on at
 * most one thread at a time; it is completed through the XATerminator (TxnTerminator).
 */
public abstract class OTSTxnManager
{
    public static final Component component = new Component(OTSTxnManager.class);

    /**
     * The manager class is named by a system property, read once at class load.
     */
    private final static Component otsComponent =
        Component.forName(SystemProperties.OTSTxnManagerClassProperty.getString());

    public static OTSTxnManager getInstance()
    {
        // Goes through otsComponent, so the configured class is used rather than this class's own
        // component.
        return (OTSTxnManager) otsComponent.getInstance();
    }

    /**
     * Transaction to the thread it is active on; a transaction that is not here is suspended.
     * Guarded by synchronizing on the map.
     */
    private final HashMap _activeThreads = new HashMap();

    /**
     * Makes the transaction of xid current on the calling thread, beginning it if it is not known
     * yet. A timeout in seconds above 0 is set on a new transaction.
     *
     * @throws InvalidTransactionException if the transaction is active on a thread
     * @throws NotSupportedException if the calling thread is in another transaction
     */
    public void beginOrResume(Xid xid, int timeout)
        throws NotSupportedException, InvalidTransactionException, SystemException
    {
        TransactionManager tm = TransactionManager.getInstance();
        TxnObjectManager tom = TxnObjectManager.getInstance();

        // Lookup, check and put are done under one lock, so two threads cannot both take the same
        // xid.
        synchronized (_activeThreads)
        {
            Transaction tx = tom.getTransaction(xid);
            if (tx != null && _activeThreads.get(tx) != null)
            {
                throw new InvalidTransactionException(xid.toString());
            }

            // A non-transaction on the thread is replaced, as by TransactionManager.resume.
            Transaction current = tm.getCurrentTransactionOrNull();
            // Only a real transaction fails here; null or a non-transaction passes.
            if (current != null && !current.isNonTransaction())
            {
                throw new NotSupportedException("thread is in another transaction");
            }

            if (tx == null)
            {
                // A non-transaction is cleared so that begin starts a top-level transaction.
                tm.setCurrent(null);
                tx = tm.begin(new DjcXid(xid));
                // A timeout of 0 or less leaves the timeout that begin set.
                if (timeout > 0)
                {
                    tx.setTimeout(timeout);
                }
                // Registered by xid so that a later beginOrResume resumes this transaction instead
                // of beginning another.
                tom.addTransaction(xid, tx);

                final Transaction completed = tx;
                // Drops the thread entry on completion, so a completed transaction is not left
                // marked active.
                tx.addAfterCompletionList(new AfterCompletion()
                {
                    public void $afterCompletion(boolean committed)
                    {
                        synchronized (_activeThreads)
                        {
                            _activeThreads.remove(completed);
                        }
                    }
                });
            }
            else
            {
                tm.resume(tx);
            }

            // Recorded for both begin and resume. suspend removes the entry only when called from
            // this same thread.
            _activeThreads.put(tx, Thread.currentThread());
        }
    }

    /**
     * Takes the transaction of xid off the calling thread. Nothing happens if it is not active on
     * this thread, for example because it has completed.
     */
    public void suspend(Xid xid)
    {
        TransactionManager tm = TransactionManager.getInstance();

        synchronized (_activeThreads)
        {
            Transaction tx = TxnObjectManager.getInstance().getTransaction(xid);
            // A transaction that is active on another thread is left alone.
            if (tx == null || _activeThreads.get(tx) != Thread.currentThread())
            {
                return;
            }
            // The entry is removed even when tx is no longer current on the thread.
            if (tm.getCurrentTransactionOrNull() == tx)
            {
                tm.suspend();
            }
            _activeThreads.remove(tx);
        }
    }

    /**
     * The transaction of xid for completion through the XATerminator: it must be known and not
     * active on any thread.
     */
    Transaction getTransactionToComplete(Xid xid) throws XAException
    {
        synchronized (_activeThreads)
        {
            Transaction tx = TxnObjectManager.getInstance().getTransaction(xid);
            if (tx == null)
            {
                // An unknown xid, including one whose transaction has completed and left the
                // table.
                throw new XAException(XAException.XAER_NOTA);
            }
            if (_activeThreads.get(tx) != null)
            {
                // Work is still running in the transaction.
                throw new XAException(XAException.XAER_PROTO);
            }
            return tx;
        }
    }
}

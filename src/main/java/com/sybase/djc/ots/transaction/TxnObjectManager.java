package com.sybase.djc.ots.transaction;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.transaction.AfterCompletion;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.transaction.xa.Xid;

/**
 * Keeps the transactions that are known to other processes or to the XATerminator by their xid,
 * and binds them to threads. A transaction leaves the table when it completes.
 */
public abstract class TxnObjectManager
{
    public static final Component component = new Component(TxnObjectManager.class);

    public static TxnObjectManager getInstance()
    {
        return (TxnObjectManager) component.getInstance();
    }

    /**
     * XidKey to Transaction, guarded by synchronizing on the map.
     */
    private final HashMap _transactions = new HashMap();

    /**
     * Binds the transaction named by tid to the calling thread and returns the one bound before,
     * so passing the returned value back restores the thread. tid is a Transaction, the Xid of a
     * transaction in the table, or null for none.
     */
    public Transaction resumeTransactionOnThread(Object tid)
    {
        Transaction tx;
        // null passes through, so resumeTransactionOnThread(null) leaves the thread with no
        // transaction.
        if (tid == null || tid instanceof Transaction)
        {
            tx = (Transaction) tid;
        }
        else if (tid instanceof Xid)
        {
            tx = getTransaction((Xid) tid);
            if (tx == null)
            {
                // An Xid must be in the table. A transaction that has completed has already left
                // it.
                throw new SystemException("transaction not found: " + tid);
            }
        }
        else
        {
            throw new SystemException("not a transaction id: " + tid);
        }

        TransactionManager tm = TransactionManager.getInstance();
        // This may be null or a non-transaction; either is returned as it is, for restoring.
        Transaction restore = tm.getCurrentTransactionOrNull();
        tm.setCurrent(tx);
        return restore;
    }

    public Transaction getTransaction(Xid xid)
    {
        synchronized (_transactions)
        {
            // The Xid is wrapped so that its content, not its identity, is the key.
            return (Transaction) _transactions.get(new XidKey(xid));
        }
    }

    /**
     * Adding a transaction that is already in the table does nothing.
     */
    public void addTransaction(Xid xid, final Transaction tx)
    {
        final XidKey key = new XidKey(xid);
        synchronized (_transactions)
        {
            // The same transaction again, so no second after-completion hook is added.
            if (_transactions.get(key) == tx)
            {
                return;
            }
            // A different transaction under the same xid replaces the old one. The old
            // transaction's hook then finds another value and leaves it.
            _transactions.put(key, tx);
        }
        tx.addAfterCompletionList(new AfterCompletion()
        {
            public void $afterCompletion(boolean committed)
            {
                synchronized (_transactions)
                {
                    // Only the entry this call added is removed.
                    if (_transactions.get(key) == tx)
                    {
                        _transactions.remove(key);
                    }
                }
            }
        });
    }

    public Transaction removeTransaction(Xid xid)
    {
        synchronized (_transactions)
        {
            // Removes whatever is stored under the xid, without checking which transaction it is.
            return (Transaction) _transactions.remove(new XidKey(xid));
        }
    }

    /**
     * A copy of the table: Xid to Transaction.
     */
    public Map getTransactions()
    {
        Map copy = new LinkedHashMap();
        synchronized (_transactions)
        {
            for (Iterator i = _transactions.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry e = (Map.Entry) i.next();
                // The keys of the copy are the Xid objects that were passed to addTransaction.
                copy.put(((XidKey) e.getKey()).xid, e.getValue());
            }
        }
        return copy;
    }

    /**
     * Xids of other providers need not define equals and hashCode, so the table is keyed by the
     * content of the xid.
     */
    private static final class XidKey
    {
        final Xid xid;
        final int formatId;
        final byte[] gtid;
        final byte[] bq;

        XidKey(Xid xid)
        {
            this.xid = xid;
            formatId = xid.getFormatId();
            gtid = xid.getGlobalTransactionId();
            bq = xid.getBranchQualifier();
        }

        public int hashCode()
        {
            // Two Xids of different classes with the same format id and byte contents give equal
            // keys.
            return formatId ^ Arrays.hashCode(gtid) ^ Arrays.hashCode(bq);
        }

        public boolean equals(Object obj)
        {
            if (!(obj instanceof XidKey))
            {
                return false;
            }
            XidKey other = (XidKey) obj;
            return formatId == other.formatId
                   && Arrays.equals(gtid, other.gtid)
                   && Arrays.equals(bq, other.bq);
        }
    }
}

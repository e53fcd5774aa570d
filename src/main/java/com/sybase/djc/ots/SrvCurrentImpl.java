package com.sybase.djc.ots;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.org.omg.CosTransactions.Control;
import com.sybase.djc.org.omg.CosTransactions.CurrentOperations;
import com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
import com.sybase.djc.org.omg.CosTransactions.HeuristicMixed;
import com.sybase.djc.org.omg.CosTransactions.InvalidControl;
import com.sybase.djc.org.omg.CosTransactions.NoTransaction;
import com.sybase.djc.org.omg.CosTransactions.Status;
import com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;

/**
 * The server's CosTransactions Current ("CosTransactions/Current"), over the transaction manager.
 * Each request runs on the transaction its TransactionService context names (see
 * TxServiceContextImpl), and the reply carries the transaction the thread is left in, so a
 * transaction begun here goes back to the client and is ended by a later call.
 * Control objects are not exported: get_control and suspend answer only when there is no
 * transaction.
 */
public abstract class SrvCurrentImpl implements CurrentOperations
{
    public static final Component component = new Component(SrvCurrentImpl.class);

    /**
     * A non-transaction on the thread is replaced; a transaction is not nested.
     */
    public void begin() throws SubtransactionsUnavailable
    {
        TransactionManager tm = TransactionManager.getInstance();
        Transaction current = tm.getCurrentTransactionOrNull();
        // A non-transaction is cleared so that begin starts a top-level transaction. A real
        // transaction is left in place, and begin's NotSupportedException for it becomes
        // SubtransactionsUnavailable.
        if (current != null && current.isNonTransaction())
        {
            tm.setCurrent(null);
        }
        try
        {
            tm.begin();
        }
        catch (NotSupportedException ex)
        {
            throw new SubtransactionsUnavailable();
        }
        catch (javax.transaction.SystemException ex)
        {
            throw new SystemException(ex);
        }
    }

    /**
     * Heuristic outcomes are reported only with report_heuristics; a rollback instead of the
     * commit raises TRANSACTION_ROLLEDBACK.
     */
    public void commit(boolean report_heuristics) throws NoTransaction, HeuristicMixed, HeuristicHazard
    {
        TransactionManager tm = TransactionManager.getInstance();
        // This check comes first so that a call outside a transaction gets the declared
        // NoTransaction user exception.
        if (tm.getTransaction() == null)
        {
            throw new NoTransaction();
        }
        try
        {
            tm.commit();
        }
        catch (RollbackException ex)
        {
            throw new TRANSACTION_ROLLEDBACK(ex.getMessage());
        }
        catch (HeuristicRollbackException ex)
        {
            // A heuristic rollback reaches the caller as a rollback, whatever report_heuristics
            // says.
            throw new TRANSACTION_ROLLEDBACK(ex.getMessage());
        }
        catch (HeuristicMixedException ex)
        {
            // Without report_heuristics a mixed outcome is swallowed and commit returns normally.
            if (report_heuristics)
            {
                throw new HeuristicMixed();
            }
        }
        catch (javax.transaction.SystemException ex)
        {
            throw new SystemException(ex);
        }
    }

    public void rollback() throws NoTransaction
    {
        TransactionManager tm = TransactionManager.getInstance();
        if (tm.getTransaction() == null)
        {
            throw new NoTransaction();
        }
        try
        {
            tm.rollback();
        }
        catch (javax.transaction.SystemException ex)
        {
            throw new SystemException(ex);
        }
    }

    public void rollback_only() throws NoTransaction
    {
        TransactionManager tm = TransactionManager.getInstance();
        if (tm.getTransaction() == null)
        {
            throw new NoTransaction();
        }
        try
        {
            tm.setRollbackOnly();
        }
        catch (javax.transaction.SystemException ex)
        {
            throw new SystemException(ex);
        }
    }

    /**
     * The javax.transaction status codes are those of CosTransactions, in the same order.
     */
    public Status get_status()
    {
        try
        {
            return Status.from_int(TransactionManager.getInstance().getStatus());
        }
        catch (javax.transaction.SystemException ex)
        {
            throw new SystemException(ex);
        }
    }

    /**
     * Empty when there is no transaction.
     */
    public String get_transaction_name()
    {
        Transaction tx = (Transaction) TransactionManager.getInstance().getTransaction();
        if (tx == null)
        {
            return "";
        }
        // getXid gives the transaction its xid if it has none yet; the name shows it.
        tx.getXid();
        return tx.getName();
    }

    /**
     * Applies to the current transaction.
     */
    public void set_timeout(int seconds)
    {
        // There is no check for a transaction, and the value is passed on as it is, even when it
        // is 0 or negative.
        TransactionManager.getInstance().setTransactionTimeout(seconds);
    }

    public Control get_control()
    {
        if (TransactionManager.getInstance().getTransaction() == null)
        {
            return null;
        }
        // Once there is a transaction, a Control would have to be exported, so the call fails.
        throw new NO_IMPLEMENT("get_control");
    }

    public Control suspend()
    {
        if (TransactionManager.getInstance().getTransaction() == null)
        {
            return null;
        }
        throw new NO_IMPLEMENT("suspend");
    }

    /**
     * resume(null) leaves the thread without a transaction; no other control is known here.
     */
    public void resume(Control which) throws InvalidControl
    {
        if (which != null)
        {
            // Only null can be resumed, because get_control and suspend never hand out a Control.
            throw new InvalidControl();
        }
        // The transaction that suspend returns is dropped, so the thread is left with none.
        TransactionManager.getInstance().suspend();
    }
}

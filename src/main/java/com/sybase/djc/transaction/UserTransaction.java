/*
 * Implements the standard javax.transaction.UserTransaction by delegating to the framework
 * TransactionManager. Each instance remembers two transactions: the one that was current before
 * begin, and the one begin started. commit and rollback always restore the earlier transaction as
 * current and forget the new one, so an instance handles one begin at a time and can be reused
 * afterwards. A timeout set while no user transaction is active is held until the next begin
 * applies it. suspend and resume act only on the transaction this instance started.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.Component;

import java.util.List;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;

public abstract class UserTransaction implements javax.transaction.UserTransaction
{
    public final static Component component = new Component(UserTransaction.class);
   
    public final static UserTransaction getInstance() {
        return (UserTransaction) component.getInstance();
    }
    
    /**
     * The current transaction, possibly null, captured at begin and restored when commit or
     * rollback finishes.
     */
    private Transaction _old = null;

    /**
     * Set from begin until commit or rollback finishes; used to refuse nesting and by suspend and
     * resume.
     */
    private Transaction _new = null;
                
    /**
     * Zero means no pending timeout; begin applies a nonzero value and resets it.
     */
    private int _timeout = 0;
    
    public void begin() throws NotSupportedException, SystemException
    {
        // A second begin on the same instance before commit or rollback is rejected.
        if (_new != null) {
            throw new NotSupportedException
                ( TransactionManagerLog.getInstance().errorBeginFailedNestingNotSupported() );
        }
        com.sybase.djc.transaction.TransactionManager tm
            = com.sybase.djc.transaction.TransactionManager.getInstance();
        List systemExceptions = null;
        
        _old = tm.getCurrentTransactionOrNull();
        tm.begin();
        _new = (Transaction) tm.getTransaction();
        _new.setUserTransaction();
        // Example: setTransactionTimeout(30) with no user transaction running stores 30, and this
        // begin applies it to the new transaction and resets the field to 0.
        if (_timeout != 0) {
            _new.setTimeout(_timeout);
            _timeout = 0;
        }
        systemExceptions = tm.afterBegin( _new, systemExceptions );
        if ( systemExceptions != null ) {
            try {
                // Failures gathered by afterBegin are rethrown together here and reported as the
                // javax SystemException, with the stack trace as its text.
                com.sybase.djc.util.ExceptionUtil.checkExceptions( systemExceptions );
            }
            catch ( Exception ex ) {
                throw new SystemException
                              ( com.sybase.djc.util.ExceptionUtil.getStackTrace( ex ) );
            }
        }
    }

    public void commit() throws IllegalStateException, SecurityException, RollbackException, HeuristicMixedException, HeuristicRollbackException, SystemException
    {
        try
        {
            com.sybase.djc.transaction.TransactionManager.getInstance().commit();
        }
        finally
        {
            // Runs even if commit throws, so the caller's earlier transaction becomes current
            // again and the instance is ready for another begin.
            com.sybase.djc.transaction.TransactionManager.getInstance().setCurrent(_old);
            _new = null;
        }
    }

    public int getStatus() throws SystemException
    {
        return com.sybase.djc.transaction.TransactionManager.getInstance().getStatus();
    }

    public boolean isActive() throws SystemException 
    {
        return getStatus() == Status.STATUS_ACTIVE;
    }

    public void rollback() throws IllegalStateException, SecurityException, SystemException
    {
        try
        {
            com.sybase.djc.transaction.TransactionManager.getInstance().rollback();
        }
        finally
        {
            com.sybase.djc.transaction.TransactionManager.getInstance().setCurrent(_old);
            _new = null;
        }
    }

    public void setRollbackOnly() throws IllegalStateException, SystemException
    {
        com.sybase.djc.transaction.TransactionManager.getInstance()
            .setRollbackOnly();
    }

    public void setTransactionTimeout(int timeout) throws SystemException
    {
        Transaction tran = com.sybase.djc.transaction.TransactionManager.getInstance()
            .getCurrentTransactionOrNull();

        // Only a transaction marked as a user transaction gets the timeout directly; otherwise the
        // value is saved for the next begin.
        if ( tran == null || ! tran.isUserTransaction() ) {
                _timeout = timeout;
        }
        else {
            tran.setTimeout( timeout );
        }
    }

    public void suspend() {
        if (_new != null) {
            Transaction tx = null;
            try {
                tx = (Transaction) com.sybase.djc.transaction.TransactionManager
                    .getInstance().suspend();
            } 
            catch (Exception ex) {
                throw new com.sybase.djc.SystemException(ex);
            }
            // The suspended transaction must be the one this instance started, or
            // IllegalStateException is thrown. _new stays set so resume can reinstate it.
            if (tx != _new) {
                throw new IllegalStateException();
            }
        }
    }
    
    public void resume() {
        // Does nothing if this instance has no transaction in progress.
        if (_new != null) {
            try {
                com.sybase.djc.transaction.TransactionManager
                    .getInstance().resume(_new);
            } 
            catch (Exception ex) {
                throw new com.sybase.djc.SystemException(ex);
            }
        }
    }
}

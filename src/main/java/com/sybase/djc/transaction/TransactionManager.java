/*
 * Binds transactions to threads and runs method calls under container transaction rules. Each
 * thread's current transaction, last completed transaction and bean-managed flag live in static
 * FastThreadLocal slots, so all TransactionManager instances share them. Each invoke* method saves
 * what is bound, installs a new Transaction or NonTransaction or joins the current one, and
 * invokes the MethodCall. It then runs beforeCompletion, commit or rollback, close and
 * afterCompletion, and restores the saved state in finally blocks. The JTA begin, commit,
 * rollback, suspend and resume methods work on the same current-transaction slot. Failures are
 * gathered into lists through ExceptionUtil and handed to checkExceptions once the bookkeeping has
 * run.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.CheckedException;
import com.sybase.djc.Component;
import com.sybase.djc.attributes.TransactionAttribute;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.log.TransactionLog;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.RangeStatistic;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FastThreadLocal;
import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.SystemClock;
import com.sybase.djc.util.ThreadUtil;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.TransactionRequiredException;
import javax.transaction.TransactionRolledbackException;

import static javax.transaction.Status.STATUS_ACTIVE;
import static javax.transaction.Status.STATUS_MARKED_ROLLBACK;
import static javax.transaction.Status.STATUS_NO_TRANSACTION;

/**
 * This abstract class defines the additional transaction control methods.
 * @see com.sybase.djc.transaction.Transaction
 * @see javax.transaction.UserTransaction
 */
public abstract class TransactionManager implements javax.transaction.TransactionManager, javax.transaction.UserTransaction
{
    // component
    
    public static final Component component = new Component(TransactionManager.class);
    
    // class name of transaction manager
    
    private final static String tmClassName = SystemProperties.transactionManagerClassProperty.getString();
    
    /**
     * Resolved once at class load from the transaction manager class property; getInstance casts
     * that component's instance, so the named class must extend TransactionManager or every call
     * fails with ClassCastException.
     */
    private final static Component tmComponent = Component.forName(tmClassName);
    
    /**
     * Returns the configured manager instance rather than this class, so subclasses chosen by the
     * property can override createTransaction and the other protected hooks.
     */
    public final static TransactionManager getInstance()
    {
        return (TransactionManager) tmComponent.getInstance();
    }
    
    // properties
    
    public final static BooleanProperty disableTransactionRetryProperty =
        new BooleanProperty(SystemProperties.class, "djc.disableTransactionRetry");

    /**
     * Used only when an attribute requests retry with a count of 0. With the default of 2, the
     * retry loop in invokeRequiresNew runs passes 0, 1 and 2, giving up to three attempts.
     */
    public final static IntProperty defaultTransactionRetryCountProperty =
        new IntProperty(SystemProperties.class, "djc.defaultTransactionRetryCount").defaultValue(2).minimumValue(1);
        
    /**
     * Zero is allowed here; the retry loop then takes no remainder by this delay and adds no
     * random jitter to the sleep.
     */
    public final static IntProperty defaultTransactionRetryDelayProperty =
        new IntProperty(SystemProperties.class, "djc.defaultTransactionRetryDelay").defaultValue(100).minimumValue(0);
    
    /**
     * When true, invokeNotSupported1 logs exceptions from the call. invokeRequiresNew logs its
     * exceptions whether or not this is set.
     */
    public final static BooleanProperty logTransactionsProperty =
        new BooleanProperty(SystemProperties.class, "djc.logTransactions");
    
    // statistics
    
    public final static RangeStatistic activeCountStatistic =
        new RangeStatistic(TransactionManager.class, "activeCount", "TRANSACTION").displayName("Active Count");
    
    /**
     * Incremented once per invokeRequiresNew call that ends committed, not once per retry pass;
     * the JTA commit method here does not touch it.
     */
    public final static CountStatistic commitCountStatistic =
        new CountStatistic(TransactionManager.class, "commitCount", "TRANSACTION").displayName("Commit Count");
    
    /**
     * Incremented once per invokeRequiresNew call that ends without a commit after all passes; the
     * JTA rollback method here does not touch it.
     */
    public final static CountStatistic rollbackCountStatistic =
        new CountStatistic(TransactionManager.class, "rollbackCount", "TRANSACTION").displayName("Rollback Count");
    
    // static data
    
    private static final Random _random = new Random();
    
    /**
     * The thread's bound transaction, which may be a real Transaction, a NonTransaction or an
     * InvalidTransaction. Every invoke* path saves this value and puts it back in a finally block.
     */
    private static final FastThreadLocal _current = new FastThreadLocal();
    
    /**
     * Written only through setCompleted and read only through getCompletedTransaction in this
     * class.
     */
    private static final FastThreadLocal _completed = new FastThreadLocal();
    
    /**
     * Holds a BeanManagedFlag while a bean-managed call runs; null means container-managed. Each
     * public invoke* method saves it, clears or replaces it, and restores it.
     */
    private static final FastThreadLocal _beanManaged = new FastThreadLocal();
    
    /**
     * Callbacks appended by registerTransactionSynchronization and invoked in registration order
     * by afterBegin. The list is static, so it serves every manager instance.
     */
    private static final ArrayList _synchronizationList = new ArrayList();
    
    /**
     * These four settings are read once when the class loads, so later property changes do not
     * affect running code.
     */
    private static final boolean _disableTransactionRetry = disableTransactionRetryProperty.getBoolean();
    
    /**
     * Fallback used when an attribute asks for retry but gives a retry count of 0.
     */
    private static final int _defaultTransactionRetryCount = defaultTransactionRetryCountProperty.getInt();
    
    /**
     * Fallback used when an attribute asks for retry but gives a retry delay of 0.
     */
    private static final int _defaultTransactionRetryDelay = defaultTransactionRetryDelayProperty.getInt();
    
    private static final boolean _logTransactions = logTransactionsProperty.getBoolean();
    
    /**
     * Guards _nextLocalKey so concurrent getLocalKey calls never get the same value.
     */
    private static final Object _nextLocalKeyLock = new Object();
    
    /**
     * The first key handed out is 1.
     */
    private static int _nextLocalKey = 1;
    
    // statics
    
    public static void registerTransactionSynchronization(TransactionSynchronization ts)
    {
        // Duplicates are not filtered, so registering the same object twice makes afterBegin call
        // it twice per begin.
        _synchronizationList.add(ts);
    }
    
    public Transaction getCurrentTransactionOrNull()
    {
        // Returns null when nothing is bound, unlike getCurrentTransaction, which creates and
        // binds a NonTransaction.
        return (Transaction) _current.get();
    }
    
    public Transaction getCurrentTransaction()
    {
        Transaction current = (Transaction) _current.get();
        // With nothing bound, a NonTransaction for the anonymous context is created and bound, so
        // later calls on this thread reuse it instead of creating another.
        if(current == null)
        {
            String server = ProcessInfo.getServerName();
            // The warning is issued only when a non-empty server name is set; the new Exception is
            // passed to that warning so the stack of the caller is recorded.
            if(server != null && server.length() != 0)
            {
                // a server is defined so we should have a transaction context
                
                TransactionManagerLog.getInstance().warnAnonymousTransactionContext(new Exception());
            }
            
            current = createNonTransaction(AnonymousTransactionContext.getInstance());
            _current.set(current);
        }
        
        return current;
    }
    
    public Transaction getCompletedTransaction()
    {
        return (Transaction) _completed.get();
    }
    
    public boolean inTransaction()
    {
        Transaction tx = getCurrentTransactionOrNull();
        // A bound NonTransaction counts as not being in a transaction.
        return tx != null && !tx.isNonTransaction();
    }
    
    public void setCurrent(Transaction current)
    {
        // Replaces the binding directly; the previous transaction is not suspended, closed or
        // completed.
        _current.set(current);
    }
    
    public void setCompleted(Transaction completed)
    {
        _completed.set(completed);
    }
    
    public int getLocalKey()
    {
        synchronized(_nextLocalKeyLock)
        {
            // Post-increment returns the current value before advancing it, so calls return 1, 2,
            // 3 and so on. Being an int, the counter wraps to Integer.MIN_VALUE after
            // Integer.MAX_VALUE.
            return _nextLocalKey++;
        }
    }
    
    public int ignoreDuplicateCalls(MethodCall mc, boolean afterFailure, String requestKey)
    {
        // Builds an AutomaticFailoverContext from the flag and key, runs the call in NotSupported
        // mode under it, and then returns that context's getCallForget value.
        AutomaticFailoverContext context = AutomaticFailoverContext.$getInstance(afterFailure, requestKey);
        invokeNotSupported(mc, context);
        return context.getCallForget();
    }
    
    // implementation of javax.transaction.TransactionManager
    
    public javax.transaction.Transaction getTransaction()
    {
        // A NonTransaction is reported as null, so JTA callers see no transaction even where
        // getCurrentTransaction would return one.
        Transaction current = (Transaction) _current.get();
        if(current == null || current.isNonTransaction())
         return null;

        return current;
    }
    
    public void begin() throws NotSupportedException, SystemException
    {
        // Delegates with isNew false, so begin refuses to nest inside a transaction that is
        // already bound.
        begin(false);
    }

    public void begin(boolean isNew) throws NotSupportedException, SystemException
    {
        Transaction restore = (Transaction) _current.get();
        // Because of the operator grouping, an existing binding is rejected unless isNew is true
        // or the thread is bean-managed with a NonTransaction bound. For example, a
        // container-managed thread holding a Transaction with isNew false gets a
        // NotSupportedException.
        if(restore != null && (!isBeanManaged() || !(restore instanceof NonTransaction)) && !isNew)
         throw new NotSupportedException(TransactionManagerLog.getInstance().errorBeginFailedNestingNotSupported());
        
        // indicate that the begin method has been called.  If we have bean
        // managed mode, the the state of the transaction changes from inactive
        // to active.
        
        BeanManagedFlag bmf = (BeanManagedFlag) _beanManaged.get();
        // Any bound flag moves to STATE_ACTIVE. invokeNotSupported1 later checks this state to
        // decide whether it must complete the call itself.
        if(bmf != null)
        		bmf.setTxState(BeanManagedFlag.STATE_ACTIVE);

        // This path does not call afterBegin, so registered TransactionSynchronization objects are
        // not notified of a transaction started here.
        Transaction current = createTransaction(AnonymousTransactionContext.getInstance());
        // The new transaction sits one nesting level below the one it replaces; for example, level
        // 1 becomes level 2. The replaced transaction is not stored anywhere by this method.
        if(restore != null)
        {
          current.setNestingLevel(restore.getNestingLevel() + 1);
        }
        // The replaced binding is not restored by commit or rollback; callers that need it back
        // must rebind it themselves.
        _current.set(current);
    }
    
    /**
     * Unlike begin, this method never rejects an existing binding; it simply shadows it with a
     * NonTransaction one level deeper.
     */
    public void beginNonTransaction()
    {
        Transaction restore = (Transaction) _current.get();
        Transaction current = createNonTransaction(AnonymousTransactionContext.getInstance());
        if(restore != null)
        {
          current.setNestingLevel(restore.getNestingLevel() + 1);
        }
        _current.set(current);
    }
    
    /**
     * Binds an InvalidTransaction. While it is bound, invokeSupported and invokeRequired throw a
     * CheckedException wrapping a RemoteException instead of running the call.
     */
    public void beginInvalid()
    {
        Transaction restore = (Transaction) _current.get();
        Transaction current = createInvalidTransaction(AnonymousTransactionContext.getInstance());
        if(restore != null)
        {
          current.setNestingLevel(restore.getNestingLevel() + 1);
        }
        _current.set(current);
    }
    
    public Transaction begin(DjcXid xid) throws NotSupportedException, SystemException
    {
      // Follows the same nesting rules as begin(), then tags the newly bound transaction with the
      // given xid and returns it.
      begin();
      Transaction current = (Transaction) _current.get();
      current.setXid(xid);
      return current;
    }
    
    /**
     * The checks run in a fixed order: status, timeout, beforeCompletion, commit, then close and
     * afterCompletion. Only the commit attempt itself is followed by close and afterCompletion
     * here; the earlier exits go through rollback, which does its own.
     */
    public void commit() 
            throws IllegalStateException, SecurityException, RollbackException, HeuristicMixedException, HeuristicRollbackException, SystemException
    {
        Transaction current = (Transaction) _current.get();
        // Only a missing binding is rejected here; a bound transaction of any kind continues to
        // the status check.
        if(current == null)
        {
            throw new IllegalStateException(TransactionManagerLog.getInstance().errorCommitFailedNoTransactionActive());
        }
        
        // Get here if the commit is made on a transaction that has marked it
        // self for rollback.
        //
        // In this case we do the rollback and throw the required 
        // RollbackException.  Note that we first check the 
        // transaction status to see if we are explicitly marked for rollback.
        // 
        
        int status = current.getStatus();
        // Only STATUS_ACTIVE proceeds. STATUS_MARKED_ROLLBACK, for example, goes to rollback(),
        // which accepts that status, and is then reported as a RollbackException. In bean-managed
        // mode the IllegalStateException is thrown before any rollback, leaving the transaction
        // untouched.
        if(status != STATUS_ACTIVE)
        {
        	  // If we are in bean managed mode then throw an 
        		// IllegalStateException as there is no transaction object 
        		// to rollback.
        		
        		if(isBeanManaged())
        				throw new IllegalStateException(TransactionManagerLog.getInstance().formatTransactionNotCreated());
        		
          	// To perform this manual method based (as oppose to using 
        		// setRollbackOnly) rollback we call the rollback method of
        		// this object.  This will do any transaction synchronization
        		// also.
        		
          	rollback();
        		
        		// Get the error log to create a message for this and throw
        		// the required rollback exception.
        		        		
        		TransactionManagerLog.getInstance().warnTransactionMarkedForRollback();
        		// Thrown after the rollback has finished, so the caller sees RollbackException
        		// only once the resources have been released.
        		throw new RollbackException("Transaction Marked For Rollback");
        }
        
        // If the transaction is marked as timed out then cause a rollback.
        
        if(current.isTimedout())
        {
            // Timeout is checked only after the status test, so a transaction that is both marked
            // and timed out is reported as marked for rollback.
            rollback();
            TransactionManagerLog.getInstance().warnTransactionTimedout();
            throw new RollbackException("Transaction Timed Out");
        }
        
        // beforeCompletion starts from a null list. A non-null result means at least one callback
        // failed, and the commit is abandoned in favour of a rollback.
        List systemException = current.beforeCompletion(null);
        if(systemException != null)
        {
            rollback();
            TransactionManagerLog.getInstance().warnTransactionMarkedForRollback();
          
            // If checkExceptions throws for the collected list, that exception reaches the caller
            // instead of the RollbackException on the next line.
            ExceptionUtil.checkExceptions(systemException);
            throw new RollbackException("Transaction Marked For Rollback");
        }
        
        // committed stays true unless commit throws. It decides what close and afterCompletion are
        // told and which exit path follows.
        boolean committed = true;
        try
        {
            current.commit();
        }
        catch(Exception commitFailed)
        {
            // The commit failure is wrapped with a logged message and kept in the list, so it also
            // reaches afterCompletion.
            com.sybase.djc.SystemException commitEx = new com.sybase.djc.SystemException
                (TransactionManagerLog.getInstance().errorCommitFailed(commitFailed), commitFailed);
            
            systemException = ExceptionUtil.addException(systemException, commitEx);
            committed = false;
        }
        finally
        {
          	// These run in finally, so close and afterCompletion happen even if commit throws an
          	// Error. close always runs before afterCompletion.
          	current.close(committed);
            // afterCompletion receives the collected list and returns the list to use from here
            // on, which may include its own failures.
            systemException = current.afterCompletion(systemException, committed);
        }
            
        // On success, whatever afterCompletion returned is handed to checkExceptions. On failure,
        // the collected list is not thrown; the caller receives a RollbackException with a fixed
        // message.
        if(committed)
        {
            ExceptionUtil.checkExceptions(systemException);
        }
        else
        {
            // Both paths leave the finished transaction bound in _current.
            throw new RollbackException("Commit Failed");
        }
    }
        
    public void rollback() throws IllegalStateException, SecurityException, SystemException
    {
        Transaction current = (Transaction) _current.get();
        List systemException = null;
        
        // && binds tighter than ||, so this rejects a missing binding, a NonTransaction, or any
        // status other than ACTIVE or MARKED_ROLLBACK.
        if(current == null || current.isNonTransaction() || current.getStatus() != STATUS_ACTIVE && current.getStatus() != STATUS_MARKED_ROLLBACK)
        {
            throw new IllegalStateException(TransactionManagerLog.getInstance().errorRollbackFailedNoTransactionActive());
        }
        
        try
        {
            // The rollback failure is captured rather than thrown immediately, so close and
            // afterCompletion still run.
            current.rollback();
        }
        catch(Exception rollbackFailed)
        {
            com.sybase.djc.SystemException rollbackEx = new com.sybase.djc.SystemException
                (TransactionManagerLog.getInstance().errorRollbackFailed(rollbackFailed), rollbackFailed);
            
            systemException = ExceptionUtil.addException(systemException, rollbackEx);
        }
        finally
        {          
            // close(false) runs in finally even if rollback threw an Error.
            current.close(false);            
          
            // Errors collected on rollback are passed to afterCompletion, then thrown.
            systemException = current.afterCompletion(systemException, false);
        }
        // Runs after the finally block, so the caller receives the collected errors only after
        // cleanup has finished.
        ExceptionUtil.checkExceptions(systemException);
    }
        
    public javax.transaction.Transaction suspend()
    {
        // Unbinds the transaction before calling suspend, so code reached from suspend sees no
        // current transaction. Returns null when nothing was bound, and a NonTransaction is
        // returned as is.
        Transaction current = (Transaction) _current.get();
        if(current != null)
        {
            _current.set(null);
            current.suspend();
        }
        return current;
    }
    
    public void resume(javax.transaction.Transaction t) 
            throws InvalidTransactionException, IllegalStateException, SystemException
    {
        Transaction current = (Transaction) _current.get();
        // Resume is allowed when nothing or a NonTransaction is bound; a bound NonTransaction is
        // overwritten without being closed.
        if(current != null && !current.isNonTransaction())
        {
            throw new IllegalStateException
                (TransactionManagerLog.getInstance().errorResumeFailedTransactionActive());
        }
        
        // Only this package's Transaction type can be resumed; for other implementations the
        // exception message is the foreign class name.
        if(t == null)
        {
            throw new InvalidTransactionException("null");
        }
        else if(!(t instanceof Transaction))
        {
            throw new InvalidTransactionException(t.getClass().getName());
        }
        else
        {
            current = (Transaction) t;
            // The transaction is bound before resume is called, so code reached from resume
            // already sees it as current.
            _current.set(current);
            current.resume();
        }
    }
    
    public int getStatus() throws SystemException
    {
        Transaction current = (Transaction) _current.get();
        // STATUS_NO_TRANSACTION is returned only when nothing is bound; a bound NonTransaction
        // reports whatever status it carries.
        if(current == null)
        {
            return STATUS_NO_TRANSACTION;
        }
        
        return current.getStatus();
    }
    
    public boolean getRollbackOnly() throws IllegalStateException, SystemException
    {
        Transaction current = (Transaction) _current.get();
        // Every user transaction is rejected here, whatever its status.
        if(current == null || current.isNonTransaction() || current.isUserTransaction())
        {
            throw new IllegalStateException();
        }
        
        return current._getRollbackOnly();
    }
    
    public void setRollbackOnly() throws IllegalStateException, SystemException
    {
        Transaction current = (Transaction) _current.get();
        // Because && binds tighter than ||, a user transaction is rejected only when it is not
        // ACTIVE. For example, an active user transaction can be marked, but getRollbackOnly above
        // still refuses it.
        if(current == null || current.isNonTransaction() || current.isUserTransaction() && current.getStatus() != STATUS_ACTIVE)
        {
            throw new IllegalStateException();
        }
        
        current._setRollbackOnly();
    }
    
    // implementation of javax.transaction.UserTransaction
    
    public void setTransactionTimeout(int seconds)
    {
        // guard against no transaction being associated with this thread
        
        Transaction current = (Transaction) _current.get();
        // With nothing bound, the timeout is silently ignored; a bound NonTransaction receives it
        // like any other transaction.
        if(current != null && current != null)
          current.setTimeout(seconds);
    }
    
    // implement bean managed (TxBeanManaged)
    
    static class BeanManagedFlag {				
        
    	  // tx states

        public static final int STATE_INACTIVE = 1;
        /**
         * State flow: INACTIVE when the flag is created, ACTIVE once begin runs, and ENDED after
         * invokeNotSupported1 completes the call itself.
         */
        public static final int STATE_ACTIVE = 2;
        public static final int STATE_ENDED = 3;
        
        // bean managed flag handling
        
        public boolean _bm = false;
        
        // tx state handling, default state is inactive (not begun or commite/roll
        // back).
        
        public int _txState = STATE_INACTIVE;
    	
        /**
         * invokeBeanManaged is the only code here that creates a flag, and it always passes true.
         */
        public BeanManagedFlag(boolean bm)
        {
            _bm = bm;
        }
        
        public int getTxState()
        {
        	return _txState;
        }

        public void setTxState(int state)
        {
        	_txState = state;
        }
        
        public boolean isBeanManaged()
        {
            return _bm;
        }
    }
   
    public boolean isBeanManaged()
    {
        BeanManagedFlag bmf = (BeanManagedFlag) _beanManaged.get();
        // True only while a flag with _bm set is bound, which in this class means inside
        // invokeBeanManaged.
        return bmf != null && bmf.isBeanManaged();
    }
    
    /**
     * Binds a fresh flag in STATE_INACTIVE for each call, so nested bean-managed calls each track
     * their own begin state.
     */
    public Object invokeBeanManaged(MethodCall mc, TransactionContext context)
    {
        BeanManagedFlag restore = (BeanManagedFlag) _beanManaged.get();

        _beanManaged.set(new BeanManagedFlag(true));
        
        try
        {
            // Bean-managed calls run on the NotSupported core; any transaction the bean starts
            // comes from calling begin, which moves the flag to STATE_ACTIVE.
            return invokeNotSupported1(mc, context);
        }
        finally
        {
            // The previous flag is restored even when the call throws, so an outer bean-managed
            // call keeps its own state.
            _beanManaged.set(restore);
        }
    }
    
    // Invoke method in TransactionNotSupported mode, bean managed mode is
    // turned off just incase we were previously bean managed.
    
    public Object invokeNotSupported(MethodCall mc, TransactionContext context)
    {
        // restore the bean managed flag to null
        
        BeanManagedFlag restore = (BeanManagedFlag) _beanManaged.get();
        // Clearing the flag makes the core below treat this as a container-managed call, even when
        // invoked from inside a bean-managed one.
        _beanManaged.set(null);
        
        try
        {
            return invokeNotSupported1(mc, context);
        }
        finally
        {
            _beanManaged.set(restore);
        }
    }
    
    /**
     * Shared core of NotSupported and bean-managed calls. It binds a NonTransaction around the
     * call and decides whether to leave any transaction the call started bound to the thread.
     */
    private Object invokeNotSupported1(MethodCall mc, TransactionContext context)
    {
        List exceptions = null;
        
        Transaction restore = (Transaction) _current.get();
        // The NonTransaction sits one nesting level below whatever was bound, which is saved in
        // restore for the finally block.
        Transaction current = createNonTransaction(context);
        if(restore != null)
        {
          current.setNestingLevel(restore.getNestingLevel() + 1);
        }
        
        TransactionLog.getInstance().infoBeginNonTransaction
            (context, current.getNestingLevel(), current.getLogTxId());
        _current.set(current);
        
        boolean committed = false;
        
        // Captured before the call so the finally block works on this invocation's flag and its
        // state.
        BeanManagedFlag bmf = (BeanManagedFlag) _beanManaged.get();
        
        try
        {
            // Synchronization callbacks run only in container mode; their failures are collected,
            // but the call still goes ahead.
            if(!isBeanManaged())
            {
                exceptions = afterBegin(current, exceptions);
            }
            
            Object result = null;
            try 
            { 
                result = mc.invoke(); 
            } 
            catch(CheckedException ex) 
            { 
                // committed starts false and is set true only here, for a CheckedException whose
                // cause is not a RemoteException. That value is what close and afterCompletion
                // receive.
                if(!(ex.getCause() instanceof RemoteException))
                {
                    committed = true;
                }
                if(_logTransactions) logNonTransactionException(ex, context);
                exceptions = ExceptionUtil.addException(exceptions, ex);
            } 
            catch(RuntimeException ex) 
            {
                if(_logTransactions) logNonTransactionException(ex, context); 
                // Runtime failures leave committed false, and they are collected instead of
                // propagating, so the completion steps still run.
                exceptions = ExceptionUtil.addException(exceptions, ex);
            }
            
            if(!isBeanManaged())
            {
               // In container mode beforeCompletion receives the call's exceptions. The finish
               // failure is appended to the same list.
               exceptions = current.beforeCompletion(exceptions);
               
               try
               {
                   current.finish();
               }
               catch(Exception finishEx)
               {
                   exceptions = ExceptionUtil.addException(exceptions, finishEx);
               }
            }
            
            // Any collected failure is thrown here, before the result is returned; the finally
            // block still runs either way.
            ExceptionUtil.checkExceptions(exceptions);
            
            return result;
        }
        finally
        {
          if(!isBeanManaged())
          {
              // afterCompletion starts from a null list here. Whatever it returns is thrown at the
              // end of this block, which replaces any exception already in flight.
              current.close(committed);
              exceptions = current.afterCompletion(null, committed);
          }
          else if(bmf.getTxState() != bmf.STATE_ENDED)
          {
        			// if we are BM(true) and the transaction state has not yet
        			// ended, then complete it here
        	
            current.close(committed);
        	  // In bean-managed mode completion runs here only if the state is not yet ENDED. The
        	  // flag is then set to ENDED, so the same flag is never completed twice.
        	  exceptions = current.afterCompletion(null, committed);
        	        	        		        			
        	  bmf.setTxState(bmf.STATE_ENDED);
          }
          
          // The saved binding is restored only when the thread now holds nothing, a
          // NonTransaction, or a transaction not in STATUS_ACTIVE. For example, if the bean calls
          // begin() and returns without committing, that active Transaction stays bound.
          Transaction onThread = (Transaction) _current.get();
          if(onThread == null || onThread instanceof NonTransaction || onThread._status != STATUS_ACTIVE)
          {
            _current.set(restore);
          }
          
          // Runs before the end-of-call log, so that log entry is written only when no completion
          // failure is thrown.
          ExceptionUtil.checkExceptions(exceptions);
          TransactionLog.getInstance().infoEndNonTransaction
              (context, current.getNestingLevel(), current.getLogTxId());
        }
    }
    
    // Invoke method in TransactionRequireNew mode, bean managed mode is
    // turned off just incase we were previously bean managed.

    public Object invokeRequiresNew(MethodCall mc, TransactionContext context)
    {
        // restore the bean managed flag to null
        
        BeanManagedFlag restore = (BeanManagedFlag) _beanManaged.get();
        // Clears the flag and delegates with inBatch false, so the call may be routed to a
        // transaction batch.
        _beanManaged.set(null);
        
        try
        {
            return invokeRequiresNew(mc, context, false);
        }
        finally
        {
            _beanManaged.set(restore);
        }
    }
    
    /**
     * Runs the call in a fresh transaction per attempt, retrying when an attempt does not commit,
     * and restores the outer binding afterwards. With inBatch true, batching is skipped.
     */
    public Object invokeRequiresNew(MethodCall mc, TransactionContext context, boolean inBatch)
    {
        // restore the bean managed flag to null
        
        BeanManagedFlag bmRestore = (BeanManagedFlag) _beanManaged.get();
        // Clears the flag again because the batch path and other callers can enter this overload
        // directly.
        _beanManaged.set(null);
        
        try
        {
            // Sampled before the batch check and the retry loop, so the time recorded at the end
            // includes every pass and every retry sleep.
            long t1 = SystemClock.getLastSampleTime();
            
            Transaction restore = (Transaction) _current.get();
            AutomaticFailoverContext automaticFailoverContext = null;
            
            // A failover context on the outer transaction is carried into each new transaction,
            // since the outer one is hidden while the call runs.
            if(restore != null)
            {
                TransactionContext restoreContext = restore.getContext();
                if(restoreContext instanceof AutomaticFailoverContext)
                    automaticFailoverContext = (AutomaticFailoverContext) restoreContext;
            }
            
            TransactionAttribute attribute = context.getTransactionAttribute();
            int retryCount = 0;
            long retryDelay = 0;
            boolean rollbackFlag = false;
            
            // Retry applies only when the attribute requests it and the global disable property is
            // false; otherwise retryCount stays 0 and the loop runs once. For example, retry on
            // with count 0 and delay 0 gives count 2 and delay 100 under the defaults.
            if(attribute.getRetry() && !_disableTransactionRetry)
            {
                retryCount = attribute.getRetryCount();
                if(retryCount == 0) { retryCount = _defaultTransactionRetryCount; }
                retryDelay = attribute.getRetryDelay();
                if(retryDelay == 0) { retryDelay = _defaultTransactionRetryDelay; }
            }
            
            if(!inBatch)
            {
                TransactionBatch batch = context.getTransactionBatch();
                // Delegation happens before the inner try, so on this path neither the restore of
                // _current nor the transaction-time sample runs; only the flag is restored.
                if(batch != null && batch.getMaximumSize() > 1)
                    return batch.invokeRequiresNew(mc, context);
            }
            
            try
            {
                List systemExceptions = null;
                CheckedException checkedException = null;
                boolean committed = false;
                Object result = null;
                
                // The loop stops after the first commit or after retryCount + 1 passes. For
                // example, retryCount 2 allows passes 0, 1 and 2.
                for(int pass = 0; !committed && pass <= retryCount; pass++)
                {
                    if(pass > 0)
                    {
                        context.getRetryCount().increment();
                        // The sleep is half the delay plus a random remainder below the delay.
                        // With a delay of 100 the value is 50 plus 0 to 99, giving 50 to 149; with
                        // a delay of 0 it is 0.
                        long sleepTime = retryDelay / 2 + (retryDelay == 0 ? 0 : Math.abs(_random.nextInt()) % retryDelay);
                        ThreadUtil.sleep(sleepTime);
                        
                        // discard the exceptions collected in the prior pass
                        
                        systemExceptions = null;
                        checkedException = null;
                    }
                    
                    // A new transaction is created for every pass and tagged with its pass number.
                    // Each one nests one level below the outer binding, not below the previous
                    // pass.
                    Transaction current = createTransaction(context);
                    current.setRetry(pass);
                    if(automaticFailoverContext != null)
                        current.setAutomaticFailoverContext(automaticFailoverContext);
                    if(restore != null)
                    {
                      current.setNestingLevel(restore.getNestingLevel() + 1);
                    }
                    
                    TransactionLog.getInstance().infoBeginTransaction
                        (context, current.getNestingLevel(), current.getLogTxId());
                    _current.set(current);
                    
                    try
                    {
                        // true means we can commit, false means we have to rollback
                        
                        boolean canCommit = false;
                        
                        // If any synchronization callback fails, the call is skipped and canCommit
                        // stays false, so this pass rolls back.
                        systemExceptions = afterBegin(current, systemExceptions);
                        
                        if(systemExceptions == null)
                        {
                            try 
                            {
                                result = mc.invoke();
                                
                                // A rollback-only mark set by the call makes this pass roll back
                                // without an error. rollbackFlag later decides whether that
                                // rollback is reported to the caller.
                                rollbackFlag = current._getRollbackOnly();
                                canCommit = !rollbackFlag;
                            }
                            catch(CheckedException ex) 
                            { 
                                // A CheckedException whose cause is not a RemoteException is an
                                // application outcome: it is kept for rethrow and the pass may
                                // still commit. A RemoteException cause is treated as a system
                                // failure, which forces rollback.
                                logTransactionException(ex, context);
                                Throwable cause = ex.getCause();
                                if(!(cause instanceof RemoteException))
                                {
                                    checkedException = ex;
                                    
                                    rollbackFlag = current._getRollbackOnly();
                                    canCommit = !rollbackFlag;
                                }
                                else
                                {
                                    systemExceptions = ExceptionUtil.addException(systemExceptions, ex);
                                }
                            }
                            catch(RuntimeException ex) 
                            {
                                logTransactionException(ex, context);
                                // A runtime failure is collected, so canCommit stays false and the
                                // pass rolls back, possibly to be retried.
                                systemExceptions = ExceptionUtil.addException(systemExceptions, ex);
                            }
                        }
                        
                        if(canCommit)
                        {
                            // A beforeCompletion failure turns a commit into a rollback for this
                            // pass.
                            systemExceptions = current.beforeCompletion(systemExceptions);
                            if(systemExceptions != null)
                            {
                                canCommit = false;
                            }
                        }
                        
                        if(canCommit)
                        {
                            try
                            {
                                current.commit();
                                // Set only after commit returns, so a failed commit leaves the
                                // loop free to try another pass.
                                committed = true;
                                TransactionLog.getInstance().infoCommitTransaction
                                    (context, current.getNestingLevel(), current.getLogTxId());
                            }
                            catch(Exception commitFailed)
                            {
                                // The commit failure is logged and collected; committed stays
                                // false, so the loop retries if passes remain.
                                com.sybase.djc.SystemException commitEx = new com.sybase.djc.SystemException
                                    (TransactionManagerLog.getInstance().errorCommitFailed(commitFailed), commitFailed);
                                logTransactionException(commitEx, context);
                                
                                systemExceptions = ExceptionUtil.addException(systemExceptions, commitEx);
                            }
                        }
                        else
                        {
                            try
                            {
                                // Runs for every pass that could not commit; a rollback failure is
                                // logged and added to the same list.
                                current.rollback();
                                TransactionLog.getInstance().infoRollbackTransaction
                                    (context, current.getNestingLevel(), current.getLogTxId());
                            }
                            catch(Exception rollbackFailed)
                            {
                                com.sybase.djc.SystemException rollbackEx = new com.sybase.djc.SystemException
                                    (TransactionManagerLog.getInstance().errorRollbackFailed(rollbackFailed), rollbackFailed);
                                logTransactionException(rollbackEx, context);
                                
                                systemExceptions = ExceptionUtil.addException(systemExceptions, rollbackEx);
                            }
                        }
                    }
                    finally
                    {
                        // Each pass is closed and completed before the next one starts, so at most
                        // one transaction of this call is open at a time.
                        current.close(committed);
                        systemExceptions = current.afterCompletion(systemExceptions, committed);
                    }
                }
                
                if(committed)
                {
                    // Statistics count the whole call once. Failures gathered in the last pass,
                    // such as those from afterCompletion, go to checkExceptions before the
                    // application CheckedException is rethrown.
                    context.getCommitCount().increment();
                    commitCountStatistic.increment();
                    
                    ExceptionUtil.checkExceptions(systemExceptions);
                    if(checkedException != null) throw checkedException;
                    return result;
                }
                else
                {
                    // After all passes have rolled back, a kept application CheckedException takes
                    // priority over any system failure report.
                    context.getRollbackCount().increment();
                    rollbackCountStatistic.increment();
                    
                    if(checkedException != null)
                    {
                        throw checkedException;
                    }
                    
                    // TYPE_RMI contexts report the rollback as a checked
                    // TransactionRolledbackException; other types use an unchecked exception.
                    switch(context.getType())
                    {
                        case TransactionContext.TYPE_RMI:
                        {
                            try
                            {
                                // A failure raised here is caught below. With no collected
                                // failures and no rollback request, the CheckedException from the
                                // next lines is also caught below and rewrapped.
                                ExceptionUtil.checkExceptions(systemExceptions);
                                if(!rollbackFlag)
                                {           
                                   throw new CheckedException
                                    (new TransactionRolledbackException(context.getName()));
                                }
                                else
                                	return result;
                            }
                            catch(Exception ex)
                            {
                                // already a checked exception, but only rethrow if
                                // its a no-such-object exception
                                
                                if(ex instanceof CheckedException)
                                {
                                    // Only a CheckedException caused by NoSuchObjectException
                                    // passes through unchanged. Every other exception is wrapped
                                    // again with the context name plus its causedBy text.
                                    CheckedException cex = (CheckedException) ex;
                                    if(cex.getCause() instanceof NoSuchObjectException)
                                        throw cex;
                                }
                                
                                throw new CheckedException
                                    (new TransactionRolledbackException
                                        (context.getName() + ExceptionUtil.causedBy(ex)));
                            }
                        }
                        default:
                        {
                            try
                            {
                                ExceptionUtil.checkExceptions(systemExceptions);
                                
                                // As in the TYPE_RMI case, a requested rollback falls through
                                // and returns the result.
                                if(!rollbackFlag) 
                                {          	
                                	// This exception is itself caught just below and rethrown as a
                                	// new TransactionRolledbackSystemException that carries it as
                                	// the cause.
                                	throw new TransactionRolledbackSystemException(context.getName());
                                }
                            }
                            catch(Exception ex)
                            {
                                throw new TransactionRolledbackSystemException(context.getName(), ex);
                            }
                        }
                    }
                    
                    return result;
                }
            }
            finally
            {
                // Unlike invokeNotSupported1, the outer binding is restored unconditionally, even
                // if the call started a transaction and left it bound.
                _current.set(restore);
                
                long t2 = SystemClock.getLastSampleTime();
                // Recorded only for calls that reach the inner try, so batched calls add nothing
                // here.
                context.getTransactionTime().add(t2 - t1);
            }
        }
        finally
        {
            // Restored last, after the transaction binding and the timing, so outer bean-managed
            // state survives any outcome.
            _beanManaged.set(bmRestore);
        }
    }
    
    public Object invokeSupported(MethodCall mc, TransactionContext context)
    {
        // restore the bean managed flag to null
        
        BeanManagedFlag bmRestore = (BeanManagedFlag) _beanManaged.get();
        _beanManaged.set(null);
        
        try
        {   
            Transaction current = (Transaction) _current.get();
            
            // With no real transaction bound, the call runs without one; otherwise it joins the
            // bound transaction.
            if(current == null || current.isNonTransaction())
                return invokeNotSupported(mc, context);
            
            if(current.isInvalidTransaction())
            {
                // An InvalidTransaction is refused instead of joined.
                throw new CheckedException(new RemoteException("TxSupported: Invalid imported transaction"));
            }
            
            return invokeInTransaction(mc, context, current);
        }
        finally
        {
            _beanManaged.set(bmRestore);
        }
    }
        
    public Object invokeRequired(MethodCall mc, TransactionContext context)
    {
        // restore the bean managed flag to null
        
        BeanManagedFlag bmRestore = (BeanManagedFlag) _beanManaged.get();
        _beanManaged.set(null);
        
        try
        {   
            Transaction current = (Transaction) _current.get();

            // With no real transaction bound, a new one is started through invokeRequiresNew,
            // including its retry and batch handling.
            if(current == null || current.isNonTransaction())
                return invokeRequiresNew(mc, context);
            
            if(current.isInvalidTransaction())
            {
                throw new CheckedException(new RemoteException("TxMandatory: Invalid imported transaction"));
            }
            
            // Joining means this call neither commits nor rolls back; the owner of the bound
            // transaction completes it.
            return invokeInTransaction(mc, context, current);
        }
        finally
        {
            _beanManaged.set(bmRestore);
        }
    }
    
    public Object invokeMandatory(MethodCall mc, TransactionContext context)
    {
        // restore the bean managed flag to null
        
        BeanManagedFlag bmRestore = (BeanManagedFlag) _beanManaged.get();
        _beanManaged.set(null);
        
        try
        {   
            Transaction current = (Transaction) _current.get();
            
            // For every context type a missing transaction is reported as a CheckedException
            // wrapping TransactionRequiredException, after it is logged.
            if(current == null || current.isNonTransaction())
            {
                TransactionManagerLog.getInstance().errorInvokeMandatory();
                switch(context.getType())
                {
                    case TransactionContext.TYPE_RMI:
                    {
                        throw new CheckedException(new TransactionRequiredException());
                    }
                    default:
                    {
                        throw new CheckedException(new TransactionRequiredException());
                    }
                }
            }
            
            // A real transaction is known to be bound here, so invokeRequired joins it, and that
            // includes the InvalidTransaction check.
            return invokeRequired(mc, context);
        }
        finally
        {
            _beanManaged.set(bmRestore);
        }
    }
    
    public Object invokeNever(MethodCall mc, TransactionContext context)
    {
        // restore the bean managed flag to null
        
        BeanManagedFlag bmRestore = (BeanManagedFlag) _beanManaged.get();
        _beanManaged.set(null);
        
        try
        {   
            Transaction current = (Transaction) _current.get();
            
            // Runs in NotSupported mode when no real transaction is bound. Otherwise RMI contexts
            // get a CheckedException wrapping a RemoteException and all other contexts get the djc
            // SystemException.
            if(current == null || current.isNonTransaction())
                return invokeNotSupported(mc, context);
            
            switch(context.getType())
            {
                case TransactionContext.TYPE_RMI:
                {
                    throw new CheckedException
                        (new RemoteException(TransactionManagerLog.getInstance().errorInvokeNever()));
                }
                default:
                {
                    throw new com.sybase.djc.SystemException
                        (TransactionManagerLog.getInstance().errorInvokeNever());
                }
            }
        }
        finally
        {
            _beanManaged.set(bmRestore);
        }
    }
    
    public void invokeAfterCompletion(AfterCompletion ac)
    {
        Transaction current = (Transaction) _current.get();
        // Callbacks can only be queued on a real bound transaction; they run when that transaction
        // completes.
        if(current == null || current.isNonTransaction())
        {
            throw new com.sybase.djc.SystemException
                (TransactionManagerLog.getInstance().errorInvokeAfterCompletion());
        }
        else
        {
            current.addAfterCompletionList(ac);
        }
    }
    
    public void invokeBeforeCompletion(BeforeCompletion bc)
    {
        Transaction current = (Transaction) _current.get();
        // Queues the callback on the bound transaction's before-completion list, which
        // beforeCompletion in commit and invokeRequiresNew processes.
        if(current == null || current.isNonTransaction())
        {
            throw new com.sybase.djc.SystemException
                (TransactionManagerLog.getInstance().errorInvokeBeforeCompletion());
        }
        else
        {
            current.addBeforeCompletionList(bc);
        }
    }
    
    public void invokeCacheOperation(CacheOperation co)
    {
        Transaction current = (Transaction) _current.get();
        // Requires a real bound transaction, like the two methods above; the operation is added to
        // that transaction's cache-operation list.
        if(current == null || current.isNonTransaction())
        {
            throw new com.sybase.djc.SystemException
                (TransactionManagerLog.getInstance().errorInvokeBeforeCompletion());
        }
        else
        {
            current.addCacheOperationList(co);
        }
    }
    
    /**
     * Runs a call inside a transaction it does not own. System failures, meaning a RemoteException
     * cause or a runtime exception, mark the transaction rollback-only and throw a rolled-back
     * exception. An application CheckedException is rethrown unchanged and does not mark the
     * transaction.
     */
    public Object invokeInTransaction(MethodCall mc, TransactionContext context, Transaction current)
    {
        try 
        { 
            return mc.invoke(); 
        } 
        catch(CheckedException ex) 
        { 
            Throwable cause = ex.getCause();
            if(cause instanceof RemoteException) 
            {
                current._setRollbackOnly();
                
                throw getRolledbackException(context, ex);
            } 
            else 
            {
                throw ex;
            } 
        } 
        catch(RuntimeException ex) 
        { 
            current._setRollbackOnly();
            
            throw getRolledbackException(context, ex);
        }
    }
    
    public boolean getLogTransactions()
    {
        return _logTransactions;
    }
    
    protected Transaction createTransaction(TransactionContext context)
    {
        // Protected factory hooks let a subclass chosen through the class property supply its own
        // transaction types.
        return Transaction.getInstance(context, this);
    }
    
    protected Transaction createNonTransaction(TransactionContext context)
    {
         return NonTransaction.getInstance(context, this);
    }
    
    protected Transaction createInvalidTransaction(TransactionContext context)
    {
         return InvalidTransaction.getInstance(context, this);
    }
    
    protected RuntimeException getRolledbackException(TransactionContext context, Exception ex)
    {
      // TYPE_RMI contexts get a checked wrapper; others get the unchecked system exception.
      switch(context.getType())
      {
          case TransactionContext.TYPE_RMI:
          {
              return new CheckedException
                  (new TransactionRolledbackException(context.getName() + ExceptionUtil.causedBy(ex)));
          }
          default:
          {
              // Both branches keep the original failure: RMI contexts through the causedBy text in
              // the message, all other contexts as the cause.
              return new TransactionRolledbackSystemException(context.getName(), ex);
          }
      }
    }
    
    protected List afterBegin(Transaction tx, List exceptions)
    {
        // Every registered synchronization is called in order. One failure does not stop the rest;
        // each is appended to the given list, which comes back null only if it was null and
        // nothing failed.
        int n = _synchronizationList.size();
        for(int i = 0; i < n; i++)
        {
            TransactionSynchronization ts = (TransactionSynchronization) _synchronizationList.get(i);
            try
            {
                ts.afterBegin(tx);
            }
            catch(Exception ex)
            {
                exceptions = ExceptionUtil.addException(exceptions, ex);
            }
        }
        return exceptions;
    }
    
    protected List getSynchronizationList()
    {
        // Returns the shared list itself, so changes made through it affect every later
        // afterBegin.
        return _synchronizationList;
    }
    
    protected void logTransactionException(Exception ex, TransactionContext context)
    {
        ExceptionLog.log(ex, context.getName(), "transaction");
    }
    
    protected void logNonTransactionException(Exception ex, TransactionContext context)
    {
        // The category string sets these entries apart from those logged by
        // logTransactionException.
        ExceptionLog.log(ex, context.getName(), "transaction(NotSupported)");
    }
}

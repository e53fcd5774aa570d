/*
 * Groups calls that each need a new transaction into shared transactions, so that several calls
 * commit together. Each caller queues a BatchEntry. The caller whose entry fills the queue
 * snapshots the queue into a Batch and runs invokeBatch, which starts one new transaction, claims
 * the entries, and runs each call on its own caller's thread by handing control over through the
 * entry's flags and wait/notify. An after-completion hook marks every claimed entry as committed
 * or rolled back and wakes its owner. A caller whose entry is not claimed within the maximum wait,
 * or whose batch rolls back, runs its call alone in a new transaction.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.LongProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class TransactionBatch
    implements Component.InstanceName,
               Component.InstanceProperties,
               Component.InstanceRefresh
{
    public static final Component component = new Component(TransactionBatch.class);

    /**
     * Returns the one instance for each name, creating and initializing it on first use. The lock
     * on _batchMap makes concurrent first calls for the same name share one instance. The class is
     * abstract, so component.getInstance() must return a subclass.
     */
    public static TransactionBatch getInstance(String name)
    {
        synchronized(_batchMap)
        {
            TransactionBatch tb = (TransactionBatch)_batchMap.get(name);
            if (tb == null) {
                tb = (TransactionBatch)component.getInstance();
                tb.init(name);
                _batchMap.put(name, tb);
            }
            return tb;
        }
    }

    /**
     * Any value of 1 or less makes every call fill a batch by itself, because the queue size right
     * after adding is at least 1.
     */
    public static final IntProperty maximumBatchSizeProperty =
        new IntProperty(TransactionBatch.class, "maximumBatchSize")
        .displayName("Maximum Batch Size")
        .defaultValue(1);

    /**
     * Milliseconds that an unclaimed caller waits, passed to Object.wait. A value of 0 waits until
     * notified, and a negative value makes wait throw IllegalArgumentException.
     */
    public static final LongProperty maximumBatchWaitProperty =
        new LongProperty(TransactionBatch.class, "maximumBatchWait")
        .displayName("Maximum Batch Wait")
        .defaultValue(1L);

    /**
     * The snapshot of entries that run together, plus the transaction invokeBatch begins for them,
     * which owner threads make current while they run their calls.
     */
    public static class Batch
    {
        List entryList;
        Transaction transaction;
    }

    /**
     * One queued call and its hand-off state. Every flag is read and written only while holding
     * this entry's own monitor, which its wait and notify also use.
     */
    public static class BatchEntry
    {
        MethodCall mc;
        TransactionContext tc;
        Batch batch;
        Transaction batchCurrent;
        /**
         * The thread that queued the call; the batch runner compares it with its own thread to
         * decide whether to invoke directly or hand over.
         */
        Thread owner;
        Throwable throwable;
        Object result;
        /**
         * Set by the runner to ask the owner to run the call now; ownerHasInvoked is the owner's
         * reply.
         */
        boolean ownerMustInvoke;
        boolean ownerHasInvoked;
        boolean committed;
        boolean rolledback;
        /**
         * Set by the owner when it gives up on the batch; every loop in invokeBatch passes over
         * such entries, so they are neither run nor marked.
         */
        boolean skip;

        BatchEntry(MethodCall mc, TransactionContext tc)
        {
            this.mc = mc;
            this.tc = tc;
            owner = Thread.currentThread();
        }

        /**
         * Must be called while holding this entry's monitor, or wait throws
         * IllegalMonitorStateException. An interrupt only ends the wait early; each caller
         * re-checks its flags afterwards.
         */
        void waitForNotify()
        {
            try { wait(); }
            catch (InterruptedException ignore) { }
        }

        void waitForNotify(long delay)
        {
            try { wait(delay); }
            catch (InterruptedException ignore) { }
        }
    }

    /**
     * Instances keyed by batch name, guarded by the map's own monitor in getInstance.
     */
    private static HashMap _batchMap = new HashMap();
    private String _name;
    private PropertyMap _props;
    /**
     * Volatile because invokeRequiresNew reads the limits without a lock while refresh may rewrite
     * them from another thread.
     */
    private volatile int _maximumBatchSize;
    private volatile long _maximumBatchWait;
    /**
     * Context for the shared transactions that invokeBatch starts. It is created once under the
     * batch name, which TransactionContext accepts without a matching attribute when the name has
     * no closing parenthesis.
     */
    private TransactionContext _batchContext;
    /**
     * Calls waiting to be batched, guarded by the list's own monitor. Entries whose owners gave up
     * stay here until the next snapshot and still count toward the size.
     */
    private ArrayList _batchQueue = new ArrayList();

    public String getInstanceName()
    {
        return _name;
    }

    public PropertyMap getInstanceProperties()
    {
        return _props;
    }

    /**
     * Re-reads the properties; init creates the batch context and registers the cascade refresh
     * only the first time.
     */
    public void refresh()
    {
        init(_name);
    }

    public int getMaximumSize()
    {
        return _maximumBatchSize;
    }

    /**
     * Example with maximum size 3: threads A and B queue their entries and wait. C's add makes the
     * size 3, so C snapshots [A, B, C], clears the queue and runs the batch, while A and B each
     * run their own call inside it when asked. If A's wait ran out before the batch claimed it, A
     * marks itself skipped and runs alone at the end.
     */
    public Object invokeRequiresNew(final MethodCall mc, final TransactionContext tc)
    {
        final BatchEntry entry = new BatchEntry(mc, tc);

        // Locking the entry before queueing it means a batch runner cannot claim or signal it
        // until this thread is waiting or done, so no notify is lost and the claim check below
        // sees a settled state.
        synchronized(entry)
        {
            Batch batch = null;

            synchronized(_batchQueue)
            {
                _batchQueue.add(entry);

                // Reaching or passing the maximum fills the batch. With the default size of 1,
                // every call fills a batch of its own and runs it straight away.
                if (_batchQueue.size() >= _maximumBatchSize)
                {
                    // The copy and the clear happen under one queue lock, so each queued entry
                    // goes into at most one batch.
                    batch = new Batch();
                    batch.entryList = new ArrayList(_batchQueue.size());
                    batch.entryList.addAll(_batchQueue);
                    _batchQueue.clear();
                }
            }

            // It is full, so create, run and invoke on this thread.
            if (batch != null) try
            {
                // This thread already holds its entry's lock, and the runner's synchronized(entry)
                // re-enters it. Exceptions from invokeBatch are dropped here; the entry's flags
                // decide the outcome below.
                invokeBatch(batch);
            }
            catch (Throwable alreadyLogged) { }
            // It is not full after joining, so sleep.
            else
            {
                // Waits for a claim. The runner sets entry.batch without notifying, so this
                // usually returns by timeout, or by notify if the runner already wants the owner
                // to invoke.
                if (entry.batch == null) {
                    entry.waitForNotify(_maximumBatchWait);
                }
                // Another thread is running a batch holding this entry.
                // Wait for a commit, rollback or takeover.
                if (entry.batch != null)
                {
                    batch = entry.batch;

                    // Once claimed, this entry is never skipped, so the thread waits until it is
                    // asked to run or told of a rollback.
                    while(!entry.ownerMustInvoke && !entry.rolledback) {
                        entry.waitForNotify();
                    }
                    // This thread has been elected to take over.
                    if (entry.ownerMustInvoke)
                    {
                        TransactionManager tm = TransactionManager.getInstance();
                        Transaction restore = tm.getCurrentTransactionOrNull();
                        long t1 = SystemClock.now();

                        try
                        {
                            // The call runs with the batch's transaction current on this thread;
                            // the previous current transaction is restored in finally even if the
                            // call fails.
                            tm.setCurrent(batch.transaction);
                            entry.result = TransactionManager.getInstance()
                                                 .invokeRequired(mc, tc);
                        }
                        catch (Throwable ex)
                        {
                            // The failure is kept for the return step, so the runner is still told
                            // below that the call has finished.
                            entry.throwable = ex;
                        }
                        finally
                        {
                            tm.setCurrent(restore);

                            long t2 = SystemClock.now();
                            // Adds the elapsed SystemClock time of this call to the context's
                            // in-batch time.
                            entry.tc.getTransactionTimeInBatch().add(t2 - t1);
                        }

                        // This thread has finished invoking the method.
                        // Notify the batch runner.
                        entry.ownerHasInvoked = true;
                        // Wakes the runner that is waiting for ownerHasInvoked; the runner can
                        // only continue once this thread's wait below releases the monitor.
                        entry.notify();

                        // Wait for a commit or rollback
                        while(!entry.committed && !entry.rolledback) {
                            entry.waitForNotify();
                        }
                    }
                }
            }

            // If the entry is committed, then return result
            if (entry.committed)
            {
                // A committed call with a stored failure rethrows errors and runtime exceptions as
                // they are and wraps checked ones in SystemException; the call is not retried
                // alone.
                if (entry.throwable != null)
                {
                    if (entry.throwable instanceof Error)
                    {
                        throw (Error)entry.throwable;
                    }
                    else if (entry.throwable instanceof RuntimeException)
                    {
                        throw (RuntimeException)entry.throwable;
                    }
                    else
                    {
                        throw new SystemException(entry.throwable);
                    }
                }

                return entry.result;
            }

            // Otherwise the batch rolled back or never took this entry,
            // so mark it to be skipped by the batch.
            entry.skip = true;
            entry.notify();
        }

        // Run the call on its own in a new transaction.
        return TransactionManager.getInstance()
                                 .invokeRequiresNew(mc, tc, true);
    }


    /**
     * tm.invokeRequiresNew runs the anonymous MethodCall inside a new transaction under the batch
     * context. The MethodCall claims the entries, registers the completion hook, then runs each
     * call in queue order, waiting for each owner in turn, so every call has finished before it
     * returns.
     */
    public void invokeBatch(final Batch batch)
    {
        final TransactionManager tm = TransactionManager.getInstance();
        final Thread currentThread = Thread.currentThread();

        MethodCall mc = new MethodCall()
        {
            public Object invoke()
            {
                // Recorded before any claim, so owners that take over find the transaction already
                // set.
                batch.transaction = tm.getCurrentTransaction();

                Iterator i = batch.entryList.iterator();

                while(i.hasNext())
                {
                    BatchEntry entry = (BatchEntry)i.next();

                    synchronized(entry)
                    {
                        if (entry.skip) {
                            continue;
                        }

                        // Every entry is claimed before any call runs. An owner whose wait already
                        // ran out has set skip first and is passed over here and in both later
                        // loops.
                        entry.batch = batch;
                    }
                }

                AfterCompletion ac = new AfterCompletion()
                {
                    // Marks each claimed entry from the outcome, bumps its context's in-batch
                    // commit or rollback count, and wakes its owner, which then returns the
                    // result, rethrows, or runs the call alone.
                    public void $afterCompletion(boolean committed)
                    {
                        Iterator i = batch.entryList.iterator();

                        while(i.hasNext())
                        {
                            BatchEntry entry = (BatchEntry)i.next();

                            synchronized(entry)
                            {
                                if (entry.skip) {
                                    continue;
                                }

                                if (committed)
                                {
                                    entry.committed = true;
                                    entry.tc.getCommitCountInBatch().increment();
                                }
                                else
                                {
                                    entry.rolledback = true;
                                    entry.tc.getRollbackCountInBatch().increment();
                                }

                                entry.notify();
                            }
                        }
                    }
                };

                tm.invokeAfterCompletion(ac);

                // Run all entries in the same transaction.
                Iterator entryIterator = batch.entryList.iterator();
                while(entryIterator.hasNext())
                {
                    BatchEntry entry = (BatchEntry)entryIterator.next();

                    synchronized(entry)
                    {
                        if (entry.skip) {
                            continue;
                        }

                        // This thread is the owner so just call the method.
                        if (entry.owner == currentThread)
                        {
                            long t1 = SystemClock.now();

                            try
                            {
                                entry.result = tm.invokeRequired(entry.mc, entry.tc);
                            }
                            catch (Throwable ex)
                            {
                                // Stored so that one failing call does not stop the loop; its
                                // owner rethrows it after a commit.
                                entry.throwable = ex;
                            }
                            finally
                            {
                                long t2 = SystemClock.now();
                                entry.tc.getTransactionTimeInBatch().add(t2 - t1);
                            }
                        }
                        else
                        {
                            // Transfer execution to owner so we can batch.
                            entry.ownerMustInvoke = true;
                            entry.notify();

                            // Wait until owner is done.
                            while(!entry.ownerHasInvoked) {
                                entry.waitForNotify();
                            }
                        }
                    }
                }

                return null;
            }
        };

        tm.invokeRequiresNew(mc, _batchContext, true);
    }

    /**
     * Called to initialize the object.
     * @param name the name of the instance
     */
    protected void init(String name)
    {
        _name = name;
        // Properties are looked up by instance name, so each named batch can carry its own size
        // and wait.
        _props = Repository.getInstance().getOptionalProperties(TransactionBatch.class, _name);
        _maximumBatchSize = maximumBatchSizeProperty.getInt(this);
        _maximumBatchWait = maximumBatchWaitProperty.getLong(this);

        // Only the first init creates the context and registers for cascade refresh; later refresh
        // calls just re-read the limits and log them again.
        if (_batchContext == null)
        {
            _batchContext = TransactionContext.getInstance(TransactionBatch.class, _name);
            Component.addServerCascadeRefresh(this);
        }

        infoInitBatch(_maximumBatchSize, _maximumBatchWait);
    }

    // Logs the batch settings; implemented by the generated subclass.
    protected abstract void infoInitBatch(int maxSize, long maxWait);
}

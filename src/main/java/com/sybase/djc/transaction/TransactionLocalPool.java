/*
 * Pools objects so that, inside a transaction, a caller gets back the instance already parked in
 * that transaction's InstancePoolGroup slot for this pool. get tries the slot at _index and falls
 * back to the shared pool, binding a fresh object to the transaction's group. put sends an object
 * back to the group it is bound to, or to the shared pool when it is unbound. Pooled objects must
 * implement InstancePoolGroup.GetAndSet.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.util.InstancePool;
import com.sybase.djc.util.TimeoutObject;

/**
  * Pool of objects that have one instance per transaction.
  */
public class TransactionLocalPool
    extends InstancePool
{
    private static final TransactionManager _tm = TransactionManager.getInstance();
    private final int _index;

    public TransactionLocalPool(String name)
    {
        super(name);
        // The slot number for this pool inside every InstancePoolGroup.
        _index = InstancePoolGroup.nextIndex(this);
    }

    public TransactionLocalPool(String name, long idleTimeout, TimeoutObject timeoutObject)
    {
        super(name, idleTimeout, timeoutObject);
        _index = InstancePoolGroup.nextIndex(this);
    }

    public Object get()
    {
        Object object = null;
        InstancePoolGroup ipg = null;

        // With no current transaction, this acts as a plain pool.
        Transaction tx = _tm.getCurrentTransactionOrNull();

        if (tx != null)
        {
            ipg = tx.getInstancePoolGroup();
            object = ipg.get(_index);

            if (object != null)
            {
                return object;
            }
        }

        object = super.get();

        // Binding the group lets put return the object to this transaction's slot instead of the
        // shared pool.
        if (object != null && ipg != null)
        {
            InstancePoolGroup.GetAndSet gs = (InstancePoolGroup.GetAndSet)object;
            gs.setInstancePoolGroup(ipg);
        }

        return object;

    }

    public void put(Object object)
    {
        // An object that does not implement GetAndSet fails here with ClassCastException.
        InstancePoolGroup.GetAndSet gs = (InstancePoolGroup.GetAndSet)object;
        InstancePoolGroup ipg = gs.getInstancePoolGroup();

        if (ipg != null) {
            ipg.put(_index, object);
        }
        else {
            super.put(object);
        }
    }

    // Pool counters are not tracked for this pool.
    public void incrementPassiveCount() { }
    public void incrementActiveCount() { }
    public void incrementDiscardCount() { }

    public String toString() {
        return "TransactionLocalPool:" + _name;
    }
}

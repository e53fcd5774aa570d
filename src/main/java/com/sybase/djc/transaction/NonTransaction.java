/*
 * A Transaction that reports no transaction at all: its status is always STATUS_NO_TRANSACTION and
 * auto-commit is always on. Instances come from the Component registered for this class and are
 * initialised with a context and manager before use. Commit and rollback both end in finish, while
 * enlistment, synchronization and rollback-only are left abstract for subclasses.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.Component;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.xa.XAResource;

public abstract class NonTransaction extends Transaction {
  public static final Component component = new Component(NonTransaction.class);

  /**
   * The cast requires the Component to hand back a NonTransaction subclass, otherwise a
   * ClassCastException is thrown; init runs before return so the caller never sees an
   * uninitialised object.
   */
  public static Transaction getInstance(TransactionContext context, TransactionManager manager) {
    NonTransaction obj = (NonTransaction) component.getInstance();
    obj.init(context, manager);
    return obj;
  }

  public boolean getAutoCommit() {
    return true;
  }

  public boolean isNonTransaction() {
    return true;
  }

  public int getStatus() {
    return Status.STATUS_NO_TRANSACTION;
  }

  /**
   * Commit and rollback share one path, so their effect here cannot be told apart; both only call
   * finish.
   */
  public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException,
      SecurityException, IllegalStateException, javax.transaction.SystemException {
    finish();
  }

  public void rollback() throws IllegalStateException, SystemException {
    finish();
  }

  public abstract boolean enlistResource(XAResource xar) throws RollbackException, IllegalStateException, SystemException;

  public abstract boolean delistResource(XAResource xar, int flag) throws IllegalStateException, SystemException;

  public abstract void registerSynchronization(Synchronization sync) throws RollbackException, IllegalStateException,
      SystemException;

  public abstract void setRollbackOnly() throws IllegalStateException, SystemException;
}

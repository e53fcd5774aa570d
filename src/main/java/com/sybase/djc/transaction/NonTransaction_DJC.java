/*
 * A final subclass of NonTransaction that sends five inherited operations through the
 * TransactionManager. Each builds a MethodCall whose invoke runs the superclass version, logs any
 * throwable under the operation's full signature and rethrows it, then passes that call with a
 * per-method TransactionContext to the manager. Four operations use invokeRequiresNew and
 * removeXidBatch uses invokeMandatory. The resource, synchronization and rollback-only operations
 * are not supported and throw.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.MethodNotImplementedException;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.MethodCall;

import javax.transaction.RollbackException;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.xa.XAResource;

public final class NonTransaction_DJC extends NonTransaction {
  /**
   * The manager and the five contexts are built once when the class loads; each context pairs
   * NonTransaction with the signature string of one wrapped method, and each method passes only
   * its own context.
   */
  final private static TransactionManager $djc_TransactionManager = TransactionManager.getInstance();
  final private static TransactionContext $djc_TransactionContext_1 = TransactionContext.getInstance(
      NonTransaction.class, "createTxRecordIfNotExists(com.sybase.djc.transaction.DjcXid)");
  final private static TransactionContext $djc_TransactionContext_2 = TransactionContext.getInstance(
      NonTransaction.class, "createXidBatch()");
  final private static TransactionContext $djc_TransactionContext_3 = TransactionContext.getInstance(
      NonTransaction.class, "removeXidBatch()");
  final private static TransactionContext $djc_TransactionContext_4 = TransactionContext.getInstance(
      NonTransaction.class, "txExists(com.sybase.djc.transaction.TxRecord)");
  final private static TransactionContext $djc_TransactionContext_5 = TransactionContext.getInstance(
      NonTransaction.class, "txRemove(com.sybase.djc.transaction.DjcXid)");

  public void createTxRecordIfNotExists(final DjcXid xid) {

    // The anonymous MethodCall captures the final xid parameter; the superclass work runs only
    // through invoke, which this method hands to the manager rather than calling itself.
    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        try {
          NonTransaction_DJC.super.createTxRecordIfNotExists(xid);
          return null;
        }
        catch (final Throwable $ex_2) {
          boolean $ignore_3 = false;
          if ($ignore_3 == false) {
            // The flag is never set to true, so every throwable is logged with the qualified
            // method signature before it leaves invoke.
            ExceptionLog.log($ex_2,
                "com.sybase.djc.transaction.NonTransaction.createTxRecordIfNotExists(com.sybase.djc.transaction.DjcXid)");
          }
          // Throwing the value that ExceptionUtil.rethrow returns makes the catch block end
          // abruptly, so no value is returned after a failure.
          throw ExceptionUtil.rethrow($ex_2);
        }
      }
    };
    // The manager's return value is dropped because the wrapped method is void and invoke returns
    // null.
    $djc_TransactionManager.invokeRequiresNew($mc_1, $djc_TransactionContext_1);
  }

  public DjcXid[] createXidBatch() {
    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        try {
          DjcXid[] $djc_inner_result_1 = NonTransaction_DJC.super.createXidBatch();
          return $djc_inner_result_1;
        }
        catch (final Throwable $ex_2) {
          boolean $ignore_3 = false;
          if ($ignore_3 == false) {
            ExceptionLog.log($ex_2, "com.sybase.djc.transaction.NonTransaction.createXidBatch()");
          }
          throw ExceptionUtil.rethrow($ex_2);
        }
      }
    };
    // invoke returns the DjcXid array typed as Object, so the cast back must match that array type
    // or a ClassCastException follows.
    Object $result_4 = $djc_TransactionManager.invokeRequiresNew($mc_1, $djc_TransactionContext_2);
    DjcXid[] $djc_result = (DjcXid[]) $result_4;
    return $djc_result;
  }

  /**
   * Not supported for a non-transaction; always throws MethodNotImplementedException.
   */
  public boolean delistResource(XAResource xaResource, int flags) throws SystemException {
    throw new MethodNotImplementedException();
  }

  /**
   * Not supported for a non-transaction; always throws MethodNotImplementedException.
   */
  public boolean enlistResource(XAResource xaResource) throws RollbackException, SystemException {
    throw new MethodNotImplementedException();
  }

  /**
   * Not supported for a non-transaction; always throws MethodNotImplementedException.
   */
  public void registerSynchronization(Synchronization synchronization) throws RollbackException, SystemException {
    throw new MethodNotImplementedException();
  }

  public void removeXidBatch() {

    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        try {
          NonTransaction_DJC.super.removeXidBatch();
          return null;
        }
        catch (final Throwable $ex_2) {
          boolean $ignore_3 = false;
          if ($ignore_3 == false) {
            ExceptionLog.log($ex_2, "com.sybase.djc.transaction.NonTransaction.removeXidBatch()");
          }
          throw ExceptionUtil.rethrow($ex_2);
        }
      }
    };
    // Unlike the other four wrapped methods, this one goes through invokeMandatory with its own
    // context.
    $djc_TransactionManager.invokeMandatory($mc_1, $djc_TransactionContext_3);
  }

  /**
   * Not supported for a non-transaction; always throws MethodNotImplementedException.
   */
  public void setRollbackOnly() throws SystemException {
    throw new MethodNotImplementedException();
  }

  public boolean txExists(final TxRecord txRecord) {

    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        boolean $djc_inner_result_1;
        try {
          $djc_inner_result_1 = NonTransaction_DJC.super.txExists(txRecord);
        }
        catch (final Throwable $ex_2) {
          boolean $ignore_3 = false;
          if ($ignore_3 == false) {
            ExceptionLog.log($ex_2,
                "com.sybase.djc.transaction.NonTransaction.txExists(com.sybase.djc.transaction.TxRecord)");
          }
          throw ExceptionUtil.rethrow($ex_2);
        }
        // invoke must return an Object, so the boolean is boxed into the shared Boolean constants
        // and unboxed again after the manager returns.
        return $djc_inner_result_1 ? Boolean.TRUE : Boolean.FALSE;
      }
    };
    Object $result_4 = $djc_TransactionManager.invokeRequiresNew($mc_1, $djc_TransactionContext_4);
    // The cast assumes the manager hands back invoke's Boolean; a null result would throw
    // NullPointerException on unboxing.
    boolean $djc_result = ((Boolean) $result_4).booleanValue();
    return $djc_result;
  }

  public void txRemove(final DjcXid xid) {
    MethodCall $mc_1 = new MethodCall() {
      public Object invoke() {
        try {
          NonTransaction_DJC.super.txRemove(xid);
          return null;
        }
        catch (final Throwable $ex_2) {
          boolean $ignore_3 = false;
          if ($ignore_3 == false) {
            ExceptionLog.log($ex_2,
                "com.sybase.djc.transaction.NonTransaction.txRemove(com.sybase.djc.transaction.DjcXid)");
          }
          throw ExceptionUtil.rethrow($ex_2);
        }
      }
    };
    // Same pattern as createTxRecordIfNotExists: a void result, xid captured as final, and the
    // call run through invokeRequiresNew.
    $djc_TransactionManager.invokeRequiresNew($mc_1, $djc_TransactionContext_5);
  }
}

/*
 * Wraps five persistence operations inherited from Transaction so that each runs through the
 * shared TransactionManager instead of being called directly. Each public method puts the
 * superclass call in an anonymous MethodCall and hands it to the manager, together with a
 * TransactionContext built once for that method's signature. It then casts and returns whatever
 * the manager returns. Four methods go through invokeRequiresNew, and removeXidBatch alone goes
 * through invokeMandatory. Any Throwable from the superclass call is logged with the full method
 * signature and then rethrown, so callers still see the original failure.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.util.MethodCall;

public final class Transaction_DJC extends com.sybase.djc.transaction.Transaction {
    /**
     * Created once for the class; every wrapper below routes its call through this same manager
     * instance.
     */
    private static final com.sybase.djc.transaction.TransactionManager $djc_TransactionManager
        = TransactionManager.getInstance();

    /**
     * Each context is looked up by the declaring class and the method's signature text, so these
     * strings decide which context belongs to which wrapped method.
     */
    private static final TransactionContext $djc_TransactionContext_1
        = TransactionContext.getInstance
            ( com.sybase.djc.transaction.Transaction.class,
              "createTxRecordIfNotExists(com.sybase.djc.transaction.DjcXid)" );

    private static final TransactionContext $djc_TransactionContext_2
        = TransactionContext.getInstance
            ( com.sybase.djc.transaction.Transaction.class,
              "createXidBatch()" );

    private static final TransactionContext $djc_TransactionContext_3
        = TransactionContext.getInstance
            ( com.sybase.djc.transaction.Transaction.class,
              "removeXidBatch()" );

    private static final TransactionContext $djc_TransactionContext_4
        = TransactionContext.getInstance
            ( com.sybase.djc.transaction.Transaction.class,
              "txExists(com.sybase.djc.transaction.TxRecord)" );

    private static final TransactionContext $djc_TransactionContext_5
        = TransactionContext.getInstance
            ( com.sybase.djc.transaction.Transaction.class,
              "txRemove(com.sybase.djc.transaction.DjcXid)" );

    public void createTxRecordIfNotExists (final com.sybase.djc.transaction.DjcXid xid) {
        // The superclass call runs only when the manager calls invoke; xid is final so the
        // anonymous class can capture it.
        MethodCall $mc_1 = new com.sybase.djc.util.MethodCall () {
            public java.lang.Object invoke () {
                try {
                    Transaction_DJC.super.createTxRecordIfNotExists(xid);
                    return null;
                } catch (java.lang.Throwable $ex_2) {
                    // The flag is fixed at false, so the log call below runs on every failure.
                    boolean $ignore_3 = false;
                    if ( ! $ignore_3 ) {
                        com.sybase.djc.log.ExceptionLog.log
                        ( $ex_2,
                            "com.sybase.djc.transaction.Transaction.createTxRecordIfNotExists(com.sybase.djc.transaction.DjcXid)");
                    }
                    // rethrow is used inside a throw statement so the compiler treats the catch
                    // block as leaving the method; the Throwable has already been logged once at
                    // this point.
                    throw com.sybase.djc.util.ExceptionUtil.rethrow($ex_2);
                }
            }
        };

        // This operation returns nothing, so the manager's return value is discarded.
        $djc_TransactionManager.invokeRequiresNew($mc_1,$djc_TransactionContext_1 );
    }

    public com.sybase.djc.transaction.DjcXid[] createXidBatch () {
        MethodCall $mc_1 = new com.sybase.djc.util.MethodCall () {
            public java.lang.Object invoke () {
                try {
                    com.sybase.djc.transaction.DjcXid[] $djc_inner_result_1 = Transaction_DJC.super.createXidBatch();
                    return $djc_inner_result_1;
                } catch (java.lang.Throwable $ex_2) {
                    boolean $ignore_3 = false;
                    if ( ! $ignore_3 ) {
                        com.sybase.djc.log.ExceptionLog.log
                        ( $ex_2,
                            "com.sybase.djc.transaction.Transaction.createXidBatch()");
                    }
                    throw com.sybase.djc.util.ExceptionUtil.rethrow($ex_2);
                }
            }
        };

        // The manager returns the array as Object, and it is cast back to DjcXid[] below; a null
        // from the superclass passes through the cast unchanged.
        java.lang.Object $result_4 = $djc_TransactionManager.invokeRequiresNew($mc_1,$djc_TransactionContext_2
             );

        com.sybase.djc.transaction.DjcXid[] $djc_result = (com.sybase.djc.transaction.DjcXid[])
            (com.sybase.djc.transaction.DjcXid[]) $result_4;

        return $djc_result;
    }

    public void removeXidBatch () {
        MethodCall $mc_1 = new com.sybase.djc.util.MethodCall () {
            public java.lang.Object invoke () {
                try {
                    Transaction_DJC.super.removeXidBatch();
                    return null;
                } catch (java.lang.Throwable $ex_2) {
                    boolean $ignore_3 = false;
                    if ( ! $ignore_3 ) {
                        com.sybase.djc.log.ExceptionLog.log
                        ( $ex_2,
                            "com.sybase.djc.transaction.Transaction.removeXidBatch()");
                    }
                    throw com.sybase.djc.util.ExceptionUtil.rethrow($ex_2);
                }
            }
        };

        // Unlike the other four wrappers, this one goes through invokeMandatory.
        $djc_TransactionManager.invokeMandatory($mc_1,$djc_TransactionContext_3
             );

    }

    public boolean txExists (final com.sybase.djc.transaction.TxRecord txRecord) {
        MethodCall $mc_1 = new com.sybase.djc.util.MethodCall () {
            public java.lang.Object invoke () {
                boolean $djc_inner_result_1;
                try {
                    $djc_inner_result_1
                        = Transaction_DJC.super.txExists(txRecord);
                } catch (java.lang.Throwable $ex_2) {
                    boolean $ignore_3 = false;
                    if ( ! $ignore_3 ) {
                        com.sybase.djc.log.ExceptionLog.log
                        ( $ex_2,
                            "com.sybase.djc.transaction.Transaction.txExists(com.sybase.djc.transaction.TxRecord)");
                    }
                    throw com.sybase.djc.util.ExceptionUtil.rethrow($ex_2);
                }
                // invoke must return Object, so the primitive result is boxed here and unboxed
                // again by the caller.
                return new java.lang.Boolean($djc_inner_result_1);
            }
        };

        java.lang.Object $result_4 = $djc_TransactionManager.invokeRequiresNew($mc_1,$djc_TransactionContext_4
             );

        // Auto-unboxing of the Boolean; a null result here would throw NullPointerException.
        boolean $djc_result = (java.lang.Boolean) $result_4;

        return $djc_result;
    }

    public void txRemove (final com.sybase.djc.transaction.DjcXid xid) {
        MethodCall $mc_1 = new com.sybase.djc.util.MethodCall () {
            public java.lang.Object invoke () {
                try {
                    Transaction_DJC.super.txRemove(xid);
                    return null;
                } catch (java.lang.Throwable $ex_2) {
                    boolean $ignore_3 = false;
                    if ( ! $ignore_3 ) {
                        com.sybase.djc.log.ExceptionLog.log
                        ( $ex_2,
                            "com.sybase.djc.transaction.Transaction.txRemove(com.sybase.djc.transaction.DjcXid)");
                    }
                    throw com.sybase.djc.util.ExceptionUtil.rethrow($ex_2);
                }
            }
        };

        $djc_TransactionManager.invokeRequiresNew($mc_1,$djc_TransactionContext_5
             );

    }
}

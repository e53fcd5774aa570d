/*
 * Gates transaction events before handing them to TransactionManagerLog. getInstance returns a
 * delegate if one is set, otherwise a default instance built at class initialization. Each info
 * method returns early when transaction logging is off or TransactionManagerLog ignores the
 * context. Otherwise it forwards the context's name with the level and id unchanged. The logging
 * flag is read from TransactionManager only when an instance is constructed.
 */
package com.sybase.djc.log;

import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.transaction.TransactionManagerLog;

/**
 * This provides a hook through which the logging of transactions may be
 * implemented.
 * 
 */
public class TransactionLog {
    /**
     * Null means no override; setDelegate(null) brings back the default instance.
     */
    private static TransactionLog _delegate = null;
    /**
     * Built during class initialization, so TransactionManager.getInstance() is first called at
     * that point.
     */
    private static final TransactionLog _instance = new TransactionLog();
    /**
     * Fixed per instance at construction; later changes to the manager's setting do not reach
     * existing instances.
     */
    private boolean _logTransactions;

    public static TransactionLog getInstance() {
        if (_delegate == null) {
            return _instance;
        }
        return _delegate;
    }

    public static void setDelegate(TransactionLog delegate) {
        _delegate = delegate;
    }

    /**
     * Protected so subclasses can serve as delegates; each one reads the flag in its own
     * constructor.
     */
    protected TransactionLog() {
        _logTransactions =
                (TransactionManager.getInstance().getLogTransactions());

    }

    public void infoBeginTransaction(TransactionContext context, int txLevel,
            int txId) {

        if (!_logTransactions) {
            return;
        }

        // Consulted only after the flag check passes, so ignoreContext is never called while
        // logging is off.
        if (TransactionManagerLog.ignoreContext(context)) {
            return;
        }

        TransactionManagerLog.getInstance().infoBeginTransaction(
                context.getName(), txLevel, txId);
    }

    public void infoCommitTransaction(TransactionContext context, int txLevel,
            int txId) {

        if (!_logTransactions) {
            return;
        }

        if (TransactionManagerLog.ignoreContext(context)) {
            return;
        }
        TransactionManagerLog.getInstance().infoCommitTransaction(
                context.getName(), txLevel, txId);
    }

    public void infoRollbackTransaction(TransactionContext context,
            int txLevel, int txId) {

        if (!_logTransactions) {
            return;
        }

        if (TransactionManagerLog.ignoreContext(context)) {
            return;
        }
        TransactionManagerLog.getInstance().infoRollbackTransaction(
                context.getName(), txLevel, txId);
    }

    public void infoBeginNonTransaction(TransactionContext context,
            int txLevel, int txId) {

        if (!_logTransactions) {
            return;
        }

        if (TransactionManagerLog.ignoreContext(context)) {
            return;
        }

        TransactionManagerLog.getInstance().infoBeginNonTransaction(
                context.getName(), txLevel, txId);
    }

    /**
     * Closes the period opened by infoBeginNonTransaction, with the same two early returns.
     */
    public void infoEndNonTransaction(TransactionContext context, int txLevel,
            int txId) {
        if (!_logTransactions) {
            return;
        }

        if (TransactionManagerLog.ignoreContext(context)) {
            return;
        }
        TransactionManagerLog.getInstance().infoEndNonTransaction(
                context.getName(), txLevel, txId);
    }
}

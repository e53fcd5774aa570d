/*
 * Abstract logging facade for the transaction code. Each error method returns its message as a
 * String, the warn and info methods return nothing, and formatTransactionNotCreated only produces
 * text. Callers get the concrete object through getInstance, which casts whatever the static
 * component yields. ignoreContext is a standalone static helper that screens contexts by the
 * prefix of their name.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.Component;

public abstract class TransactionManagerLog {

    // Transactions of the scheduled task and console contexts are not logged
    public static boolean ignoreContext(TransactionContext ctx) {
        // Returns true only when the context and its name are both non-null and the name starts
        // with one of the two prefixes. For example, a context named
        // com.sybase.djc.scheduler.ScheduledTask.run gives true, while a null context or a null
        // name gives false.
        if (ctx != null) {
            String ctxName = ctx.getName();
            if (ctxName != null) {
                if (ctxName.startsWith("com.sybase.djc.scheduler.ScheduledTask")
                    || ctxName.startsWith("web.components.console.console")) {
                    return true;
                }
            }
        }

        return false;
    }

    public abstract String errorAfterCompletion(Exception ex);
    public abstract String errorBeginFailedNestingNotSupported();
    public abstract String errorCommitFailedNoTransactionActive();
    public abstract String errorRollbackFailedNoTransactionActive();
    public abstract String errorResumeFailedTransactionActive();
    public abstract String errorCommitFailed(Exception ex);
    public abstract String errorRollbackFailed(Exception ex);
    public abstract String errorInvokeAfterCompletion();
    public abstract String errorInvokeBeforeCompletion();
    public abstract String errorInvokeMandatory();
    public abstract String errorInvokeNever();
    public abstract void warnAnonymousTransactionContext(Exception ex);
    public abstract void warnTransactionTimedout();
    public abstract void warnTransactionMarkedForRollback();
    public abstract void infoBeginTransaction(String txName, int txLevel, int txId);
    public abstract void infoCommitTransaction(String txName, int txLevel, int txId);
    public abstract void infoRollbackTransaction(String txName, int txLevel, int txId);
    public abstract void infoBeginNonTransaction(String txName, int txLevel, int txId);
    public abstract void infoEndNonTransaction(String txName, int txLevel, int txId);
    public abstract String formatTransactionNotCreated();

    public static final Component component = new Component(TransactionManagerLog.class);

    /**
     * Throws ClassCastException if the component's instance is not a TransactionManagerLog.
     */
    public static final TransactionManagerLog getInstance() {
        return (TransactionManagerLog)component.getInstance();
    }
}

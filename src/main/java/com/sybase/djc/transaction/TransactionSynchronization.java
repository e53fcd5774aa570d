package com.sybase.djc.transaction;

/**
 * The <code>TransactionSynchronization</code> receives callbacks as part of
 * the transaction life cycle: <code>afterBegin</code>,
 * <code>beforeCompletion</code> and <code>afterCompletion</code>.
 *
 * @see Transaction
 */
public interface TransactionSynchronization {

    /**
     * The <code>afterBegin()</code> method is called when the transaction
     * begins.
     *
     * @param tx
     *            - The transaction that is starting
     */
    void afterBegin(Transaction tx);

    /**
     * The <code>beforeCompletion()</code> method is called when the commit or
     * rollback is started
     *
     * @param tx
     *            - The transaction that is being completed.
     */
    void beforeCompletion(Transaction tx);

    /**
     * The <code>afterCompletion()</code> method is called after the transaction
     * is completed
     *
     * @param committed
     *            Whether the transaction committed, or rolled back.
     * @param tx
     *            - The transaction that is completed.
     */
    void afterCompletion(boolean committed, Transaction tx);

}

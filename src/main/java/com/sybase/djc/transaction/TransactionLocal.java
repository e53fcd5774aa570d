package com.sybase.djc.transaction;

/**
 * A class that supports transaction scoped Java variables.
 *
 * @see com.sybase.djc.transaction.TransactionManager
 */
public final class TransactionLocal
{
    /**
     * The key is allocated once for each instance and selects this variable's slot in every
     * transaction.
     */
    private TransactionManager _tm;
    private int _key;

    /**
     * Constructs a new TransactionLocal object.
     */
    public TransactionLocal()
    {
        _tm = TransactionManager.getInstance();
        _key = _tm.getLocalKey();
    }

    /**
     * Returns the current value in the current transaction
     * context for this TransactionLocal object.
     *
     * @return the current value in the current transaction
     * @SA.nolog
     */
    public Object get()
    {
        // Uses getCurrentTransaction, not getCurrentTransactionOrNull.
        Transaction current = _tm.getCurrentTransaction();
        return current.getLocal(_key);
    }

    /**
     * Returns the current value in the specified transaction
     * context for this TransactionLocal object.
     *
     * @param current the transaction context where this
     * TransactionLocal object is being stored
     * @return value the current transactional value
     * @SA.nolog
     */
    public Object get(Transaction current)
    {
        return current.getLocal(_key);
    }

    /**
     * Sets the value in the current transaction
     * context for this TransactionLocal object.
     *
     * @param value the new transactional value
     * @SA.nolog
     */
    public void set(Object value)
    {
        Transaction current = _tm.getCurrentTransaction();
        current.setLocal(_key, value);
    }

    /**
     * Sets the value in the specified transaction
     * context for this TransactionLocal object.
     *
     * @param value the new transactional value
     * @param current the transaction context to store the value in
     * @SA.nolog
     */
    public void set(Object value, Transaction current)
    {
        current.setLocal(_key, value);
    }

    /**
     * Is this transaction context empty. This method
     * is convenience for get() == null.
     *
     * @return true if the current context for this object is null
     * @SA.nolog
     */
    public boolean isNull()
    {
        return get() == null;
    }
}

package com.sybase.djc.transaction;

/**
 * AnonymousTransction context that is used when the code does not have a transaction context associated with it.
 *
 */
public abstract class AnonymousTransactionContext
    extends TransactionContext
{
    /**
     * Shared by all callers; every getInstance call returns this same context.
     */
    private static TransactionContext _context = TransactionContext.getInstance(TransactionContext.class,
        "*AnonymousTransaction*");

    /**
     * Get an anonymous transaction context.
     *
     * @return An anonymous transaction context
     */
    public static TransactionContext getInstance() {
        return _context;
    }
}

package com.sybase.djc.transaction;

import com.sybase.djc.SystemException;

/**
 * This exception indicates that a transaction has been rolled back.
 */

public class TransactionRolledbackSystemException extends SystemException {
    /**
     * An unchecked-style system exception signalling rollback. The constructors only pass the
     * message and cause through to SystemException.
     */
    public TransactionRolledbackSystemException(String message) {
        super(message);
    }

    public TransactionRolledbackSystemException(Throwable cause) {
        super(cause);
    }

    public TransactionRolledbackSystemException(String message, Throwable cause) {
        super(message, cause);
    }
}

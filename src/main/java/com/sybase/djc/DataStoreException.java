package com.sybase.djc;

/**
 * Unchecked exception for a failed data store (database) operation.
 */
public class DataStoreException extends SystemException
{
    /**
     * Unchecked through SystemException, so data store methods need not declare it.
     */
    public DataStoreException(String msg) {
        super(msg);
    }

    public DataStoreException(Throwable cause) {
        super(cause);
    }

    public DataStoreException(String msg, Throwable cause) {
        super(msg, cause);
    }
}

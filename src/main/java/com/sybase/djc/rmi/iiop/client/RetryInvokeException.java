package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.SystemException;

/**
 * A wrapper class for some runtime exceptions that indicate invocations should
 * be retried.
 */
public class RetryInvokeException extends SystemException {
    /**
     * Wraps the runtime exception as the cause, so getRuntimeException can cast it back.
     */
    public RetryInvokeException(RuntimeException ex) {
        super(ex);
    }

    public RuntimeException getRuntimeException() {
        return (RuntimeException) getCause();
    }
}

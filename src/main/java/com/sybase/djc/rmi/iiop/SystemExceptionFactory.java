package com.sybase.djc.rmi.iiop;

import com.sybase.djc.SystemException;

/**
 * A SystemExceptionFactory gives the unchecked exception that a stub throws for an exception
 * reported in a reply.
 */
public abstract class SystemExceptionFactory {

    /**
     * Runtime exceptions (CORBA system exceptions among them) are returned as they are; any other
     * throwable is wrapped in a SystemException.
     */
    public static RuntimeException getException(Throwable ex) {
        // Errors are not RuntimeExceptions, so they too come back wrapped rather than rethrown.
        if (ex instanceof RuntimeException) {
            return (RuntimeException) ex;
        }
        return new SystemException(ex);
    }
}

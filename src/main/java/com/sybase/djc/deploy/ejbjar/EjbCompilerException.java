package com.sybase.djc.deploy.ejbjar;

import com.sybase.djc.SystemException;

/**
 * System Exception thrown by the EJB jar compiler, and by the readers of the EJB binding
 * information (such as the application client's jar info).
 */
public class EjbCompilerException extends SystemException {

    public EjbCompilerException(String msg) {
        super(msg);
    }

    public EjbCompilerException(Exception e) {
        super(e);
    }

    /**
     * Keeps both the text and the underlying exception, passing them on to SystemException.
     */
    public EjbCompilerException(String msg, Exception e) {
        super(msg, e);
    }

}

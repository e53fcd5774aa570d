package com.sybase.djc.deploy.appclient;

import com.sybase.djc.SystemException;

/**
 * System Exception thrown by the application client compiler.
 */
public class AppClientCompilerException extends SystemException {

    // **********************************************************************
    // Constructors
    // **********************************************************************

    /**
     * Constructs an <code>AppClientCompilerException</code> with the specified
     * string.
     *
     * @param msg the detail string for the exception.
     */
    public AppClientCompilerException(String msg) {
        // The message is passed unchanged to the superclass; this class adds no state of its own.
        super(msg);
    }

    /**
     * Constructs an <code>AppClientCompilerException</code> with the specified
     * wrapped exception.
     *
     * @param e the wrapped exception.
     */
    public AppClientCompilerException(Exception e) {
        // Wraps the cause so callers can catch a single exception type for compiler failures.
        super(e);
    }

    /**
     * Constructs an <code>AppClientCompilerException</code> with the specified
     * string and wrapped exception.
     *
     * @param msg the detail string for the exception.
     * @param e the wrapped exception.
     */
    public AppClientCompilerException(String msg, Exception e) {
        // Keeps both the context message and the underlying cause.
        super(msg, e);
    }

}

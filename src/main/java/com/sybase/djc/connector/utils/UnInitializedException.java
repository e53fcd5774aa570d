package com.sybase.djc.connector.utils;

/**
 * Exception class <code>UnInitializedException</code> is
 * thrown when a component is not initialized
 */
public class UnInitializedException extends Exception {
    /**
     * Holds either this exception's own filled-in trace or the cause passed in.
     */
    private Throwable _ex;

    /**
     * Create a new UnInitializedException object
     */
    public UnInitializedException() {
        super();
        _ex = this.fillInStackTrace();
    }

    /**
     * Create a new UnInitializedException object
     *
     * @param msg String
     */
    public UnInitializedException(String msg) {
        super(msg);
        _ex = this.fillInStackTrace();
    }

    /**
     * Create a new UnInitializedException object
     *
     * @param ex Throwable
     */
    public UnInitializedException(Throwable ex) {
        // The cause and its message are passed to the parent.
        super(ex);
        _ex = ex;
    }

    /**
     * Overridden with an empty body, so calling it prints nothing.
     */
    public void printStackTrace() {

    }

}

package com.sybase.jaguar.util;

/**
 * Exception that takes its message from a wrapped exception.
 */
public class JException extends Exception {
    /**
     * Wrapped exception that supplies the message. The constructors store it, but it is not set as
     * the standard cause.
     */
    private Exception exception;
    public JException(Exception excep) {
        exception = excep;
    }

    public JException(String msg) {
        exception = new Exception(msg);
    }

    /**
     * Delegates to the wrapped exception, so a JException built from a null Exception fails here.
     */
    public String getMessage() {
        return exception.getMessage();
    }
}

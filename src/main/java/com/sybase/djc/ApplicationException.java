/*
 * Unchecked exception that avoids nesting one ApplicationException inside another.
 */
package com.sybase.djc;

public class ApplicationException extends RuntimeException
{
    public ApplicationException(String msg) {
        super(msg);
    }

    public ApplicationException(Throwable cause) {
        // When the cause is itself an ApplicationException, its own cause is stored instead;
        // wrapping one whose cause is an IOException stores that IOException.
        super(cause != null && 
              (cause instanceof ApplicationException) ?
              ((ApplicationException)cause).getCause() : cause);
    }

    public ApplicationException(String msg, Throwable cause) {
        super(msg, cause != null && 
              (cause instanceof ApplicationException) ?
              ((ApplicationException)cause).getCause() : cause);
    }
}

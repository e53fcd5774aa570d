/*
 * Unchecked wrapper that carries a cause, letting it pass through methods without throws clauses.
 */
package com.sybase.djc;

public class CheckedException extends RuntimeException
{
    public CheckedException(Throwable cause) {
        super(cause);
    }
}

/*
 * Unchecked exception that can be created with or without a message.
 */
package com.sybase.djc.util;

public class LockTimeoutException extends RuntimeException {
    public LockTimeoutException() {
    }

    public LockTimeoutException(String message) {
        super(message);
    }
}

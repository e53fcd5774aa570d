/*
 * Unchecked exception with only a no-argument constructor, so it carries no message.
 */
package com.sybase.djc.util;

public class LockClosedException extends RuntimeException {
    public LockClosedException() {
    }
}

/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package com.sybase.djc.rmi.iiop;

public class BadMagicException extends RuntimeException {

    public BadMagicException(String s) {
        super(s);
    }

}

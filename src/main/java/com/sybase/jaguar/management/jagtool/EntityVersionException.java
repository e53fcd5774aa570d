package com.sybase.jaguar.management.jagtool;

/**
 * Thrown when a string is not a valid entity version (major.minor).
 */
public class EntityVersionException extends Exception {

    /**
     * The message is the rejected string. It is null when the version itself was null.
     */
    public EntityVersionException(String msg) {
        super(msg);
    }
}

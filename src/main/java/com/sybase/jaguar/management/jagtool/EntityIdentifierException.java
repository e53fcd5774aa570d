package com.sybase.jaguar.management.jagtool;

/**
 * Thrown when a string is not a valid entity id (EntityType:EntityName) or
 * its type is not one of the accepted types.
 */
public class EntityIdentifierException extends Exception {

    /**
     * Used for a null id or type, where there is no text to report.
     */
    public EntityIdentifierException() {
        super();
    }

    public EntityIdentifierException(String msg) {
        super(msg);
    }
}

/*
 * Unchecked exception whose message appends the owning component's name, when there is one, and
 * the attribute's string form.
 */
package com.sybase.djc.attributes;

public class InvalidAttributeException extends RuntimeException {

    public InvalidAttributeException(Attribute attribute, String message) {
        super(message + (attribute.getComponent() == null ? "" : 
            "; component = " + attribute.getComponent().getName()) +
            "; attribute = " + attribute);
    }
}

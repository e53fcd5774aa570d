/*
 * Invalid-attribute exception whose message reads Missing Parameter: followed by the parameter
 * name.
 */
package com.sybase.djc.attributes;

public class MissingParameterException extends InvalidAttributeException {

    public MissingParameterException(Attribute attribute, String parameter) {
        super(attribute, "Missing Parameter: " + parameter);
    }
}

package com.sybase.djc.naming;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Attributes of NameService: its naming context and shared-object flag.
 */
public class NameService$SA extends AttributeFactory {
    /**
     * Names the naming context after NameService and marks it as a shared object.
     */
    public static final Attribute[] attributes =
    { NamingContext().value(NameService.class), SharedObject(), };
}

/*
 * Builds a constant Attribute array from AttributeFactory calls, pairing formatEmptyName() with a
 * format string.
 */
package com.sybase.djc.naming;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class NamingContext$SA extends AttributeFactory {
    /**
     * The format call chains onto FormatMethod, so the array holds three entries.
     */
    public static final Attribute[] attributes= new Attribute[] {
        AttributeFactory.TracePublicMethods(), // NamingContext
        AttributeFactory.TraceProtectedMethods(), // NamingContext
        AttributeFactory.FormatMethod("formatEmptyName()")
        .format("(empty name)"), // NamingContext
    };
}; //end NamingContext$SA

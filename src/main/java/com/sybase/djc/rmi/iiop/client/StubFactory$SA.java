/*
 * Supplies a one-element attribute array holding the SharedObject attribute.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

// Attribute factory.
public class StubFactory$SA extends AttributeFactory
{
    public static final Attribute[] attributes = {
        SharedObject()
    };
}

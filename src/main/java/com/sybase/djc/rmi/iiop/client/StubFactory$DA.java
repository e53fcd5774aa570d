/*
 * Declares an empty attribute array, so this factory supplies no attributes.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

// Attribute factory.
public class StubFactory$DA extends AttributeFactory
{
    public static final Attribute[] attributes = {};
}

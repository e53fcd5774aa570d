/*
 * Extends AttributeFactory with a public attributes array that holds the SharedObject and
 * AllowUnresolvedAbstractMethods attributes, built by inherited static factory methods.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PasswordReader$SA extends AttributeFactory
{
    public static final Attribute[] attributes = {
                SharedObject(),
                AllowUnresolvedAbstractMethods(),
            };
}

/*
 * Lists NamedClassLoader's attributes, built from the inherited TracePublicMethods and
 * TraceProtectedMethods factory calls.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

//@formatter:off

public class NamedClassLoader$SA extends AttributeFactory
{
    public static final Attribute attributes[] =
    {
        TracePublicMethods(),
        TraceProtectedMethods(),
    };
}

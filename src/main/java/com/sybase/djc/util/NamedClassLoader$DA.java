/*
 * Declares an empty attribute array for NamedClassLoader, extending AttributeFactory.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

//@formatter:off

public class NamedClassLoader$DA extends AttributeFactory
{
    public static final Attribute attributes[] = {
            /* none */
    };
}

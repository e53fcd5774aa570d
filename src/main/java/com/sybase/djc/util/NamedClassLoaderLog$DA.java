/*
 * Attribute factory whose attributes array is empty, so it declares no attributes.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class NamedClassLoaderLog$DA extends AttributeFactory
{
    /**
     * Field attributes.
     */
    public static final Attribute[] attributes = new Attribute[0];
};

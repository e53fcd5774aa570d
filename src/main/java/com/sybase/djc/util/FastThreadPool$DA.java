package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * AttributeFactory subclass exposing an empty, shared attribute array; no attributes declared.
 */
public class FastThreadPool$DA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[0];
}

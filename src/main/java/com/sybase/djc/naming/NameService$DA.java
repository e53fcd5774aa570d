/*
 * Declares an empty attribute array for NameService, so this factory contributes no attributes.
 */
package com.sybase.djc.naming;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Attributes of NameService (none).
 */
public class NameService$DA extends AttributeFactory {
    public static final Attribute[] attributes =
    { };
}

/*
 * Holds an empty attributes array, so this factory adds no attribute entries.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SecurityManagerLog$DA extends AttributeFactory {
    public static final Attribute[] attributes = {
    };
}

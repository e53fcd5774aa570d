/*
 * Declares an AttributeFactory subclass whose public static attributes array holds no entries.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PasswordReader$DA extends AttributeFactory
{
    public static final Attribute[] attributes = {
    };
}

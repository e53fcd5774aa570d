/*
 * Declares an empty attribute array on an AttributeFactory subclass that has a public no-argument
 * constructor.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Instance attributes for OSLoginModuleLog.
 */
public class OSLoginModuleLog$DA extends AttributeFactory {
    public OSLoginModuleLog$DA() { }
    public static final Attribute[] attributes = new Attribute[]{
    };
}

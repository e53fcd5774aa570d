/*
 * Gives SecurityProfile a second, also empty, Attribute array as a public static constant on an
 * AttributeFactory subclass.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SecurityProfile$SA extends AttributeFactory {
    public static final Attribute[] attributes = new Attribute[] {};
}

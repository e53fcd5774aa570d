/*
 * Exposes an empty public attribute array from an AttributeFactory subclass, so it supplies no
 * attributes.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class CopyUtil$DA extends AttributeFactory {
    public static final Attribute[] attributes = new Attribute[0];
}

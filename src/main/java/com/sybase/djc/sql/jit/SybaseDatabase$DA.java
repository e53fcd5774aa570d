/*
 * Declares an empty attribute list for SybaseDatabase through an AttributeFactory subclass.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybaseDatabase$DA extends AttributeFactory {
    public static final Attribute[] attributes = new Attribute[] {  };
}

/*
 * Supplies TraceLog an empty attribute array through an AttributeFactory subclass.
 */
package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TraceLog$DA extends AttributeFactory {
    
    public static final Attribute[] attributes = new Attribute[0];
}

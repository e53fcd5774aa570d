/*
 * Holds an empty attribute array, so this factory supplies no attributes.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class EjbProxy$DA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[]{};
}

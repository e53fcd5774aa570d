/*
 * Supplies an empty attribute array, so ConnectionWithLeakTracker declares no attributes here.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectionWithLeakTracker$DA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[0];
}

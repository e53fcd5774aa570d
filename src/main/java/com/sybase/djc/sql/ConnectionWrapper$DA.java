/*
 * Supplies an empty attribute list through AttributeFactory and adds no attributes.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectionWrapper$DA extends AttributeFactory
{
    public static final Attribute[] attributes = {
    };
}

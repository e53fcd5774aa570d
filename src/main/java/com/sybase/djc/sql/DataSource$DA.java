/*
 * Supplies no attributes for DataSource, because its attribute array is empty.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class DataSource$DA
extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[]{};
}

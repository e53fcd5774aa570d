/*
 * Supplies no attributes for DataSourceProxy, because its attribute array is empty.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class DataSourceProxy$DA
extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[]{};
}

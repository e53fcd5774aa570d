/*
 * Declares an empty attributes array for SqlQuery on top of AttributeFactory.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SqlQuery$DA extends AttributeFactory {

    public static final Attribute[] attributes = {
    };
}

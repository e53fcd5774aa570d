/*
 * Declares an empty attribute table for ObjectCache on top of AttributeFactory.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ObjectCache$DA extends AttributeFactory {
    public static final Attribute attributes[] = {
    };
}

/*
 * Holds an empty attribute array for TieConnection, so this factory declares no attributes.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TieConnection$DA extends AttributeFactory {
    public static final Attribute[] attributes = new Attribute[]{
    };
}

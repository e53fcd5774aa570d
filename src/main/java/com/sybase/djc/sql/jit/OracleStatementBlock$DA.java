/*
 * Publishes an empty public Attribute array from an AttributeFactory subclass, so it declares no
 * attributes.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class OracleStatementBlock$DA extends AttributeFactory {

    public static final Attribute[] attributes = new Attribute[] {
    };

}

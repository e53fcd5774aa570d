/*
 * Supplies PreparedStatementWrapper with an empty attribute array, so this factory adds no
 * attributes.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

///////////////// Attributes for com.sybase.djc.sql.jit.PreparedStatementWrapper ///////////////////
public class PreparedStatementWrapper$DA extends AttributeFactory {
    static public final Attribute[] attributes = {};
}

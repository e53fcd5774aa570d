/*
 * Declares no attributes for TieResultSetObserver, as an AttributeFactory whose attributes array
 * is empty.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TieResultSetObserver$DA extends AttributeFactory {
    public static final Attribute[] attributes = {
    };
};

/*
 * Holds an empty attribute array, so this factory lists no attributes for TiePreparedStatement.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TiePreparedStatement$DA extends AttributeFactory {
    public static final Attribute[] attributes = {  
    };
}

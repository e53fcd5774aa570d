/*
 * Supplies an empty attribute array for OracleCachedStatement, so no attributes are declared at
 * this level.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

@SuppressWarnings("serial")
public class OracleCachedStatement$DA
extends
    AttributeFactory
{
    public static final Attribute[] attributes =
    {
        
    };
}

/*
 * Supplies an empty attribute array for the stored procedure class, so it declares no attributes.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybaseStoredProcedure$DA
    extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[]
    {
    };
}

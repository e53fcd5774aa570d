/*
 * Attributes for CallableStatementLeakTracker: DelegateAbstractMethods targets the _cs field,
 * which getInstance sets.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class CallableStatementLeakTracker$SA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[] {
        DelegateAbstractMethods().to("_cs"),
    };
}

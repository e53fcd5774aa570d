/*
 * Declares an attribute factory whose attributes array holds one entry, the value returned by
 * EmptyMethods().
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class EmptyUpdateStatement$SA extends AttributeFactory {
    public final static Attribute [] attributes = {
        EmptyMethods ()
    };
}

/*
 * Declares an attribute factory whose public attributes array is empty.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class EmptyUpdateStatement$DA extends AttributeFactory {
    public final static Attribute [] attributes = {
    };
}

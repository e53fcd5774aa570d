/*
 * Holds the attribute table for the ExceptionLog component, which declares no attributes in this
 * array.
 */
package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ExceptionLog$DA extends AttributeFactory
{
    public static final Attribute[] attributes = {
    /*
     *: component: com.sybase.djc.log.ExceptionLog
     */
    };
}

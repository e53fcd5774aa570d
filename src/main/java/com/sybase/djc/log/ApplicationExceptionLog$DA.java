/*
 * Supplies an empty attributes array, beside the populated ApplicationExceptionLog$SA list.
 */
package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ApplicationExceptionLog$DA extends AttributeFactory {
    public static final Attribute[] attributes = {};
}

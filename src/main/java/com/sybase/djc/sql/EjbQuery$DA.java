/*
 * Provides EjbQuery$DA as an AttributeFactory whose public attributes array is empty.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class EjbQuery$DA extends AttributeFactory {

    public static final Attribute[] attributes = {
    };

}

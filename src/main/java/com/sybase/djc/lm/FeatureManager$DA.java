/*
 * Supplies an empty attribute array for FeatureManager through an AttributeFactory subclass.
 */
package com.sybase.djc.lm;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class FeatureManager$DA extends AttributeFactory {

    public static final Attribute[] attributes = {};
}

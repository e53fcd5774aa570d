/*
 * Declares an AttributeFactory whose public attributes array is empty, so it supplies no Attribute
 * entries at all.
 */
package com.sybase.djc.deploy.application;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ApplicationCompiler$DA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[] {
        };
}

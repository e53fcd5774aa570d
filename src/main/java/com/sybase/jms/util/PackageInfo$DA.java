package com.sybase.jms.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 *      Default attributes associated with the component. These attributes 
 *      specify how the component is meant to be compiled.
 */
public class PackageInfo$DA extends AttributeFactory
{
    /**
     * Empty, so no default attributes apply to this package.
     */
    public static final Attribute[] attributes =
    {};
}

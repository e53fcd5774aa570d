package com.sybase.djc.ws;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/** Generated declarative attribute factory for this package */
public class PackageInfo$DA extends AttributeFactory
{
    /** Attributes for the package */
    public static final Attribute[] attributes =
    {
    };
    
}

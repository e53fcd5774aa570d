package com.sybase.jms.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

// Standard attributes associated with this package.

public class PackageInfo$SA extends AttributeFactory
{
    /**
     * Marks every public method in this package for tracing.
     */
    public static final Attribute[] attributes =
    {
      // Trace the public methods of this package.
      AttributeFactory.TracePublicMethods()
    };
}

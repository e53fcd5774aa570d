/*
 * AttributeFactory subclass whose attributes array is empty, so it contributes no attributes.
 */
package com.sybase.djc.profiler;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class MethodProfiler$DA
    extends AttributeFactory
{

    public static final Attribute[] attributes = {

    };

}

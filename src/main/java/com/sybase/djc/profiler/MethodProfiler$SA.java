/*
 * AttributeFactory subclass whose attributes array holds exactly one entry, built by the inherited
 * SharedObject() call.
 */
package com.sybase.djc.profiler;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class MethodProfiler$SA
    extends AttributeFactory
{

    public static final Attribute[] attributes = {
        SharedObject(), 
    };

}

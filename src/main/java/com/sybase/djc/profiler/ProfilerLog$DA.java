/*
 * AttributeFactory subclass whose attributes array is empty, contributing no attributes.
 */
package com.sybase.djc.profiler;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ProfilerLog$DA
    extends AttributeFactory
{

    public static final Attribute[] attributes = {

    };

}

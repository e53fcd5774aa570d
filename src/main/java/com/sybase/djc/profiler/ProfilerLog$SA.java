/*
 * AttributeFactory subclass listing a single attribute, the one returned by SharedObject().
 */
package com.sybase.djc.profiler;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ProfilerLog$SA
    extends AttributeFactory
{

    public static final Attribute[] attributes = {
        SharedObject(),
    };

}

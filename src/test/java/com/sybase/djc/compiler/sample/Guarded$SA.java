package com.sybase.djc.compiler.sample;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class Guarded$SA extends AttributeFactory
{
    /**
     * The "none" port list names no port, so with AccessControl on, every call is refused.
     */
    public static final Attribute[] attributes =
    {
        AccessControl(),
        PermitAccess().ports("none"),
    };
}

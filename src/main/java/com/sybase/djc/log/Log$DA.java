package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Empty attribute table for {@link Log}.
 */
public class Log$DA
    extends AttributeFactory
{

    /**
     * The table has no entries.
     */
    public static final Attribute[] attributes = new Attribute[]{
    };
}

package com.sybase.djc.ant;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Template default identifier description for the AntLog class.
 *
 */
public class AntLog$DA extends AttributeFactory
{
    /**
     * Deliberately empty: AntLog declares no default attributes.
     */
    public static final Attribute[] attributes =
        new Attribute[] { };
}

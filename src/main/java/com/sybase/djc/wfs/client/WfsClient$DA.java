/*
 * Declares an empty attribute table as an AttributeFactory subclass.
 */
package com.sybase.djc.wfs.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WfsClient$DA extends AttributeFactory {

    /**
     * Zero entries here.
     */
    public static final Attribute[] attributes = new Attribute[] { };

}

/*
 * Attribute factory tied to SybSSOSecHandler; its attribute array is empty.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybSSOSecHandler$DA extends AttributeFactory {
    public static final Attribute[] attributes = {
        // no attributes
    };
}

/*
 * Holds an empty attribute array for this tool's attribute factory.
 */
package com.sybase.djc.ws;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WebServiceTool$DA extends AttributeFactory {
    public static final Attribute [] attributes = {};
}

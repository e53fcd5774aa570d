/*
 * Publishes a one-element attributes array that holds the attribute built by the inherited
 * SharedObject() call.
 */
package com.sybase.djc.xml;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class XmlEntityResolver$SA extends AttributeFactory 
{
    public static final Attribute[] attributes = {SharedObject()};
}

/*
 * AttributeFactory subclass with an empty static attributes array, so no attributes are declared.
 */
package com.sybase.djc.xml;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SaxContentHandler$SA extends AttributeFactory {

    final public static Attribute[] attributes = new Attribute[0];
}

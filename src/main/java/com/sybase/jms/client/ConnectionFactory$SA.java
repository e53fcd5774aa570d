/*
 * Supplies an empty attribute array to the attribute framework, so no attributes are declared
 * here.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectionFactory$SA extends AttributeFactory {
  public static final Attribute[] attributes = new Attribute[0];
}

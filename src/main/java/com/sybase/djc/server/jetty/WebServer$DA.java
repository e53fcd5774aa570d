/*
 * Declares an empty attribute table for the Jetty WebServer through its AttributeFactory subclass.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WebServer$DA extends AttributeFactory {
	public static final Attribute[] attributes = new Attribute[] {};
}

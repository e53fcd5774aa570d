/*
 * Attribute factory subclass exposing a shared, zero-length attributes array, so it lists no
 * attributes.
 */
package com.sybase.djc.xml.dtd;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class DtdCompiler$DA extends AttributeFactory {

	public static final Attribute[]	attributes	= new Attribute[0];

}

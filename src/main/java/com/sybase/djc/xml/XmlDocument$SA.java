/*
 * Declares message templates for the three logging hooks of XmlDocument, each given through
 * LogMethod with the hook's full signature. The ${name} placeholders in each message use that
 * method's parameter names.
 */
package com.sybase.djc.xml;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class XmlDocument$SA extends AttributeFactory
{

	/**
	 * LogMethod is called unqualified inside a static initializer, so it comes from
	 * AttributeFactory or one of its supertypes.
	 */
	final public static Attribute[] attributes = new Attribute[] {

		// -- infoSAXReaderFeatureSetException(String, boolean, String)
		LogMethod("infoSAXReaderFeatureSetException(java.lang.String feature, boolean enable, java.lang.String exceptText)")
		.message("Unable to set feature: '${feature}=${enable}', exception: ${exceptText}"),

		// -- infoSchemaValidationNotSupported(Exception)
		LogMethod("infoSchemaValidationNotSupported(java.lang.Exception e)")
		.message("Schema validation may not be supported.\n${e}"),

		// -- errorOccurredDuringParsing()
		LogMethod("errorOccurredDuringParsing()")
		.message("An error occurred during parsing."),

	};

}
